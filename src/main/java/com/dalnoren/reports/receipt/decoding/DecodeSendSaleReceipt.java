package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.ExemptionManager;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.ShippingRequest;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.item.CMSItem;

import java.util.ArrayList;
import java.util.Date;

/**
 * Decodes a send sale into one receipt per shipping request, with the
 * header and the rows of the shipped line items.
 */

public class DecodeSendSaleReceipt extends ArmDecoder {

    // The customer that set in the business information is of Customer type
    private Customer currCustomer = null;

    // The current customer is also a CMS customer
    private CMSCustomer currCMSCustomer;

    // Current line item in the transaction
    private POSLineItem currLine;

    // Current item in the transaction
    private Item currItem;

    // Current item in the transaction (CMS object)
    private CMSItem currCMSItem;

    // The core application business model
    private WrapperForSendSale trSend = null;

    // Current shipping request
    private ShippingRequest currShip = null;

    public DecodeSendSaleReceipt() {
    }

    /**
     * Runs CreateReceiptHeader, which also builds the rows. Returns true only if getReceipt()
     * holds at least one row afterwards.
     */
    public boolean createReceipt() {
        boolean retVal = false;
        CreateReceiptHeader();
        retVal = !getReceipt().getRecRows().isEmpty();
        return retVal;
    }

    /**
     * Besides the header, this creates one receipt per shipping request in getSent() and generates
     * the rows of each one.
     */
    public void CreateReceiptHeader() {

        // Get the customer for the payment
        currCustomer = trSend.getCustomer();

        // If the customer is a dummy or the generic default one,
        // we treat it as a no customer
        if ((currCustomer != null) && ARMCustomerBR.isDummy(currCustomer.getId())) {
            currCustomer = null;
        }
        if ((currCustomer != null) && ARMCustomerBR.isDefault(currCustomer.getId())) {
            currCustomer = null;
        }

        //
        // If the payment is made by a CMS customer, we'll treat it as a
        // CMS customer, for more information is needed
        //
        if (currCustomer instanceof CMSCustomer) {
            currCMSCustomer = (CMSCustomer) currCustomer;
        } else {
            currCMSCustomer = null;
        }

        ArrayList sent = trSend.getSent();

        //--> Filling the recReceipts with ReceiptContainer

        for (int i = sent.size(); i > 0; i--) {

            // The loop runs backwards and inserts each receipt at index 0, so the new receipts
            // keep the order of sent. For [A, B, C] the list grows [C], then [B, C], then [A, B,
            // C]. An empty sent list adds no receipt and maps no header.
            ReceiptContainer newReceipt = new ReceiptContainer();
            this.getReceipts().add(0, newReceipt);

            //--> Taking and set the current object ShippingRequest
            this.currShip = (ShippingRequest) sent.get(i - 1);

            // currShip is set before mapHead and CreateReceiptRows, because retFiscDateTime,
            // retItemDetails and the row loop all read it.
            this.mapHead();

            //--> Generating de sold items line(s)
            this.CreateReceiptRows();

        } // end for

    } //--> end of CreateReceiptHeader

    /**
     * Adds a single payment section with fixed values: amount 0.0, code "SEND" and exchange "1".
     */
    public void CreateReceiptPays() {
        this.mapPay();
    }

    public void CreateReceiptRows() {

        // Needs currShip set by CreateReceiptHeader; a null currShip throws NullPointerException
        // here.
        POSLineItem[] lines = this.currShip.getLineItemsArray();
        this.currRowN = 0;

        // Cycle all lines
        for (int i = 0; i < lines.length; i++) {
            this.currLine = lines[i];
            this.currItem = null; // We don't actually have the item for non-barcoded entries
            this.currCMSItem = null; // Null CMS item, not defined
            this.currItem = this.currLine.getItem();

            // A null item, or one that is not a CMSItem, leaves currCMSItem null, and itemDetail
            // then adds no item keys.
            if (this.currItem instanceof CMSItem) {
                this.currCMSItem = (CMSItem) this.currItem;
            } else {
                this.currCMSItem = null;
            }

            this.mapRow();

        }
    }

    /**
     * A send sale receipt never carries a fiscal progressive.
     */
    public void retFiscprog() {
        String value = null;
        this.getReceipt().getRecHead().setFiscprog(value);
    }

    /**
     * <C, 21>	<Fiscal receipt date/time>
     */
    public void retFiscDateTime() {
        Date value = null;

        // The date is the create date of the parent composite transaction, not a fiscal receipt
        // date.
        Date fiscDate = currShip.getCompositeTransaction().getCreateDate(); // Get the date from the transaction parent

        if (fiscDate != null) {
            value = fiscDate;
        }

        this.getReceipt().getRecHead().setFiscDateTime(value);
    }

