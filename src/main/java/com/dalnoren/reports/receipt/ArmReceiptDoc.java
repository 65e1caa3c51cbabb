/*
 * Contract and shared constants for receipt builders: the Create* methods fill the head, rows and
 * pays of a ReceiptContainer after setModel and setdocumentContainer have supplied the transaction
 * and the target. The RECEIPT_MAPPING_* tables drive those builders; each row names a target
 * field, a type and a value, and for type "F" the value is the name of a public no-argument method
 * on the implementing class. Constants in an interface are implicitly static and final, so
 * implementations use them unqualified, as with MARKDOWN_CODE.
 */
package com.dalnoren.reports.receipt;

public interface ArmReceiptDoc {

    public final String PROP_FILE = "files.prod.javapos.armani.ARMCONFIG";

    public final byte RECEIPT = 1;
    public final byte EOD = 2;

    /**
     * Sale type codes chosen by retSaleType, SCF for a non-negative total due and SCf for a
     * negative one; they differ only by case, so any comparison must be case-sensitive.
     */
    public final String SCF = "SCF";
    public final String SCf = "SCf";

    public final int DISCOUNT = 1;
    public final int MARKDOWN = 2;
    /**
     * Reductions whose reason contains this text count as markdown, all others as discount.
     */
    public final String MARKDOWN_CODE = "RIBASSO";

    public final byte DOCUMENT = 10;
    public final byte DDT = 11;
    public final byte INVOICE = 12;
    public final byte CREDITNOTE = 13;
    public final byte TAX_FREE = 14;
    public final byte ALTERATION = 15;

    public final int NORMAL_SALE = 20;
    public final int ACCOUNT_M_OPEN = 21;
    public final int ACCOUNT_M_CLOSE = 22;
    public final int ACCOUNT_OPEN = 23;
    public final int ACCOUNT_CLOSE = 24;
    public final int RETURN = 25;
    public final int CREDIT = 26;
    public final int CREDIT_CLOSE = 27;

    /**
     * Header mapping, run once per receipt in table order, so the "F" methods run in the listed
     * sequence. The builder shown acts only on types "I", "S" and "F", so the fiscDateTime row
     * with "D" sets nothing.
     */
    public final String[][] RECEIPT_MAPPING_HEAD = {

            //--------------------------------------------------------------------------------------------------
            // Field   | Type | Value
            //-------------------#---------------#---------------------------------------------------------------

            {"transaction",         "F",    "retTransaction"},
            {"saleType",            "F",    "retSaleType"},
            {"cauType",             "F",    "retCauType"},
            {"soc_shop_code",       "F",    "retSoc_shop_code"},
            {"fiscprog",            "S",    "0"},
            {"fiscDateTime",        "D",    "0"},
            {"cashier",             "F",    "retCashier"},
            {"customerCode",        "F",    "retCustomerCode"},
            {"eseCode",             "F",    "retEseCode"},
            {"currencyCode",        "F",    "retCurrencyCode"}


    };


    /**
     * Row mapping, run for every line item; each third-column name must match a public no-argument
     * method, such as "setVat" for vat. Renaming such a method without updating its entry fails at
     * run time with NoSuchMethodException, not at compile time.
     */
    public final String[][] RECEIPT_MAPPING_ROW = {

            //--------------------------------------------------------------------------------------------------
            // Field   | Type | Value
            //-------------------#---------------#---------------------------------------------------------------
            {"progRow",             "F",    "retProgRow"},
            {"qta",                 "F",    "retQta"},
            {"cauType",             "F",    "retCauTypeLine"},
            {"barcode",             "F",    "retBarcode"},
            {"associateCode",       "F",    "retAssociateCode"},
            {"productDescr",        "F",    "retProductDescr"},
            {"salePrice",           "F",    "retSalePrice"},
            {"grosSale",            "F",    "retGrosSale"},
            {"movValue",            "F",    "retMovValue"},
            {"discount",            "F",    "retDiscount"},
            {"markDown",            "F",    "retMarkdown"},
            {"vat",                 "F",    "setVat"},
            {"tax",                 "F",    "setTax"}


    };


    /**
     * Payment mapping, run for every payment; progPay comes from the builder's zero-based cursor,
     * so the first payment is numbered 0.
     */
    public final String[][] RECEIPT_MAPPING_PAY = {


            //--------------------------------------------------------------------------------------------------
            // Field   | Type | Value
            //-------------------#---------------#---------------------------------------------------------------

            {"progPay", "F", "retProgPay"},
            {"paymentCashCode", "F", "retPaymentCashCode"},
            {"paymentCode", "F", "retPaymentCode"},
            {"exchange", "F", "retExchange"},
            {"amount", "F", "retAmount"}

    };


    public final String[][] DOCUMENT_MAPPING_HEAD = {

            //--------------------#----#--------------------------------------------------------------------
            // Field               |Type| Value
            //---------------------#----#--------------------------------------------------------------------

            {"", "", "", ""},
            {"", "", ""}


    };


    public final String[][] DOCUMENT_MAPPING_ROW = {

            //--------------------------------------------------------------------------------------------------
            // Field  | Type | Value
            //-------------------#---------------#---------------------------------------------------------------

            {"", "S", "0"},
            {"", "S", ""}


    };


    /**
     * The implementation shown ignores type and casts model to a composite transaction.
     */
    public void setModel(int type, Object model);

    public void setdocumentContainer(ReceiptContainer document);

    /**
     * Callers invoke setModel and setdocumentContainer before this and the other Create* methods.
     */
    public void CreateReceiptHeader();

    public void CreateReceiptRows();

    public void CreateReceiptPays();




}
