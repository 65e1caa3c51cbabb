/*
 * Fills a receipt container for a gift receipt from a WrapperForGift model. setModel and
 * setdocumentContainer come first, then CreateReceiptHeader, CreateReceiptRows and
 * CreateReceiptPays drive the inherited mapHead, mapRow and mapPay. The header step resolves the
 * customer into currCustomer, which retCustomerDetails later reads. Each selected gift entry
 * becomes one row with its item id, its description and the raw entry object, while prices, sales
 * and taxes are written as zero. A single pay entry with fixed GIFT codes and a zero amount stands
 * in place of the transaction's payments.
 */
package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.ExemptionManager;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.swing.model.GiftReceiptEntry;

import java.util.ArrayList;
import java.util.Date;

public class DecodeGiftReceipt extends ArmDecoder {
	/**
	 * Customer printed on the receipt. CreateReceiptHeader sets it and leaves it null when the
	 * customer is missing, dummy or default.
	 */
	private Customer currCustomer = null;
	/**
	 * Gift entry whose row is being mapped. CreateReceiptRows sets it before each mapRow call, and
	 * retBarcode, retProductDescr and retItemDetails read it.
	 */
	private GiftReceiptEntry currGift = null;
    private CMSCustomer currCMSCustomer;
    private WrapperForGift trGift = null;

    public DecodeGiftReceipt() {
    }

    public void CreateReceiptHeader() {
        currCustomer = this.trGift.getCustomer();
        // dummy and default customers are not printed
        if (currCustomer != null && ARMCustomerBR.isDummy(currCustomer.getId())) {
        	currCustomer = null;
        }
        if (currCustomer != null && ARMCustomerBR.isDefault(currCustomer.getId())) {
        	currCustomer = null;
        }

        // A null customer fails the instanceof test, so currCMSCustomer ends up null whenever
        // currCustomer was cleared above.
        if(currCustomer instanceof CMSCustomer)
        {
        	currCMSCustomer = (CMSCustomer)currCustomer;
        }
        else currCMSCustomer = null;
        this.mapHead();
    }

    public void CreateReceiptPays() {
        //Nothing to map fill 2 columns by hand with defaults
        this.mapPay();
    }

    public void CreateReceiptRows() {
        // An empty list produces no rows, and entries whose isSelected is false are skipped. For
        // three entries with one selected, exactly one row is mapped.
        ArrayList gifts = trGift.getGifted();
        for(int i=0;i<gifts.size();i++)
        {
                    // The cast assumes every element is a GiftReceiptEntry, and any other element
                    // throws ClassCastException.
                    currGift = (GiftReceiptEntry)gifts.get(i);
                    if (currGift.isSelected())
                        this.mapRow();
        }
    }

    public void retAssociateCode() {
        String associate = null;
        associate =""; //no that info
        this.getReceipt().getRecRow().setAssociateCode(associate);

    }

    public void retAssociateName() {
        String associate = null;
        associate =""; //no that info
        this.getReceipt().getRecRow().setAssociateDescr(associate);
    }

    public void retBarcode() {
    	String barCode = "";
    	barCode =  currGift.getItemId();
        this.getReceipt().getRecRow().setBarcode(barCode);
    }

    public void retCashier() {
        String code = this.trGift.getTheOperator().getId();
        String descr = this.trGift.getTheOperator().getFirstName();

        this.getReceipt().getRecHead().setCashier(code);
    }

    public void retCashierDescr() {
        String code = this.trGift.getTheOperator().getId();
        String descr = this.trGift.getTheOperator().getFirstName();
        this.getReceipt().getRecHead().setCashierDescr(descr);

    }

    public void retCauType() {
        // The code is 60 unless the composite total due is negative, in which case it is 72. This
        // test uses the composite amount due, while retCurrencyCode reads the total payment
        // amount.
        String code = "60";
        ArmCurrency tr; //transaction
        tr = trGift.getCompositeTotalAmountDue();
        double what =  tr.doubleValue();
        if (what < 0)  code="72";

        this.getReceipt().getRecHead().setCauType(code);
    }

    //
    //---------------------------------In line-------------------------------
    //
    public void retCauTypeLine() {
    	// Every gift row gets the line cause type GI, whatever code the head received.
    	String type = "GI";
        this.getReceipt().getRecRow().setCauType(type);
    }

    public void retCurrencyCode() {
        String code =  trGift.getTotalPaymentAmount().getCurrencyType().getCode();
        this.getReceipt().getRecHead().setCurrencyCode(code);
    }

    public void retCustomerCode() {//leaves null code if customer is not included
        String code = null;
        // Reads the wrapper's customer directly rather than currCustomer, so a dummy or default
        // customer's id is still written even though CreateReceiptHeader dropped that customer
        // from the details.
        if (this.trGift.getCustomer() != null) {
            code =  this.trGift.getCustomer().getId();
        }


        this.getReceipt().getRecHead().setCustomerCode(code);
    }

    public void retCustomerDetails() {
    	ARMHashTable details = this.getReceipt().getRecHead().getCustomerDetails();
        // Depends on currCustomer from CreateReceiptHeader. The helper's map is merged into the
        // head's existing detail table rather than replacing it.
        details.putAll(HelperDecodingReceipt.customerDetail(this.currCustomer));
    }