    /**
     * <C, 26>	<Reclemable associate line code>
     */
    public void retAssociateCode() {
        String associate = null;

        // Each row takes the additional consultant of its own line, so that consultant must be
        // non-null on every shipped line.
        associate = currLine.getAdditionalConsultant().getId();

        this.getReceipt().getRecRow().setAssociateCode(associate);
    }

    /**
     * <C, 27>	<Reclemable associate line name>
     */
    public void retAssociateName() {

        String associate = null;
        associate = currLine.getAdditionalConsultant().getFirstName();

        this.getReceipt().getRecRow().setAssociateDescr(associate);

    }

    /**
     *
     * We will use the Item, if present, as barcode. If there's no
     * item, we'll use other data present.
     *
     * <C, 1>	<Item barcode>
     */
    public void retBarcode() {

        // getId runs only on a line that is not misc, so a misc line may carry no item; it takes
        // the misc item id instead. retProductDescr follows the same rule.
        String barCode = "";

        if (this.currLine.isMiscItem()) {
            barCode = this.currLine.getMiscItemId();
        } else {
            barCode = this.currItem.getId();
        }

        this.getReceipt().getRecRow().setBarcode(barCode);

    }

    /**
     * <C, 1>	<Cassiere>
     * <C, 2>	<Nome Cassiere>
     */
    public void retCashier() {

        // Get the Operator object
        String code = trSend.getTheOperator().getId();
        String descr = trSend.getTheOperator().getFirstName();

        this.getReceipt().getRecHead().setCashier(code);
    }

    public void retCashierDescr() {

        // Get the Operator object
        String code = trSend.getTheOperator().getId();
        String descr = trSend.getTheOperator().getFirstName();

        this.getReceipt().getRecHead().setCashierDescr(descr);
    }

    /**
     * <C, 1>	<Type of cause reclemable code code>
     */
    public void retCauType() {
        // A total amount due of zero or more gives "60"; a negative one gives "72".
        String code = HCAU_SALE;

        ArmCurrency tr = trSend.getCompositeTotalAmountDue();

        double amount = tr.doubleValue();

        if (amount < 0)
            code = HCAU_RETURN;

        this.getReceipt().getRecHead().setCauType(code);
    }

    /**
     * <C, 1>	<Type of cause reclemable code code (at row level)>
     */
    public void retCauTypeLine() {

        String type = "SS";

        this.getReceipt().getRecRow().setCauType(type);

    }

    /**
     * <C, 1> <Sale currency code>
     */
    public void retCurrencyCode() {

        String code = "";
        this.getReceipt().getRecHead().setCurrencyCode(code);
    }

    /**
     * <C, 2> <Customer ID on the recepit>
     */
    public void retCustomerCode() {

        // Extract the customer information, if present
        String code = null;
        // Uses the filtered currCustomer, so a dummy or default customer gives a null code.
        if (this.currCustomer != null) {
            code = this.currCustomer.getId();
        }
        this.getReceipt().getRecHead().setCustomerCode(code);


    }

    public void retCustomerDetails() {

        // Reclemable by reference
        ARMHashTable details = this.getReceipt().getRecHead().getCustomerDetails();

        // Call the helper class to fill correctly the object
        details.putAll(HelperDecodingReceipt.customerDetail(this.currCustomer));

    }

    /**
     * <C, 12> <Line percent discount>, always 0
     */
    public void retDiscount() {
        double discount = 0.0;

        this.getReceipt().getRecRow().setDiscount(discount);
    }

    /**
     * <C, 3>   <Operator fiscal code (ESE)>
     */
    public void retEseCode() {

        String eseCode = "";

        this.getReceipt().getRecHead().setEseCode(eseCode);

    }

    /**
     * <C, 4>   <Operator description (ESE)>
     */
    public void retEseDescr() {

        String value = "";
        String eseCode = "";

        // Only the description is looked up from the tax exempt id; retEseCode always stays empty.
        eseCode = trSend.getTaxExemptId();

        //	use eseCode to compute ese description
        ExemptionManager exMap = new ExemptionManager();
        value = exMap.getDescription(eseCode);


        this.getReceipt().getRecHead().setEseDescr(value);

    }

    /**
     * <C, 13>
     */
    public void retGrosSale() {

        this.getReceipt().getRecRow().setGrosSale(0.0);
    }

    /**
     * <C, 501> (Info on single product)
     */
    public void retItemDetails() {

        // Reclemable by reference
        ARMHashTable details = null;
        String itemDetail = null;

        details = this.getReceipt().getRecRow().getItemDetails();

        // raw_object holds the line's item as is, and the CMS item keys are merged after it.
        // raw_object_ship is stored even when currShip is null, while the shipping fields are
        // added only when it is set.
        details.put("raw_object", currItem);

        details.putAll(HelperDecodingReceipt.itemDetail(this.currCMSItem));

        details.put("raw_object_ship", currShip);
        if (this.currShip != null) {
            details.put("shipspecialinstuctions", this.currShip.getSpecialInstructions());
            details.put("shipfirstname", this.currShip.getFirstName());
            details.put("shiplastname", this.currShip.getLastName());
            details.put("shipaddress", this.currShip.getAddress());
            details.put("shipapartment", this.currShip.getApartment());
            details.put("shipcity", this.currShip.getCity());
            details.put("shipcountry", this.currShip.getCountry());
            details.put("shipphone", this.currShip.getPhone());
            details.put("shipstate", this.currShip.getState());
            details.put("shipzip", this.currShip.getZipCode());
        }
    }

