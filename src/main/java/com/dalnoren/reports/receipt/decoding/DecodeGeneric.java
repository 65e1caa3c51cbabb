/*
 * Fills a receipt container from a generic PaymentTransaction. setModel stores the transaction and
 * setdocumentContainer stores the target receipt, and both must run before CreateReceiptHeader,
 * CreateReceiptRows or CreateReceiptPays, because every ret and set method dereferences both. The
 * three Create methods hand off to the inherited mapHead, mapRow and mapPay, while each ret or set
 * method writes one field into the receipt's head, row or pay section. The whole transaction
 * becomes a single row valued at its total payment amount, and each payment becomes one pay entry.
 * A negative total changes the cause type codes and makes the quantity negative.
 */
package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.PaymentTransaction;

import java.util.Date;

/**
 * <p>Title: DecodeGeneric</p>
 * <p>Description: Receipt decoder for generic payment transactions</p>
 */

public class DecodeGeneric extends ArmDecoder {

  /**
   * Payment being mapped. CreateReceiptPays sets it before each mapPay call and the payment ret
   * methods read it, so those methods depend on that loop having set it.
   */
  private Payment currPay;
  private Payment[] tkPay = null;
  /**
   * Source transaction, null until setModel casts the model into it.
   */
  PaymentTransaction trGeneric = null;

  public DecodeGeneric() {
  }

  public void CreateReceiptHeader() {
      this.mapHead(); //see ArmDecoder
  }

  public void CreateReceiptPays() {
      // An empty payments array skips the loop, so the receipt gets no pay entries.
      tkPay = this.trGeneric.getPaymentsArray();

      for (int ii=0; ii<tkPay.length ; ii++) {
          currPay = this.tkPay[ii];
          this.mapPay();  //see ArmDecoder
      }
  }

  public void CreateReceiptRows() {
      this.mapRow();  //see ArmDecoder
  }

    public void retAssociateCode () {
        String associate = null;
        // The operator's first name is used as the associate code, and retAssociateName writes the
        // same value as the associate description.
        associate = this.trGeneric.getTheOperator().getFirstName();
        this.getReceipt().getRecRow().setAssociateCode(associate);
    }

     public void retFiscprog(){
         String value = null;
         // Fiscal number and fiscal date are both written as null for every generic transaction.
         this.getReceipt().getRecHead().setFiscprog(value);
    }

     public void retFiscDateTime(){
         Date value = null;
         this.getReceipt().getRecHead().setFiscDateTime(value);
    }

    public void retAssociateName() {
        String associate = null;
        associate = this.trGeneric.getTheOperator().getFirstName();
        this.getReceipt().getRecRow().setAssociateDescr(associate);
    }


    public void retBarcode() {
        // Generic rows carry no item, so the barcode is an empty string.
        String barCode = "";
        this.getReceipt().getRecRow().setBarcode(barCode);
    }


    public void retCashier() {
        String code = this.trGeneric.getTheOperator().getId();
        String what = this.trGeneric.getTheOperator().getFirstName();

        this.getReceipt().getRecHead().setCashier(code);
    }


    public void retCashierDescr() {
       String code = this.trGeneric.getTheOperator().getId();
       String descr = this.trGeneric.getTheOperator().getFirstName();
       this.getReceipt().getRecHead().setCashierDescr(descr);
    }


    public  void retCauType() {
        // Code 60 is kept for a zero or positive total, and a total of -15.00 gives 72.
        // retCauTypeLine applies the same test to the row's cause type.
        String code = "60";

        ArmCurrency tr; //transaction
        tr = (ArmCurrency)this.trGeneric.getTotalPaymentAmount();
        double what = tr.doubleValue();
        if (what < 0)  code="72";

        this.getReceipt().getRecHead().setCauType(code);
    }

    //---------------------------------In line-------------------------------

    public void retCauTypeLine() {
        String type = "60";

        ArmCurrency tr;
        tr = (ArmCurrency)this.trGeneric.getTotalPaymentAmount();
        double what = tr.doubleValue();
        if (what < 0)  type="72";

        this.getReceipt().getRecRow().setCauType(type);
    }


    public void retCurrencyCode() {
        String code = this.trGeneric.getTotalPaymentAmount().getCurrencyType().getCode();
        this.getReceipt().getRecHead().setCurrencyCode(code);
    }


    public void retCustomerCode() {   //customer code is always null here
        String code = null;
        this.getReceipt().getRecHead().setCustomerCode(code);
    }


