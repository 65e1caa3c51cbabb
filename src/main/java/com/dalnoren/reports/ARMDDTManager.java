/*
 * Fills the shared report document for a DDT before it is printed: printDocument first calls
 * createDocument, which sets default parameters, then requests each mapping group in a fixed order
 * and finally one row mapping per line item. The mapping groups cover the customer, owner,
 * reference customer, reference document, destination, carrier, key, expedition, totals and
 * descriptions. Each ret* method reads one value and writes it into the matching section of the
 * inherited document object, then returns 0. The value comes from the DDT that getTransaction
 * returns, or from that DDT's composite POS transaction, customer, store or fiscal document. Row
 * methods read the line item at index row_selected and write to the last entry of the document's
 * row list, so both must refer to the same line. Many ship-to, destination, expedition and
 * description methods write nothing.
 */
package com.dalnoren.reports;

import com.dalnoren.reports.serialize.Paymenttype;
import com.dalnoren.reports.serialize.Rowtype;
import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.fiscalDocument.DDT;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The fields and methods used here without a declaration (document, getTransaction, row_selected,
 * LinesGrp, InvokeMethodFor, createDefaultParams) must be inherited from ARMReportManager.
 */
public class ARMDDTManager extends ARMReportManager {

 
       /**
        * Hands the parent two relative paths: the base document XML and the compiled Jasper
        * template used to render the DDT.
        */
       public ARMDDTManager() {
        super(
          "../files/prod/javapos/armani/conf/BaseDocument.xml",
          "../files/prod/javapos/armani/conf/Reports/DDT/Templates/DDT.jasper");
       }

       /**
        * The document is rebuilt from the current transaction on every print, and the parent's
        * printDocument result is returned unchanged.
        */
       public  int printDocument() {
            this.createDocument();
            return super.printDocument();
        }

       /**
        * There is no extra object for this report, so this always yields null.
        */
       public Object getExtraObj() {
           return null;
       }
        /**
         * The argument is ignored, which keeps getExtraObj returning null.
         */
        public void setExtraObj(Object Obj) {
        }