    /** <C, 17> <Line markdown>, always 0 */
    public void retMarkdown() {

        double markdown = 0.0;

        this.getReceipt().getRecRow().setMarkDown(markdown);
    }

    /**
     * <C , 9>	<Total item value for constant discount:
     *          qta * (sprice - tax - discount + adjustment)>
     */
    public void retMovValue() {

        // Both factors are zero, so the row value is always 0.0. The same holds for retNetSale.
        double movValue = 0.0;
        int qta = 0;

        this.getReceipt().getRecRow().setMovValue(movValue * qta);
    }

    /**
     * <C, 15>	<Line net VAT taxable amount:
     *          qta * (sprice / (1 + tax) - discount + adjustment)>
     */
    public void retNetSale() {

        double netSale = 0.0;
        int qta = 0;

        this.getReceipt().getRecRow().setNetSale(netSale * qta);

    }

    /**
     * <C , 11>	<Payment total amount>
     */
    public void retPaymentAmount() {
        this.getReceipt().getRecPay().setAmount(0.0);
    }

    /**
     * <C,3>   <Reclemable code of the payment medium as defined in the transaction>
     */
    public void retPaymentCashCode() {

        String code = "SEND";
        this.getReceipt().getRecPay().setPaymentCashCode(code);
    }

    /**
     * <C,3> <Reclemable code of the payment medium>
     */
    public void retPaymentCode() {

        int i = 0;
        String code = "SEND";

        this.getReceipt().getRecPay().setPaymentCode(code);
    }

    /**
     * <C, 2>	<Exchange rate toward the currency>
     */
    public void retPaymentExchange() {

        this.getReceipt().getRecPay().setExchange("1");

    }

    /**
     * <C, 1>	<Payment progressive>
     */
    public void retPaymentProg() {

        this.getReceipt().getRecPay().setProgPay(this.currPayN);
    }

    /**
     * <C, 18>	<Item text description in the chosen language>
     */
    public void retProductDescr() {

        String description = "";

        //
        // If a mis item, get the description from the business logic
        //
        if (this.currLine.isMiscItem())
            description = this.currLine.doGetMiscItemDescription();
        else
            description = this.currItem.getDescription();

        this.getReceipt().getRecRow().setItemDescription(description);

    }

    /**
     * <C, 6>	<Row progressive>
     */
    public void retProgRow() {

        this.getReceipt().getRecRow().setProgRow(this.currRowN);

    }

    /**
     * <C, 4>	<Qta sold>
     */
    public void retQta() {
        // Every shipped line counts as one piece, with sale price, tax, VAT, discount and markdown
        // all zero.
        int qta = 1;

        this.getReceipt().getRecRow().setQta(qta);

    }

    /**
     * <C, 10> <Single price per each item netted of tax, but not of discount>
     */
    public void retSalePrice() {
        double salePrice = 0.0;

        this.getReceipt().getRecRow().setSalePrice(salePrice);
    }

    /**
     * <C, 1>	<Sale type>
     *
     * Fixed assign
     */
    public void retSaleType() {
        String code = SSA;
        this.getReceipt().getRecHead().setSaleType(code);
    }

    /**
     * <C, 4>	<Soc_shop reclemable code>
     */
    public void retSoc_shop_code() {

        String code = trSend.getStore().getId();
        trSend.getRegisterId();
        this.getReceipt().getRecHead().setSoc_shop_code(code);

    }

    /**
     * <C, 20>	<Transaction progressive (as sent by cash register)>
     */
    public void retTransaction() {

        String id = "";

        id = trSend.getId();
        this.getReceipt().getRecHead().setTransaction(id);
    }

    public void setdocumentContainer(ReceiptContainer document) {

        this.setReceipt(document);
    }

    /**
     * mod must be a WrapperForSendSale, or the cast throws ClassCastException.
     */
    public void setModel(int id, Object mod) {

        // Set the transaction
        trSend = (WrapperForSendSale) mod;
    }

    /**
     * <C , 14> <VAT percentage>
     */
    public void setTax() {
        double tax = 0.0;

        this.getReceipt().getRecRow().setTax(tax);
    }

    /**
     * <C , 16> <VAT discount, to be extracted from data:
     *           sprice - (sprice / (1 + tax)) + discount >
     */
    public void setVat() {
        double vatRate = 0.0;

        this.getReceipt().getRecRow().setVat(vatRate);
    }
}
