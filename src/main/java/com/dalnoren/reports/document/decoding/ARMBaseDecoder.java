package com.dalnoren.reports.document.decoding;

import com.dalnoren.reports.receipt.ExemptionManager;
import com.dalnoren.reports.receipt.decoding.HelperDecodingReceipt;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.address.Address;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Supplies one report field value per retX method. Values come from the current customer, store,
 * document, row and transaction held by ARMReportDecoder. Fields with no source return a fixed
 * single space, an empty string, zero or null.
 */
public class ARMBaseDecoder extends ARMReportDecoder {

    /**
     * Maps a transaction's tax exemption id to its description for retExemptionCodeDescr.
     */
    protected ExemptionManager exMap = new ExemptionManager();;

    public ARMBaseDecoder(String XMLFile) {
        super(XMLFile);
    }

    public ARMBaseDecoder(String XMLFile, String ModelName) {
        super(XMLFile, ModelName);
    }

    /**
     * Only the first address in the customer's list is used. A missing customer, an empty list or
     * a null line leaves the empty string.
     */
    public Object retAddressC() {

        String value = "";
        if (currCMSCustomer != null) {
            List addresses = currCMSCustomer.getAddresses();
            if (addresses != null && !addresses.isEmpty()) {
                Address adr = (Address)addresses.get(0);
                if (adr.getAddressLine1() != null)
                    value = adr.getAddressLine1();
            }
        }
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " ";
        }
        return (value); // Address del Cliente
    }

    public Object retAddressCR() {
        return ("");
    }

    public Object retAddressD() { /* Indirizzo documento */
        String value = "";
        // String concatenation never yields null. A null address line appears as the text "null",
        // and two empty lines give a single space.
        value = getDocument().getAddressLine1() + " " + getDocument().getAddressLine2();
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }

        return (value);
    }

    public Object retAddressO() {

        String value = "";
        if (currStore != null)
            value = currStore.getAddress();
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; } // Indirizzo Centro Armani
        return(value);
    }

    public Object retAddressR() {
        return (null);
    } // Spedizione

    public Object retCityC() {
        String value = "";
        if (currCMSCustomer != null) {
            List addresses = currCMSCustomer.getAddresses();
            if (addresses != null && !addresses.isEmpty()) {
                Address adr = (Address)addresses.get(0);
                if (adr.getCity() != null)
                    value = adr.getCity();
            }
         }
         if (value == null) { // X OGNI CAMPO Default se Null
                 value = " "; }
        return (value);
    } // Citta del Cliente

    public Object retCityCR() {
        return ("");
    }

    public Object retCityD() {
        String value = getDocument().getCity();
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);
    }

    public Object retCityO() {
        // Dereferences currStore directly, so the store must be set. retAddressO, by contrast,
        // checks for null.
        String value = currStore.getCity();
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);
    } // Ricavo Citta dell' Azienda

    /**
     * Returns null rather than the space held in value.
     */
    public Object retCityR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (null);
    }

    /**
     * Identifiers and names default to an empty string, while fields without a source default to a
     * single space.
     */
    public Object retCodeC() { /* Cod Cliente */
        String value = "";
        if (currCustomer != null) {
            value = currCustomer.getId();
        }
        if (value == null) { // X OGNI CAMPO Default " " se Null
             value = ""; }
        return (value); // Codice del cliente
    }

    public Object retCodeCR() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default " " se Null
        {
            value = " ";

        }
        return (value);
    }

    public Object retCodeD() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default " " se Null
            value = " "; }
        return (value);
    }

    public Object retCodeDescrP() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default " " se Null
            value = " "; }
        return (value);
    }

    /**
     * The store's shop code is used. It is empty when there is no CMS store or no code.
     */
    public Object retCodeO() {
        String value = "";
        if (currCMSStore != null)
            value = currCMSStore.getShopCode();
        if (value == null) {
            value = "";
        }
        return (value); // Codice dell Azienda
    }

    public Object retCodeR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default " " se Null
            value = " "; }
        return (value);
    }

    public Object retCountryC() {

        String value = "";
        if (currCMSCustomer != null) {
            List addresses = currCMSCustomer.getAddresses();
            if (addresses != null && !addresses.isEmpty()) {
                Address adr = (Address)addresses.get(0);
                if (adr.getCountry() != null)
                    value = adr.getCountry();
            }
        }
        if (value == null) { // X OGNI CAMPO Default se Null
                value = ""; }
        return (value); // Country del Cliente
    }

    /**
     * Read from currCustomer, whereas retCountryC reads the first address of currCMSCustomer. The
     * two can differ.
     */
    public Object retCountryCodeC() {
        String value = "";
        if (currCustomer != null) {
            value = currCustomer.getCountry();
        }

        if (value == null) { // X OGNI CAMPO Default se Null
                value = ""; }
        return (value); // Country Code del Cliente
    }

    public Object retCountryCodeCR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);
    }

    public Object retCountryCodeD() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default
        { // se Null
            value = " ";
        }
        return (value);
    }

    public Object retCountryCodeO() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);
    }

    public Object retCountryCodeR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);
    }

    public Object retCountryCR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);

    }

    public Object retCountryD() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retCountryO() {
        String value = currStore.getCountry();
        if (value == null) { // X OGNI CAMPO Default se Null
                value = ""; }
        return (value); // Ricavo La Country dell' Azienda
    }

    public Object retCountryR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default "
                value = " "; }
        return (value);
    }

    public Object retCurrency() {
        String value = "";
        value = currTnx.getCompositeTotalAmountDue().getCurrencyType().getCode();
        return (value); // Estrae la valuta con chiamata nel documento
    }

    public Object retCurrencyP() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retCodeDescr01() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);
    }

    public Object retCodeDescr02() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);
    }

    public Object retCodeDescr03() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
             value = " "; }
        return (value);
    }

    public Object retValue01() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retValue02() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retValue03() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retDateP() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retDescrC() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retDescrCR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default "
                value = " "; }
        return (value);
    }

    public Object retDescrD() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retDescrO() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default "
                value = " "; }
        return (value);
    }

    public Object retDescrR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default " "
                value = " "; }
        return (value);
    }

    public Object retDocDate() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default "
        { // se Null
            value = " ";
        }
        return (value);
    }

    /**
     * Formats the document's fiscal date. If no fiscal date is set, the current time is used.
     */
    public Object retDocDateK() {
        String value = "";
        Date docDate = new Date();
        docDate = getDocument().getFiscalDate();
        if (docDate == null) {
            docDate = new Date();
        }
        value = printedDateFormat.format(docDate);
        return (value);
    }

    public Object retDocDescr01() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retDocDescr02() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retDocDescr03() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default
        { // se Null
            value = " ";
        }
        return (value);
    }

    public Object retDocDescr04() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retDocDescr05() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retDocName() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retDocNameK() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retDocNote() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
             value = " "; }
        return (value);
    }

    /**
     * Side effect: stamps the document's fiscal date with the current time, then returns the
     * current time formatted with printedDateFormat. Two separate new Date() calls are made, so
     * the stored and printed instants can differ by a few milliseconds. retDocDateK reads this
     * fiscal date, so its output depends on whether this method ran first.
     */
    public Object retDocNoteK() {

        String value = null;
        value = printedDateFormat.format(new Date());
        getDocument().setFiscalDate(new Date());
        return (value);
    }

    public Object retDocNumber() {

        String value = "";
        return (value);
    }

    public Object retDocNumberK() {

        String value = getDocument().getDocumentNumber();
        if (value == null) { // X OGNI CAMPO Default se Null
                value = ""; }
        return (value);
    }

    public Object retDocPackDesc() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    /**
     * No pack number is supplied, so null is returned.
     */
    public Object retDocPackNo() {
        BigInteger value = null;
        return (value);
    }

    ;

    public Object retDocPackType() {

        String value = " ";

        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retDocType() {
        String value = "";
        value = getDocument().getDocumentType();

        return (value);
    }

    public Object retDocTypeK() {

        String value = "";
        value = getDocument().getDocumentType();

        return (value);
    }

    /**
     * This value and retDocValue02 through 05 are always zero.
     */
    public Object retDocValue01() {
        BigDecimal value = null;
        value = new BigDecimal(0);
        return (value);
    }

    ;

    public Object retDocValue02() {
        BigDecimal value = null;
        value = new BigDecimal(0);
        return (value);
    }

    ;

    public Object retDocValue03() {
        BigDecimal value = null;
        value = new BigDecimal(0);
        return (value);
    }

    ;

    public Object retDocValue04() {
        BigDecimal value = null;
        value = new BigDecimal(0);
        return (value);
    }

    ;

    public Object retDocValue05() {
        BigDecimal value = null;
        value = new BigDecimal(0);
        return (value);
    }


    /**
     * Empty unless the transaction has a non-empty tax exemption id. The description then comes
     * from exMap.
     */
    public Object retExemptionCodeDescr() {

        String value = "";
        String exempt = this.currTnx.getTaxExemptId();
        if ((exempt != null) && (exempt.length() > 0))
            value = this.exMap.getDescription(exempt);
        return (value);
    }

    public Object retExpeditionCode() {

        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retExpeditionDate() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retExpeditionDescr() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retExpeditionNo() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    /**
     * A VAT number takes precedence over a fiscal code because it is checked second. Example: both
     * set returns the VAT number. Values that are only whitespace are ignored. The value is
     * returned untrimmed. With no customer, or neither value set, the result is a single space.
     */
    public Object retIdNumberC() {

        String value = " ";
        if (this.currCMSCustomer != null) {
            String valueF = this.currCMSCustomer.getFiscalCode();
            String valueV = this.currCMSCustomer.getVatNumber();
            if ((valueF != null) && (valueF.trim().length() > 0))
                value = valueF;
            if ((valueV != null) && (valueV.trim().length() > 0))
                value = valueV;
        }
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retIdNumberCR() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retIdNumberD() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    /**
     * A NullPointerException, for example from a missing store, is caught and logged. The value
     * then stays empty. Side effect: whatever results, including the empty string, is written as
     * the id number of the document owner.
     */
    public Object retIdNumberO() {

        String value = "";
        try {
            value = this.currStore.getCompanyAccountNumberForFranking();
        } catch (NullPointerException e) {
            getTracer().debug("Null su retIdNumberC ");
        }

        document.getOwner().setIdNumber(value);
        return (value);
    }

    public Object retIdNumberR() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    /**
     * Uses the same precedence as retIdNumberC: "PI" when a VAT number is present, otherwise "CF"
     * for a fiscal code, otherwise a single space. Keep the two methods in step so the type always
     * matches the number printed.
     */
    public Object retIdTypeC() {

        String value = " ";
        if (this.currCMSCustomer != null) {
            String valueF = this.currCMSCustomer.getFiscalCode();
            String valueV = this.currCMSCustomer.getVatNumber();
            if ((valueF != null) && (valueF.trim().length() > 0))
                value = "CF";
            if ((valueV != null) && (valueV.trim().length() > 0))
                value = "PI";
        }
        if (value == null) { // X OGNI CAMPO Default "
                value = " "; }
        return (value);
    }

    public Object retIdTypeCR() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default "
                value = " "; }
        return (value);
    }

    public Object retIdTypeD() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retIdTypeO() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retIdTypeR() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default "
            value = " "; }
        return (value);
    }

    public Object retNameC() {

        String value = "";

        if (this.currCMSCustomer != null) {
           // Name = Document - Nome
           value = this.currCMSCustomer.getFirstName(); // Document _ Tag Customer _ First Name
        }

        if (value == null) { // X OGNI CAMPO Default se Null
               value = "";
        }
        return (value); // Nome del cliente
    }

    public Object retNameCR() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retNameD() {

        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    /**
     * The shop description fills the owner's name field. currCMSStore must be set.
     */
    public Object retNameO() {
        String value = this.currCMSStore.getShopDescription();
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = "";
        }
        return (value);// Ricavo Name dell' Azienda risale dal Tag Owner
    }

    public Object retNameR() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retNoteP() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retOwnerCode() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retOwnerCodeK() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retPayCode() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    /**
     * Payment number is the count of payments already in the document plus one, so it is 1-based.
     * Example: 2 payments present gives 3. It must be read before the new payment is appended, or
     * the numbering shifts by one.
     */
    public Object retPayNo() {
        BigInteger bi = new BigInteger((new Integer(document.getPayment().size() + 1)).toString());
        return (bi);
    }

    public Object retRefDocundType() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retRowCost() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    /**
     * The currency code is taken from the net amount of the current row.
     */
    public Object retRowCurrency() {
        String value = null;
        this.getDocument().getLineItemsArray();
        value = currRow.getNetAmount().getCurrencyType().getCode();
        return (value);
    }

    /**
     * The row comment is looked up by the current document type. With no CMS row, the result is
     * empty.
     */
    public Object retRowDesc01() {
        String value = "";
        if (currCMSRow != null)
            value = currCMSRow.getFiscalDocComment(this.getDocument().getDocumentType());
        if (value == null) { // X OGNI CAMPO Default se Null
                value = ""; }
        return (value);
    }

    /**
     * Discount percentage of the gross row value, floored to a whole number. Example: retail price
     * 100, quantity 2, discounts 30 gives 30 / 200 = 0.15, shown as "15%". If the discount lookup
     * throws, discounts stays at zero and the result is "0%".
     */
    public Object retRowDesc02() {
        String value = " ";
        ArmCurrency discounts = new ArmCurrency(0.0);
        try{
          discounts = discounts.add(HelperDecodingReceipt.rowAllDiscounts(this.currRow));
         }catch(CurrencyException ce){
          getTracer().error("Discount:"+ce.getMessage());}

         ArmCurrency rowValue = currRow.getItemRetailPrice().multiply(currRow.getQuantity().intValue());

         // The ratio is rounded by ArmCurrency before being scaled by 100 and floored. Any
         // precision lost in that rounding shows up in the percentage.
         int discPerc = (int)Math.floor(discounts.divide(rowValue.round().doubleValue()).round().doubleValue()*100.0)  ;
         value = Integer.toString(discPerc) + "%" ;

        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retRowDesc03() {

        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retRowDesc04() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retRowDesc05() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    /**
     * Result is the item id, or the misc item id for misc items, a space, then the item
     * description, or the misc description for misc items. currCMSItem and currItem are both
     * dereferenced, so they must be set.
     */
    public Object retRowDescr() {

        String value = "";
        String barCode = "";
        value = currCMSItem.getBarCode().trim() + " " + currItem.getDescription().trim();
        // Descrizione dell Articolo
        barCode = currItem.getId();
        if(currRow.isMiscItem())
            
            barCode = currRow.getMiscItemId();
        
        String description = currItem.getDescription();
        if(currRow.isMiscItem()){
           description = currRow.doGetMiscItemDescription();
           value=description;
        }
        value = barCode + " " + description;
        return (value);

    }

    /**
     * Total of all discounts on the current row, rounded. If collecting them throws, the error is
     * logged and 0 is returned.
     */
    public Object retRowDiscount01() {


        BigDecimal value = null;
        value = new BigDecimal(0);
        ArmCurrency discounts = new ArmCurrency(0.0);
        try{
          discounts = discounts.add(HelperDecodingReceipt.rowAllDiscounts(this.currRow));
        }catch(CurrencyException ce){
          getTracer().error("Discount:"+ce.getMessage());
        }
        // BigDecimal(double) keeps the exact binary value of the double, so the scale of the
        // result follows the double rather than a fixed two decimals. The same applies to every
        // amount built this way in this class.
        value = new BigDecimal(discounts.round().doubleValue());

        return (value);
    }

    /**
     * Requires the current row to have a discount. A null label becomes a single space.
     */
    public Object retRowDiscount01Desc() {

        String value = " ";
        value = currRow.getDiscount().getGuiLabel();
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retRowDiscount02() {
        BigDecimal value = null;
        value = new BigDecimal(0);
        return (value);
    }

    /**
     * The discount percent is stored as a fraction and shown scaled by 100 through
     * Double.toString. Example: 0.25 gives "25.0". Discounts that are not percent based give a
     * single space. Requires the row to have a discount.
     */
    public Object retRowDiscount02Desc() {
        String value = " ";
        if ( currRow.getDiscount().isDiscountPercent() )
            value = Double.toString(this.currRow.getDiscount().getPercent()*100.0);
        if (value == null) {    value = " "; }
        return (value);
    }

    public Object retRowDiscount03() {
        BigDecimal value = null;
        value = new BigDecimal(0);
        return (value);
    }

    public Object retRowDiscount03Desc() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    /**
     * Per-unit price after discounts: total amount due divided by quantity. Example: total 270,
     * quantity 3 gives 90.
     */
    public Object retRowFinalPrice() {

        BigDecimal value = null;
        int qty = 1;
        qty = currRow.getQuantity();
        value = new BigDecimal(currRow.getTotalAmountDue().divide(qty).round().doubleValue());

        return (value);
    }
    ; //          Prezzo al cliente al lordo di Iva

    /**
     * Row number is the count of rows already in the document plus one. Example: 4 rows present
     * gives 5. It must be read before the current row is appended.
     */
    public Object retRowNo() {
        BigInteger bi = new BigInteger((new Integer(document.getRow().size() + 1)).toString());
        return (bi); //          Conteggio delle righe del prodotto
    }

    public Object retRowPackDescr() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value);
    }

    public Object retRowPackNo() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retRowPackType() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    /**
     * Unit retail price before any discount.
     */
    public Object retRowPrice() {

        BigDecimal value = null;
        // Prezzo unitario di vendita dell'articolo
        value = new BigDecimal(this.currRow.getItemRetailPrice().doubleValue());
        
        return (value);
}

    /**
     * Built from the quantity's text form, so the value is exact.
     */
    public Object retRowQty() {

        BigDecimal value = null;
        value = new BigDecimal(currRow.getQuantity().toString());
        return (value); // Contatore dell Quantita degli articoli
    }

    public Object retRowRefund() {
        String value = " ";
        if ( value == null)
            value = " ";
        return ( value );
    }

    public Object retRowRefundType() {
        String value = " ";
        if ( value == null)
            value = " ";
        return ( value );
    }

    /**
     * Prefers the total amount due of the CMS row. Without a CMS row it falls back to the extended
     * net amount of the plain row.
     */
    public Object retRowTotalPrice() {

        //      NETTA +  VAT
        double total_price = 0;
        if (currCMSRow != null)
            total_price = currCMSRow.getTotalAmountDue().round().doubleValue();
        else
            total_price = currRow.getExtendedNetAmount().round().doubleValue();

        BigDecimal value = new BigDecimal(total_price);

        return (value);
    }

    public Object retRowValue01() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }


        return (value);
    }

    public Object retRowValue02() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retRowValue03() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retRowValue04() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retRowValue05() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
            value = " "; }
        return (value);
    }

    /**
     * VAT for the whole row, not per unit. Unlike retRowVatNet, it is not divided by quantity.
     */
    public Object retRowVat() {
        BigDecimal value = null;
        value = new BigDecimal(currRow.getExtendedVatAmount().round().doubleValue());
        return (value);
    }

    /**
     * Per-unit value with VAT removed: (extended net − extended VAT) / quantity. Example: extended
     * net 244, VAT 44, quantity 2 gives 100. Returns null if the currency arithmetic throws.
     */
    public Object retRowVatNet() {
        BigDecimal value = null;
        String eseCode    =   null;
        int qty = 1;
        qty = currRow.getQuantity();
        try{
            ArmCurrency vat    = (ArmCurrency)currRow.getExtendedVatAmount();
            ArmCurrency vatnet = (ArmCurrency)currRow.getExtendedNetAmount().subtract(currRow.getExtendedVatAmount()).divide(qty);
            value = new BigDecimal(vatnet.round().doubleValue());
        }catch(CurrencyException e){
            getTracer().error( "Calcolo netto riga.");
        }
        return (value);

    }

    /**
     * Zero whenever the transaction carries a tax exemption id. Otherwise the item's VAT rate,
     * held as a fraction, is scaled by 100. Example: 0.25 gives 25. vatRate must be non-null when
     * there is no exemption.
     */
    public Object retRowVatPerc() {
        BigDecimal value = null;
        String eseCode    =   null;
        Double vatRate   = this.currItem.getVatRate();

        eseCode = this.currTnx.getTaxExemptId();
        if ((eseCode!=null) && (eseCode.length()>0)){
            value = new BigDecimal(0);
        } else {
            value = BigDecimal.valueOf(vatRate.doubleValue()).movePointRight(2);
       }
        return (value);
        // Aliquota Iva

    }

    public Object retRowWeight() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                // "
                value = " "; }
        return (value);
    }

    /**
     * The state comes from the customer's first address. It stays empty when there is no customer,
     * no address or no state.
     */
    public Object retStateC() {
        String value = "";
        if (currCMSCustomer != null) {
            List addresses = currCMSCustomer.getAddresses();
            if (addresses != null && !addresses.isEmpty()) {
                Address adr = (Address)addresses.get(0);
                if (adr.getState() != null)
                    value = adr.getState();
            }
        }


        return (value);
    }

    /**
     * Reads the customer's state and stores it as the state code on the document's customer,
     * then returns it. Requires currCustomer and its state to be non-null, since
     * equalsIgnoreCase is called on it.
     */
    public Object retStateCodeC() {
        String state = currCustomer.getState();
        if (state.equalsIgnoreCase(""))
            document.getCustomer().setStateCode("");
        else
            document.getCustomer().setStateCode(state);
        return (state);
    }

    public Object retStateCodeCR() {
        String value = " ";
        if (value == null) // X OGNI CAMPO
        // Default
        { // "
            value = " ";
        }
        return (value);
    }

    public Object retStateCodeD() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                // "
                value = " "; }
        return (value);
    }

    public Object retStateCodeO() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                // "
                value = " "; }
        return (value);
    }

    public Object retStateCodeR() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default
        { // "
            value = " ";
        }
        return (value);
    }

    public Object retStateCR() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default
        { // "
            value = " ";
        }
        return (value);
    }


    public Object retStateD() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                // "
                value = " "; }
        return (value);
    }

    public Object retStateO() {
        String value = this.currStore.getState();
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value); // Ricavo La State dell' Azienda
    }

    public Object retStateR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                // "
                value = " "; }
        return (value);
    }

    public Object retSurnameC() {

        String value = "";

        if (currCMSCustomer != null)
           // Surname = Document - Cognome
           value = this.currCMSCustomer.getLastName(); // Document _ Tag Customer _ Last Name

        if (value == null) { // X OGNI CAMPO Default se Null
                value = ""; }
        return (value); // Cognome del cliente Document - Cognome
    }

    public Object retSurnameCR() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    public Object retSurnameD() {

        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                // "
                value = " "; }
        return (value);
    }

    /**
     * The company description of the store fills the owner's surname field.
     */
    public Object retSurnameO() {

        String value = " ";
        value = this.currCMSStore.getCompanyDescription();
        if (value == null) // X OGNI CAMPO Default se Null
        {
            value = " ";
        }
        return (value); // Ricavo Surname dell' Azienda risale dal Tag
    }

    public Object retSurnameR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                // "
                value = " "; }
        return (value);
    }

    public Object retTitleC() {

        String value = "";
        if (currCMSCustomer != null)
           value = this.currCMSCustomer.getTitle(); // Document _ Tag Customer _ Title
        if (value == null) { // X OGNI CAMPO Default se Null
                value = ""; }
        // Side effect: also writes the title, or the empty default, into the document's customer.
        document.getCustomer().setTitle(value);
        
        return (value);
    }

    public Object retTitleCR() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default
        { // "
            value = " ";
        }
        return (value);
    }

    public Object retTitleD() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retTitleO() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retTitleR() {
        String value = " ";
        if (value == null) // X OGNI CAMPO Default
        { // "
            value = " ";
        }
        return (value);
    }

    public Object retTotalCost() {
        BigDecimal value = null;
        value = new BigDecimal(0);
        return (value);
    }

    /**
     * The transaction's sale reduction amount, rounded.
     */
    public Object retTotalDiscount() {
        BigDecimal value = null;
        value = new BigDecimal(this.currTnx.getSaleReductionAmount().round().doubleValue());
        return (value);
    }

    /**
     * Sums the total amount due of every line item in the document. A line whose add throws is
     * logged and skipped, so the total can be short rather than failing. No line items gives 0.
     */
    public Object retTotalFinalPrice() {

        BigDecimal value = null;
        POSLineItem[] line_item_array = this.getDocument().getLineItemsArray(); // con array, vettore, si parte da
        // Zero
        ArmCurrency value_to_assign = new ArmCurrency(0.0);
        POSLineItem line1 = null;
        for (int i = 0; i < line_item_array.length; i++) {
            line1 = line_item_array[i];
            try{
                    value_to_assign = value_to_assign.add((ArmCurrency)line1.getTotalAmountDue());
                }catch(CurrencyException ce){
                    getTracer().error( "retTotalFinalPrice: currency ex");
                }

        }

        value = new BigDecimal(value_to_assign.round().doubleValue());

        return (value);
    }

    ;

    /**
     * Sums (extended net − extended VAT) over every line item, the same formula as retRowVatNet
     * without the per-unit division. A line whose arithmetic throws is logged and left out, and
     * the sum continues. An empty document gives 0.
     */
    public Object retTotalNet() {
        BigDecimal value = null;
        POSLineItem[] line_item_array = this.getDocument().getLineItemsArray(); // con array, vettore, si parte da
        // Zero
        ArmCurrency value_to_assign = new ArmCurrency(0.0);
        POSLineItem line1 = null;
        for (int i = 0; i < line_item_array.length; i++) {
            line1 = line_item_array[i];
            try{
                value_to_assign = value_to_assign.add((ArmCurrency)(line1.getExtendedNetAmount().subtract(line1.getExtendedVatAmount())));
            }catch(CurrencyException ce){
                getTracer().error( "Calcolo del netto totale");
            }

        }

        value = new BigDecimal(value_to_assign.round().doubleValue());

        return (value);
    }

    ;

    /**
     * The transaction's composite retail amount, rounded.
     */
    public Object retTotalPrice() {

        BigDecimal value = null;
        ArmCurrency total_price = (ArmCurrency)this.currTnx.getCompositeRetailAmount();
        value = new BigDecimal(total_price.round().doubleValue());
        return (value);
        }
    ;

    public Object retTotalQty() {
        String value = "";
        // Returned as a String, unlike the other totals, which are BigDecimal.
        value = String.valueOf((this.currTnx.getCompositeTotalQuantityOfItems())); // Conteggio della Quantith
        return (value);
    }

    public Object retTotalRefund() {
        BigDecimal value = null;
        double amount = 0;
        value = new BigDecimal(amount);
        return (value);
    }

    /**
     * Sums the extended VAT of every line item. Lines that throw are logged and skipped. An empty
     * document gives 0.
     */
    public Object retTotalVat() {

        BigDecimal value = null;
        POSLineItem[] line_item_array = this.getDocument().getLineItemsArray(); // con array, vettore, si parte da
        // Zero
        ArmCurrency value_to_assign = new ArmCurrency(0.0);
        POSLineItem line1 = null;
        for (int i = 0; i < line_item_array.length; i++) {
            line1 = line_item_array[i];
            try{
              value_to_assign = value_to_assign.add((ArmCurrency)line1.getExtendedVatAmount());
            }catch(CurrencyException ce){
              getTracer().error( "Calcolo del'iva totale");
            }

        }

        value = new BigDecimal(value_to_assign.round().doubleValue());
        return (value);
    }

    ;

    public Object retTotalWeight() {
        BigInteger value = null;
        return (value);
    }

    public Object retTypeC() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default " "
                value = " "; }
        return (value);
    }

    public Object retTypeCR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default " "
                value = " "; }
        return (value);
    }

    public Object retTypeD() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retTypeO() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retTypeR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default " "
                value = " "; }
        return (value);
    }

    public Object retValueP() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default se Null
                value = " "; }
        return (value);
    }

    /**
     * The zip comes from the customer's first address. It stays empty when there is no customer,
     * no address or no zip.
     */
    public Object retZipC() {
        String value = "";
        if (currCMSCustomer != null) {
            List addresses = currCMSCustomer.getAddresses();
            if (addresses != null && !addresses.isEmpty()) {
                Address adr = (Address)addresses.get(0);
                if (adr.getZipCode() != null)
                    value = adr.getZipCode();
            }
        }

        return (value); // Zip Code del Cliente DOCUMENTO - POSTALCODE
    }

    public Object retZipCR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    public Object retZipD() {

        String value = " ";
        value = this.getDocument().getZipCode();
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }

    /**
     * An empty store zip is replaced by a single space. A null zip is not handled, so the store
     * must provide one.
     */
    public Object retZipO() {
        String value = this.currStore.getZipCode();
        if (value.equalsIgnoreCase("")){
            value = " ";
        }
        return (value); // Ricavo Zip Code dell' Azienda
    }

    public Object retZipR() {
        String value = " ";
        if (value == null) { // X OGNI CAMPO Default
                value = " "; }
        return (value);
    }
    
}