       public int createDocument() {
          createDefaultParams();
          // Groups are requested one after another in this order, and the row group is requested
          // last because it needs the line-item count read below.
          InvokeMethodFor(ArmReportsDoc.DOCUMENT_MAPPING_CUSTOMER);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_OWNER);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_REFCUSTOMER);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_REFDOCUMENT);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_DESTINATION);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_CARRIER);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_KEY);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_EXPEDITION);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_TOTALS);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_DESCRS);
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_DESCRS);

          // one row mapping per line item of the DDT
          DDT dt = (DDT)getTransaction();
          // LinesGrp keeps the DDT's line items, and its length is the row count passed with the
          // "R" tag, so a DDT with no line items requests zero rows.
          LinesGrp = dt.getLineItemsArray();
          InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_ROW,LinesGrp.length,"R" );

          // Returns 0 whatever the mapping calls did.
          return 0;
       }

       //************** CUSTOMER************************************************

       public int retTypeC(){
       // The customer type is not written to the document.
       return 0;
       }

       public int retCodeC(){
          String code ="";

          DDT dt = (DDT)getTransaction();
          // The cast requires the DDT's transaction to be a CMSCompositePOSTransaction; any other
          // type throws ClassCastException here, as in every customer method below that casts.
          CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
          Customer c = cm.getCustomer();

          // With no customer the code stays the empty string, so the document field is overwritten
          // either way.
          if (c != null )
             code = c.getId();

          document.getCustomer().setCode(code);
          return 0;
       }

       public int retDescrC(){
         return 0;
       }

       public int retTitleC(){

          DDT dt = (DDT)getTransaction();
          // The title is not written; the transaction is read but not used.
          return 0;
       }
   

       public int retSurnameC(){
          String surname ="";

          DDT dt = (DDT)getTransaction();
          CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
          Customer c = cm.getCustomer();

          // With no customer the surname is left as the empty string. Name, address, city, country
          // and country code below follow the same pattern, so each of those fields always
          // receives a value.
          if (c != null )
               surname = dt.getTxn().getCustomer().getLastName();

          document.getCustomer().setSurname(surname);
          return 0;
       }

       public int retNameC(){
         String name="";

         DDT dt = (DDT)getTransaction();
         CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
         Customer c = cm.getCustomer();

         if (c != null )
              name  = dt.getTxn().getCustomer().getFirstName();

         // The first name goes into the customer's name field while the last name went into
         // surname.
         document.getCustomer().setName(name);
         return 0;
       }

       public int retAddressC(){
         String add="";

         DDT dt = (DDT)getTransaction();
         CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
         Customer c = cm.getCustomer();

         if (c != null )
              add  = dt.getTxn().getCustomer().getAddress();

         // The address string is stored as the customer returns it.
         document.getCustomer().setAddress(add);
         return 0;
       }

       public int retCityC(){
         String city ="";
          DDT dt = (DDT)getTransaction();
         CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
         Customer c = cm.getCustomer();

         if (c != null )
            city =  dt.getTxn().getCustomer().getCity();

         // The city falls back to the empty string when there is no customer.
         document.getCustomer().setCity(city);
         return 0;
       }

       public int retCountryC(){
         String country ="";
       
           DDT dt = (DDT)getTransaction();
         CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
         Customer c = cm.getCustomer();

         if (c != null )
             country =  dt.getTxn().getCustomer().getCountry();
            
         // Country receives the value of getCountry, or the empty string.
         document.getCustomer().setCountry(country);  
         return 0;
       }

       public int retCountryCodeC(){
         String country = "";
           DDT dt = (DDT)getTransaction();
         CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
         Customer c = cm.getCustomer();

         // The country code field receives the same getCountry value that retCountryC stores in
         // the country field.
         if (c != null )
             country  = dt.getTxn().getCustomer().getCountry();

         document.getCustomer().setCountryCode(country);
         return 0;
       }

       public int retZipC(){

           DDT dt = (DDT)getTransaction();
          CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
          Customer c = cm.getCustomer();
          // Unlike the methods above, the zip is set only when a customer exists; otherwise the
          // field keeps whatever value it already had.
          if (c != null )
             document.getCustomer().setZip(dt.getTxn().getCustomer().getZipCode());

         return 0;
       }

       public int retStateC(){

          DDT dt = (DDT)getTransaction();
         CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
         Customer c = cm.getCustomer();
         // The state is written only for a present customer.
         if (c != null )
            document.getCustomer().setState(dt.getTxn().getCustomer().getState());

         return 0;
       }

       public int retStateCodeC(){
          DDT dt = (DDT)getTransaction();
         CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
         Customer c = cm.getCustomer();
         // The state code receives the getState value, the same one retStateC stores, and only
         // when a customer exists.
         if (c != null )
             document.getCustomer().setStateCode(dt.getTxn().getCustomer().getState());

         return 0;
       }

       public int retIdTypeC(){
          DDT dt = (DDT)getTransaction();
         CMSCompositePOSTransaction cm = (CMSCompositePOSTransaction) dt.getTxn();
         Customer c = cm.getCustomer();
         // The id type is cleared to the empty string only when a customer exists.
         if (c != null )
             document.getCustomer().setIdType("");

         return 0;
       }

       public int retIdNumberC(){
         DDT dt = (DDT)getTransaction();
         // The id number is cleared to the empty string whether or not there is a customer.
         document.getCustomer().setIdNumber("");
         return 0;
       }


       //******************OWNER*****************************************

       public int retTypeO(){
          // The owner type is not written.
          return 0;
       }

       public int retCodeO(){
          
          
           DDT dt = (DDT)getTransaction();
           // The owner code is the store's company id. There is no null check, so the transaction
           // must have a store, as in every owner method that reads one.
           String code = dt.getTxn().getStore().getCompanyId();
           document.getOwner().setCode(code);
          return 0;
       }

       public int retDescrO(){
         return 0;
       }

       public int retTitleO(){
         return 0;
       }

       public int retSurnameO(){
          DDT dt = (DDT)getTransaction();
           // The owner's surname field holds the store name; retNameO leaves the name field unset.
           String name = dt.getTxn().getStore().getName();
           document.getOwner().setSurname(name);
         return 0;
       }

       public int retNameO(){

          return 0;
       }

       public int retAddressO(){
          DDT dt = (DDT)getTransaction();
           // The owner address is copied from the store.
           String add = dt.getTxn().getStore().getAddress();
           document.getOwner().setAddress(add);
         return 0;
       }

       public int retCityO(){
          DDT dt = (DDT)getTransaction();
           String city = dt.getTxn().getStore().getCity();
           document.getOwner().setCity(city);
         return 0;
       }

       public int retCountryO(){
           DDT dt = (DDT)getTransaction();
           // The owner country comes from the store, while retCountryCodeO below always writes an
           // empty code.
           String country = dt.getTxn().getStore().getCountry();
           document.getOwner().setCountry(country);
         return 0;
       }

       public int retCountryCodeO(){
           // The owner country code is always the empty string, without reading the store.
           document.getOwner().setCountryCode("");
         return 0;
       }

       public int retZipO(){
          DDT dt = (DDT)getTransaction();
          String zipcode = dt.getTxn().getStore().getZipCode();
          // The store's zip code is copied as is.
          document.getOwner().setZip(zipcode);

          return 0;
       }

       public int retStateO(){
            DDT dt = (DDT)getTransaction();
            String state = dt.getTxn().getStore().getState();
            // The owner state is the store's state; retStateCodeO does not write a state code.
            document.getOwner().setState(state);

         return 0;
       }

       public int retStateCodeO(){
         return 0;
       }

       public int retIdTypeO(){
           // The owner id type is always cleared to the empty string.
           document.getOwner().setIdType("");

         return 0;
       }

       public int retIdNumberO(){

         return 0;
       }



       //**************SHIP TO**************************


        public int retTypeR(){
          // None of the ship-to methods in this group write to the document; each only returns 0.
          return 0;
       }

       public int retCodeR(){
         return 0;
       }

       public int retDescrR(){
         return 0;
       }

       public int retTitleR(){
         return 0;
       }

       public int retSurnameR(){
         return 0;
       }

       public int retNameR(){
          return 0;
       }

       public int retAddressR(){
          return 0;
       }

       public int retCityR(){
         return 0;
       }

       public int retCountryR(){
         return 0;
       }

       public int retCountryCodeR(){
         return 0;
       }

       public int retZipR(){
          return 0;
       }

       public int retStateR(){
         return 0;
       }

       public int retStateCodeR(){

         return 0;
       }

       public int retIdTypeR(){
         return 0;
       }

       public int retIdNumberR(){

         return 0;
       }

        //********************************REFDOCUMENT ************************************

       public int retDocType(){
            DDT dt = (DDT)getTransaction();

            // The reference document fields are written only when the transaction has a fiscal
            // document, and are left untouched otherwise.
            if (dt.getTxn().getFiscalDocument() != null ){
                 String doctype =dt.getTxn().getFiscalDocument().getDocumentType();
                 document.getRefDocument().setDocType(doctype);
            }
         return 0;
       }

       public int retDocNumber(){
              DDT dt = (DDT)getTransaction();
              if (dt.getTxn().getFiscalDocument()!= null ){
                  String docnumber = dt.getTxn().getFiscalDocument().getDocumentNumber();
                  // The reference number comes from the fiscal document, not from the DDT's own
                  // number used in the key section.
                  document.getRefDocument().setDocNumber(docnumber);
              }
         return 0;
       }

       public int retDocDate(){
           DDT dt = (DDT)getTransaction();

           if (dt.getTxn().getFiscalDocument() != null ){
               Date datetime =  dt.getTxn().getFiscalDocument().getFiscalReceiptDate();

                // Calendar.getInstance starts at the current time, and set(year, month, day)
                // replaces only the date, so the hour, minute and second are those of the moment
                // this runs.
                Calendar rightNow = Calendar.getInstance();
               // Adding 1900 turns getYear's offset into the full year; getMonth and Calendar's
               // month field are both zero-based, so the month needs no shift.
               rightNow.set(datetime.getYear() + 1900,datetime.getMonth(),datetime.getDate());
                document.getRefDocument().setDocDate(rightNow);
           }
         return 0;
       }

       public int retDocName(){
         return 0;
       }

       public int retOwnerCode(){
             // Reference document name, owner code and note are not written.
             return 0;
       }

       public int retDocNote(){
         return 0;
       }
       //***********************DESTINATION*******************************************

       public int retTypeD(){
          // The destination methods in this group leave the document's destination section
          // untouched.
          return 0;
       }

       public int retCodeD(){
         return 0;
       }

       public int retDescrD(){
         return 0;
       }

       public int retTitleD(){
         return 0;
       }

       public int retSurnameD(){

         return 0;
       }

       public int retNameD(){
          return 0;
       }

       public int retAddressD(){
          return 0;
       }

       public int retCityD(){
         return 0;
       }

       public int retCountryD(){
         return 0;
       }

       public int retCountryCodeD(){
         return 0;
       }

       public int retZipD(){

          return 0;
       }

       public int retStateD(){

         return 0;
       }

       public int retStateCodeD(){

         return 0;
       }

       public int retIdTypeD(){

         return 0;
       }

       public int retIdNumberD(){

         return 0;
       }

       //********************* REFCUSTOMER*******************************************************
       public int retTypeCR(){
        return 0;
       }

       public int retCodeCR(){

         return 0;
       }

       public int retDescrCR(){
         return 0;
       }

       public int retTitleCR(){
         return 0;
       }

       public int retSurnameCR(){
           // The reference customer's text fields are cleared to empty strings, but its type,
           // code, description, title, state and state code are not written.
           document.getRefCustomer().setSurname("");
         return 0;
       }

       public int retNameCR(){
           document.getRefCustomer().setName("");
          return 0;
       }

       public int retAddressCR(){
          document.getRefCustomer().setAddress("");
          return 0;
       }

       public int retCityCR(){
          document.getRefCustomer().setCity("");
         return 0;
       }

       public int retCountryCR(){
           document.getRefCustomer().setCountry("");
         return 0;
       }

       public int retCountryCodeCR(){
           document.getRefCustomer().setCountryCode("");
         return 0;
       }

       public int retZipCR(){
          document.getRefCustomer().setZip("");
          return 0;
       }

       public int retStateCR(){

         return 0;
       }

       public int retStateCodeCR(){

         return 0;
       }

       public int retIdTypeCR(){
       // The reference customer's id type and id number are both cleared.
       document.getRefCustomer().setIdType("");
         return 0;
       }

       public int retIdNumberCR(){
         document.getRefCustomer().setIdNumber("");
         return 0;
       }


      //******************************************KEY*************************************************

       public int retDocTypeK(){
           // The key document type is the fixed text "TAXFREE" for every DDT.
           document.getKey().setDocType("TAXFREE");
          return 0;
       }

       public int retDocNumberK(){
          DDT dt = (DDT)getTransaction();

          // The key number comes from the DDT itself, with no null check.
          String number = dt.getDocumentNumber();
          document.getKey().setDocNumber(number);

         return 0;
       }

       public int retDocDateK(){
            DDT dt = (DDT)getTransaction();

            Date datetime =  dt.getFiscalReceiptDate();
            // The key date is set only when the DDT has a fiscal receipt date, using the same
            // date-only Calendar conversion as retDocDate.
            if (datetime != null ){
                Calendar rightNow = Calendar.getInstance();
                rightNow.set(datetime.getYear() + 1900,datetime.getMonth(),datetime.getDate());
                document.getKey().setDocDate(rightNow);

            }

         return 0;
       }

       public int retDocNameK(){

         return 0;
       }

       public int retOwnerCodeK(){

         return 0;
       }

       public int retDocNoteK(){

         return 0;
       }

       //************************************EXPEDITION**************************

       public int retExpeditionCode(){

         // The expedition code, description, number and date are not written.
         return 0;
       }

       public int retExpeditionDescr(){

         return 0;
       }

       public int retExpeditionNo(){

         return 0;
       }

       public int retExpeditionDate(){

         return 0;
       }

       //******************************TOTALS*********************************

       public int retTotalQty(){
          DDT dt = (DDT)getTransaction();

        // The composite total quantity is stored as its decimal string, for example 3 becomes "3".
        int qty = dt.getTxn().getCompositeTotalQuantityOfItems();
        document.getTotals().setTotalQty((new Integer(qty)).toString());
         return 0;
       }

       public int retCurrency(){

        DDT dt = (DDT)getTransaction();
        // The currency code is taken from the type of the composite total amount due, so it
        // assumes that amount is not null.
        CurrencyType cur = dt.getTxn().getCompositeTotalAmountDue().getCurrencyType();

        document.getTotals().setCurrency(cur.getCode());
         return 0;
       }

       public int retTotalPrice(){
        DDT dt = (DDT)getTransaction();
        Currency total_price =  dt.getTxn().getCompositeRetailAmount();
        // new BigDecimal(double) keeps the exact binary value of the double, so a price such as
        // 0.1 is stored with a long decimal expansion; the other totals and row amounts are
        // converted the same way.
        double am = total_price.getDoubleValue();

        document.getTotals().setTotalPrice(new BigDecimal(am));
        return 0;
       }

       public int retTotalDiscount(){
              DDT dt = (DDT)getTransaction();
        // The total discount is the sale reduction amount, while the total price above is the
        // composite retail amount.
        Currency total_reduction =  dt.getTxn().getSaleReductionAmount();
        double am = total_reduction.getDoubleValue();

        document.getTotals().setTotalDiscount(new BigDecimal(am));
         return 0;
       }

       public int retTotalFinalPrice(){
           DDT dt = (DDT)getTransaction();
        Currency total_finalprice =  dt.getTxn().getSaleTotalAmountDue();
        // The final price is the sale total amount due, the same amount retTotalNet subtracts VAT
        // from.
        double am = total_finalprice.getDoubleValue();

        document.getTotals().setTotalFinalPrice(new BigDecimal(am));
         return 0;
       }

       public int retTotalVat(){
            DDT dt = (DDT)getTransaction();
        Currency total_vat =  dt.getTxn().getSaleVatAmount();
        // The total VAT is the sale VAT amount.
        double am = total_vat.getDoubleValue();

        document.getTotals().setTotalVat(new BigDecimal(am));

         return 0;
       }

       public int retTotalNet(){
        DDT dt = (DDT)getTransaction();
        Currency amount_due = dt.getTxn().getSaleTotalAmountDue();
        Currency amount_vat = dt.getTxn().getSaleVatAmount();
        // Net is amount due minus VAT, for example 122.00 - 22.00 = 100.00, computed in double
        // before conversion.
        double amount_net =  amount_due.doubleValue() - amount_vat.doubleValue();
        Double am = new Double(amount_net);
        document.getTotals().setTotalNet(new BigDecimal(am.doubleValue()));
         return 0;
       }

       public int retTotalCost(){
         // The total cost is not written.
         return 0;
       }

       /**
        * This one is declared to return double rather than int, and it writes nothing.
        */
       public double retTotalRefund(){

         return 0;
       }

       public int retRefDocundType(){

           // The reference document type is the fixed code "003".
           document.getTotals().setRefDocundType("003");
         return 0;
       }

       public int retDocPackType(){

         // The package type, description, number and total weight are not written.
         return 0;
       }

       public int retDocPackDesc(){

         return 0;
       }

       public int retDocPackNo(){

         return 0;
       }

       public int retTotalWeight(){

         return 0;
       }

       public int retDocDescr01(){

         // None of the five description and value pairs are written to the totals.
         return 0;
       }

       public int retDocValue01(){

         return 0;
       }

       public int retDocDescr02(){

         return 0;
       }

       public int retDocValue02(){

         return 0;
       }

       public int retDocDescr03(){

         return 0;
       }

       public int retDocValue03(){

         return 0;
       }

       public int retDocDescr04(){

         return 0;
       }

       public int retDocValue04(){

         return 0;
       }

       public int retDocDescr05(){

         return 0;
       }

       public int retDocValue05(){

         // The last description value slot is likewise left unset.
         return 0;
       }

       