    public void retCustomerDetails() {
    }

    public void retDiscount() {
        double discount = 0;
        this.getReceipt().getRecRow().setDiscount(discount);
    }

    public void retEseCode() {
        String eseCode = "";
        this.getReceipt().getRecHead().setEseCode(eseCode);
    }


    public void retEseDescr() {
       String value = "";
       this.getReceipt().getRecHead().setEseDescr(value);
    }

    //-----------------------Not optional ----------------------------------
    public void retGrosSale() {
        this.getReceipt().getRecRow().setGrosSale(0.0);
    }

    public void retItemDetails() {  //no item details for generic transactions
    }

    public void retMarkdown() {
        double markdown = 0;
        this.getReceipt().getRecRow().setMarkDown(markdown);
    }

    public void retMovValue() {
        double movValue = (double) 0.0; //negative when the total payment is negative


        // The rounded total is written as movement value, net sale and sale price alike, so one
        // row carries the whole transaction amount.
        movValue = this.trGeneric.getTotalPaymentAmount().round().doubleValue();

        this.getReceipt().getRecRow().setMovValue(movValue);
    }

    public void retNetSale() {
        double netSale = 0.0;
        netSale = this.trGeneric.getTotalPaymentAmount().round().doubleValue();
        this.getReceipt().getRecRow().setNetSale(netSale);
    }


    public void retPaymentAmount() {
      // Reads the payment set by CreateReceiptPays. After that loop, currPay still holds the last
      // payment mapped, and before any mapping it is null and the call throws.
      ArmCurrency val = (ArmCurrency)this.currPay.getAmount();
      this.getReceipt().getRecPay().setAmount(val.doubleValue());
    }

    public void retPaymentCashCode() {
       String code = this.currPay.getTransactionPaymentName();
       this.getReceipt().getRecPay().setPaymentCashCode(code);
   }

    public void retPaymentCode() {
        int i=0;
        String code = this.currPay.getPaymentCode();
        this.getReceipt().getRecPay().setPaymentCode(code);
    }

    public void retPaymentExchange() {
        this.getReceipt().getRecPay().setExchange("1");
    }

    public void retPaymentProg() {
        // currPayN is inherited from ArmDecoder and is written unchanged.
        this.getReceipt().getRecPay().setProgPay(this.currPayN);
    }

    public void retProductDescr() {
        // the transaction type serves as the item description
        String description = "";
        description = trGeneric.getTransactionType();
        this.getReceipt().getRecRow().setItemDescription(description);
    }

    public void retProgRow() {
        this.getReceipt().getRecRow().setProgRow(this.currRowN);

    }


    public void retQta() {
        int qta = 1;
        // Quantity is -1 when the rounded total is below zero, so a total of -15.00 gives -1. This
        // test uses the rounded amount, while retCauType tests the raw amount.
        if (this.trGeneric.getTotalPaymentAmount().round().doubleValue()<0) qta=-1 ;
        this.getReceipt().getRecRow().setQta(qta);
    }

    public void retSalePrice() {
        double salePrice = 0.0;
        salePrice = this.trGeneric.getTotalPaymentAmount().round().doubleValue();
        this.getReceipt().getRecRow().setSalePrice(salePrice);
    }


    public void retSaleType() {

        // Every generic transaction gets the same sale type, whatever the sign of its total.
        String code = "SCf";
        this.getReceipt().getRecHead().setSaleType(code);

    }


    public void retSoc_shop_code() {
       String code = trGeneric.getStore().getId();
       String name = this.trGeneric.getRegisterId();  //not in head
       this.getReceipt().getRecHead().setSoc_shop_code(code);
    }


    public void retTransaction() {
        String id = this.trGeneric.getId();
        this.getReceipt().getRecHead().setTransaction(id);
    }

    //---------------------------Final type Init--------------------------------
    public void setdocumentContainer(ReceiptContainer document) {//Set containers
        this.setReceipt(document);
    }


    public void setModel(int type,Object mod) {
         // The type argument is not read, and a model that is not a PaymentTransaction throws
         // ClassCastException here.
         trGeneric = (PaymentTransaction)mod;
    }


    public void setTax() { //missing InLine info

        // Tax and VAT rate are written as zero on every generic row.
        double tax = 0.0;
        this.getReceipt().getRecRow().setTax(tax);
    }


    public void setVat() {//VatRate

        double vatRate = 0.00;
        this.getReceipt().getRecRow().setVat(vatRate);
     }


}