    public void retDiscount() {
        double discount = 0;
        this.getReceipt().getRecRow().setDiscount(discount);
    }

    public void retEseCode() {
        String eseCode = "";
        eseCode = this.trGift.getTaxExemptId();
        this.getReceipt().getRecHead().setEseCode(eseCode);
    }

    public void retEseDescr() {
       String value = "";
       String eseCode = "";
       eseCode = this.trGift.getTaxExemptId();
       // A new ExemptionManager is built on each call to look up the description for the exemption
       // id.
       ExemptionManager exMap = new ExemptionManager();
       value = exMap.getDescription(eseCode);
       this.getReceipt().getRecHead().setEseDescr(value);
    }

    public void retFiscDateTime() {
         Date value = null;
         // When the wrapper has no fiscal date, the head value stays null.
         Date fiscDate = trGift.getFiscalReceiptDate();
         if(fiscDate != null)
             value = fiscDate;
         this.getReceipt().getRecHead().setFiscDateTime(value);
    }

    public void retFiscprog() {
         String value = null;
         String fiscNum = trGift.getFiscalReceiptNumber();
         // A number whose integer value is 0, such as "0" or "000", counts as absent and is
         // written as null. "0042" is kept as the original string, and a non-numeric string makes
         // parseInt throw NumberFormatException.
         if(fiscNum != null && Integer.parseInt(fiscNum) != 0) value = fiscNum;
         this.getReceipt().getRecHead().setFiscprog(value);
    }

    //-----------------------Not optional ----------------------------------
    public void retGrosSale() {
        this.getReceipt().getRecRow().setGrosSale(0.0);
    }

    public void retItemDetails() { //Comment to Operator
        ARMHashTable details = null;
        String itemDetail = null;
        details = this.getReceipt().getRecRow().getItemDetails();
        // The whole gift entry is stored under the key raw_object in the row's item detail table,
        // which this method fills in place.
        details.put("raw_object",this.currGift);
    }

    public void retMarkdown() {
        double markdown = 0;
        this.getReceipt().getRecRow().setMarkDown(markdown);
    }

    public void retMovValue() {
        double movValue = (double) 0.0;
        int qta =0;
        movValue = 0.0;

        // Both factors are zero, so the movement value written is always 0.0. retNetSale follows
        // the same pattern.
        this.getReceipt().getRecRow().setMovValue(movValue*qta);
    }

    public void retNetSale() {
        double netSale = 0.0;
        int qta =0;
        netSale = 0.0;
        this.getReceipt().getRecRow().setNetSale(netSale*qta);
    }

    public void retPaymentAmount() {
        // The single gift pay entry carries no money, so its amount is fixed at zero.
        this.getReceipt().getRecPay().setAmount(0.0);
    }

    public void retPaymentCashCode() {
       String code = "GIFT";
        this.getReceipt().getRecPay().setPaymentCashCode(code);
    }

    public void retPaymentCode() {
        int i=0;
        String code = "GIFT";
        this.getReceipt().getRecPay().setPaymentCode(code);
    }

    public void retPaymentExchange() {
        this.getReceipt().getRecPay().setExchange("1");
    }


    public void retPaymentProg() {
        this.getReceipt().getRecPay().setProgPay(this.currPayN);
    }


    public void retProductDescr() {
        String description = "";
        description =currGift.getDescription();

        this.getReceipt().getRecRow().setItemDescription(description);
    }

    public void retProgRow() {
     this.getReceipt().getRecRow().setProgRow(this.currRowN);
    }

    public void retQta() {
    	// Each selected gift row counts as one unit, regardless of any totals.
    	int qta = 1;
        this.getReceipt().getRecRow().setQta(qta);
    }

    public void retSalePrice() {
    	double salePrice = 0.0;
        this.getReceipt().getRecRow().setSalePrice(salePrice);
    }

    public void retSaleType() {
    	String code = "GIF";  //Gift is here
        this.getReceipt().getRecHead().setSaleType(code);
    }


    public void retSoc_shop_code() {
       String code = this.trGift.getStore().getId();
       String name = this.trGift.getRegisterId();  //not in head
        this.getReceipt().getRecHead().setSoc_shop_code(code);
    }

    public void retTransaction() {
        String id = this.trGift.getId();
        this.getReceipt().getRecHead().setTransaction(id);
    }

    //---------------------------Final type Init--------------------------------
    public void setdocumentContainer(ReceiptContainer document) {//Set containers
        this.setReceipt(document);
    }

    public void setModel(int type, Object mod) {
         // The type argument is not read, and a model of another class throws ClassCastException.
         this.trGift = (WrapperForGift)mod;
    }

    public void setTax() { //missing InLine info

        // Tax and VAT rate are zero on every gift row.
        double tax = 0.0;
        this.getReceipt().getRecRow().setTax(tax);
    }

    //In line info
    public void setVat() {

        double vatRate = 0.00;
        this.getReceipt().getRecRow().setVat(vatRate);

     }

}