//*************************PAYMENT************************************
       public int retRowNoP(){

           // Payment methods write to the last entry of the payment list, so the list must hold at
           // least one entry; on an empty list get(-1) throws IndexOutOfBoundsException.
           List righe = document.getPayment();
           ((Paymenttype)righe.get(righe.size()-1)).setRowNo(new BigInteger("1"));
           // The payment row number is always 1.
           return 0;
       }

       public int retCodeP(){
           List righe = document.getPayment();
           ((Paymenttype)righe.get(righe.size()-1)).setCode("");

         // The payment code and its description are cleared to empty strings.
         return 0;
       }

       public int retCodeDescrP(){
         List righe = document.getPayment();
           ((Paymenttype)righe.get(righe.size()-1)).setCodeDescr("");

         return 0;
       }

       public int retCurrencyP(){
         // The payment currency, value and date are not written.
         return 0;
       }

       public int retValueP(){

         return 0;
       }

       public int retDateP(){
         return 0;
       }

       public int retNoteP(){
           List righe = document.getPayment();
           ((Paymenttype)righe.get(righe.size()-1)).setNote("");

         // The payment note is cleared as well.
         return 0;
       }

//***************************************ROW*********************************


       public int retRowNoRO(){

        DDT dt = (DDT)getTransaction();
        POSLineItem[] posline = dt.getLineItemsArray();
        List righe = document.getRow();
        // Row numbers are 1-based: row_selected 0 is written as row "1", and row_selected 4 as row
        // "5".
        String row = new String((new Integer(row_selected+1)).toString());
        ((Rowtype)righe.get(righe.size()-1)).setRowNo(new BigInteger(row));

        return 0;
       }

       public int retDescrRO(){
        DDT dt = (DDT)getTransaction();
        POSLineItem[] posline = dt.getLineItemsArray();
        // The description joins the item id and the line description with one space, for example
        // id 1234 and "Shirt" give "1234 Shirt".
        String descr =(new StringBuffer(String.valueOf(posline[row_selected].getItem().getId()))).append(" ").append(posline[row_selected].getItemDescription()).toString();
        List righe = document.getRow();
        ((Rowtype)righe.get(righe.size()-1)).setDescr(descr);
   
         return 0;
       }

       public int retPackTypeRO(){

         return 0;
       }

       public int retPackDescrRO(){

         return 0;
       }

       public int retQtyRO(){
           DDT dt = (DDT)getTransaction();
           POSLineItem[] posline = dt.getLineItemsArray();
           // The line quantity goes through its string form into BigDecimal, so 3 becomes 3 with
           // no fractional digits.
           Integer q = posline[row_selected].getQuantity();
           String qta = new String(q.toString());
           List righe = document.getRow();
           ((Rowtype)righe.get(righe.size()-1)).setQty(new BigDecimal(qta));

         return 0;
       }

       public int retCurrencyRO(){
          DDT dt = (DDT)getTransaction();
          POSLineItem[] posline = dt.getLineItemsArray();
          // The row currency is the currency type of the line's net amount.
          CurrencyType cur = posline[row_selected].getNetAmount().getCurrencyType();
          List righe = document.getRow();
          ((Rowtype)righe.get(righe.size()-1)).setCurrency(cur.getCode());
         

         return 0;
       }

       public int retPriceRO(){
        DDT dt = (DDT)getTransaction();
        POSLineItem[] posline = dt.getLineItemsArray();
        // The row price is the line's net amount, not the item's retail price used for the final
        // price.
        Currency cur = posline[row_selected].getNetAmount();
         List righe = document.getRow();
         ((Rowtype)righe.get(righe.size()-1)).setPrice(new BigDecimal(cur.doubleValue()));
          
         return 0;
       }
       
       public int retVatRO(){
        DDT dt = (DDT)getTransaction();
        POSLineItem[] posline = dt.getLineItemsArray(); 
        // The row VAT is the line's extended VAT amount.
        Currency vat = posline[row_selected].getExtendedVatAmount();
        List righe = document.getRow();
        ((Rowtype)righe.get(righe.size()-1)).setVat(new BigDecimal(vat.doubleValue()));
         return 0;
       }

       public int retVatPercRO(){
            DDT dt = (DDT)getTransaction();
            POSLineItem[] posline = dt.getLineItemsArray();
            // intValue drops any fraction of the rate, so a 22.5 rate is stored as 22; the value
            // written is that integer as a double, for example 22.0.
            int vat = posline[row_selected].getItem().getVatRate().intValue();
            String vat_perc = new String((new Integer(vat)).toString());
            List righe = document.getRow();
           ((Rowtype)righe.get(righe.size()-1)).setVatPerc(new BigDecimal((double) vat));
              
       return 0;
       }

       public int retVatNetRO(){
          double netVatRow = 0.0;   
          DDT dt = (DDT)getTransaction();
          POSLineItem[] posline = dt.getLineItemsArray();
          int vat = posline[row_selected].getItem().getVatRate().intValue();
          Currency netamount = posline[row_selected].getNetAmount();
           // This removes the VAT from the net amount: with net 122.00 and rate 22, 122.00 * 100 /
           // 122 = 100.00. The rate is the truncated integer, as in retVatPercRO.
           netVatRow = (netamount.doubleValue()*100/(100+vat));
        
           List righe = document.getRow();
           ((Rowtype)righe.get(righe.size()-1)).setVatNet(new BigDecimal(netVatRow));
         return 0;
       }

       public int retDiscount01RO(){
           // The three discounts and their descriptions are not written to the row.
           return 0;
       }

       public int retDiscount02RO(){

         return 0;
       }

       public int retDiscount03RO(){

         return 0;
       }

       public int retDiscount01DescRO(){

         return 0;
       }

       public int retDiscount02DescRO(){

         return 0;
       }

       public int retDiscount03DescRO(){

         return 0;
       }

       public int retFinalPriceRO(){
           DDT dt = (DDT)getTransaction();
           POSLineItem[] posline = dt.getLineItemsArray();
           // The final price is the item's retail price, not the line's net amount.
           Currency finalprice = posline[row_selected].getItem().getRetailPrice();
           List righe = document.getRow();
           ((Rowtype)righe.get(righe.size()-1)).setFinalPrice(new BigDecimal(finalprice.doubleValue()));
         return 0;
       }

       public int retTotalPriceRO(){
         double total_price = 0;
         DDT dt = (DDT)getTransaction();
         POSLineItem[] posline = dt.getLineItemsArray();
         Currency finalprice = posline[row_selected].getItem().getRetailPrice();
         Integer qta = posline[row_selected].getQuantity();
         // The row total is retail price times quantity, for example 50.00 * 3 = 150.00; line
         // discounts do not enter it.
         total_price = finalprice.doubleValue() * qta.doubleValue();
         List righe = document.getRow();
         ((Rowtype)righe.get(righe.size()-1)).setTotalPrice(new BigDecimal(total_price));

         return 0;
       }

       public int retCostRO(){

         // The cost, refund, refund type, pack number and weight are not written for rows.
         return 0;
       }

       public int retRefundRO(){

         return 0;
       }

       public int retRefundTypeRO(){

         return 0;
       }

       public int retPackNoRO(){

         return 0;
       }

       public int retWeightRO(){

         return 0;
       }

       public int retDesc01RO(){

         // The five row description slots are not written.
         return 0;
       }

       public int retDesc02RO(){

         return 0;
       }

       public int retDesc03RO(){

         return 0;
       }

       public int retDesc04RO(){

         return 0;
       }

       public int retDesc05RO(){

         return 0;
       }

       public int retValue01RO(){

         // The five row value slots are not written either.
         return 0;
       }

       public int retValue02RO(){
         return 0;
       }

       public int retValue03RO(){

         return 0;
       }

       public int retValue04RO(){
         return 0;
       }

       public int retValue05RO(){
         // Like the other row value methods, this leaves the row's fifth value unset.
         return 0;
       }


}
