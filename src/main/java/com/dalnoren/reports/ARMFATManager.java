/*
 * Fills an invoice report document from a VAT invoice transaction and then prints it through the
 * inherited report machinery. printDocument first runs createDocument, which calls
 * createDefaultParams and then InvokeMethodFor for each mapping group in a fixed order, ending
 * with one row group per invoice line item. The int-returning ret methods each return 0 and, where
 * they do anything, copy one value from the transaction (cast to VATInvoice) or a fixed value into
 * the shared inherited document object. Customer fields come from the transaction's customer,
 * owner fields from its store, totals from transaction amounts, and row fields from the line item
 * at the inherited index row_selected. Payment and row setters write to the last entry of the
 * document's payment or row list, so that entry must exist and row_selected must point at the
 * matching line before they run.
 */
package com.dalnoren.reports;

import com.dalnoren.reports.serialize.Paymenttype;
import com.dalnoren.reports.serialize.Rowtype;
import com.zentelio.cr.currency.Currency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.fiscalDocument.VATInvoice;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Declares no fields of its own; document, LinesGrp and row_selected are all inherited, so the
 * order in which the base class and createDocument set them decides what each ret method sees.
 */
public class ARMFATManager extends ARMReportManager
{

    /**
     * Hands the base class two relative paths, an XML configuration and a compiled .jasper report
     * template.
     */
    public ARMFATManager()
    {
      super("../files/prod/javapos/armani/conf/Invoice.xml", "../files/prod/javapos/armani/conf/Reports/FAT/Templates/Invoice.jasper");
    }

    /**
     * Rebuilds the document on every call before delegating, so each print re-runs all mappings
     * against the current transaction; createDocument's value is discarded and the base result is
     * returned.
     */
    public int printDocument()
    {
      this.createDocument();
      return super.printDocument();
    }

    /**
     * Supplies an empty string as the extra object rather than null.
     */
    public Object getExtraObj()
    {
      return "";
    }

    /**
     * Runs the defaults first, then each header mapping group in the listed order, then the rows;
     * the result is always 0.
     */
    public int createDocument()
    {
      createDefaultParams();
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
      // The transaction must be a VATInvoice or this cast throws ClassCastException. LinesGrp has
      // to be set before the row call because its length is the row count, so an invoice with no
      // lines asks for zero rows.
      VATInvoice inv = (VATInvoice)getTransaction();
      LinesGrp = inv.getLineItemsArray();
      // one row mapping per invoice line item
      InvokeMethodFor(ArmReportsDoc.RECEIPT_MAPPING_ROW, LinesGrp.length, "R");
    return 0;
   }

    public int retTypeC()
    {
       return 0;
    }

    /**
     * The customer code is the customer's id; getTxn().getCustomer() must be non-null here and in
     * every C method that reads it.
     */
    public int retCodeC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      String code = inv.getTxn().getCustomer().getId();
      document.getCustomer().setCode(code);
      return 0;
    }


    public int retDescrC()
    {
    return 0;
    }

    public int retTitleC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      return 0;
    }

    public int retSurnameC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      document.getCustomer().setSurname(inv.getTxn().getCustomer().getLastName());

      return 0;
    }

    public int retNameC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      document.getCustomer().setName(inv.getTxn().getCustomer().getFirstName());

      return 0;
    }

    public int retAddressC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      document.getCustomer().setAddress(inv.getTxn().getCustomer().getAddress());

      return 0;
    }

    public int retCityC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      document.getCustomer().setCity(inv.getTxn().getCustomer().getCity());

    return 0;
    }

    public int retCountryC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      document.getCustomer().setCountry(inv.getTxn().getCustomer().getCountry());

    return 0;
    }

    /**
     * Filled from the same getCountry value as retCountryC, so country and country code carry
     * identical text.
     */
    public int retCountryCodeC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      document.getCustomer().setCountryCode(inv.getTxn().getCustomer().getCountry());

      return 0;
    }

    public int retZipC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      document.getCustomer().setZip(inv.getTxn().getCustomer().getZipCode());

    return 0;
    }

    public int retStateC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      document.getCustomer().setState(inv.getTxn().getCustomer().getState());
      return 0;
    }

    /**
     * As with the country, the state code repeats the getState value used by retStateC.
     */
    public int retStateCodeC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      document.getCustomer().setStateCode(inv.getTxn().getCustomer().getState());

      return 0;
    }

    /**
     * Identity type here and identity number in the next method are set to empty strings rather
     * than left untouched.
     */
    public int retIdTypeC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      document.getCustomer().setIdType("");
   return 0;
    }

    public int retIdNumberC()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      document.getCustomer().setIdNumber("");

      return 0;
    }

    public int retTypeO()
    {
      return 0;
    }
    /**
     * Owner data comes from the transaction's store: the code is its company id, and retSurnameO
     * puts the store name in the surname field while retNameO leaves the name unset.
     */
    public int retCodeO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    String code = inv.getTxn().getStore().getCompanyId();
    document.getOwner().setCode(code);

    return 0;
    }
    public int retDescrO()
    {
      return 0;
    }
    public int retTitleO()
    {
      return 0;
    }
    public int retSurnameO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    String name = inv.getTxn().getStore().getName();
    document.getOwner().setSurname(name);
    return 0;
    }
    public int retNameO()
    {
      return 0;
    }
    public int retAddressO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    String add = inv.getTxn().getStore().getAddress();
    document.getOwner().setAddress(add);
    return 0;
    }
    public int retCityO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    String city = inv.getTxn().getStore().getCity();
    document.getOwner().setCity(city);
    return 0;
    }
    public int retCountryO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    String country=inv.getTxn().getStore().getCountry();
    document.getOwner().setCountry(country);
      return 0;
    }
    /**
     * Unlike the other owner location fields, the country code is blanked instead of read from the
     * store.
     */
    public int retCountryCodeO()
    {
      document.getOwner().setCountryCode("");
      return 0;
    }
    public int retZipO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    String zipcode=inv.getTxn().getStore().getZipCode();
    document.getOwner().setZip(zipcode);
      return 0;
    }
    public int retStateO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    String state=inv.getTxn().getStore().getState();
    document.getOwner().setState(state);
    return 0;
    }
    public int retStateCodeO()
    {
      return 0;
    }
    public int retIdTypeO()
    {
      document.getOwner().setIdType("");
      return 0;
    }
    public int retIdNumberO()
    {
      return 0;
    }
    /**
     * None of the R methods touch the document; each returns 0 and leaves that part as it was.
     */
    public int retTypeR()
    {
      return 0;
    }
    public int retCodeR()
    {
      return 0;

    }
    public int retDescrR()
    {
      return 0;
    }
    public int retTitleR()
    {
      return 0;
    }
    public int retSurnameR()
    {
      return 0;
    }
    public int retNameR()
    {
      return 0;
    }
    public int retAddressR()
    {
      return 0;
  }
    public int retCityR()
    {
      return 0;
    }
    public int retCountryR()
    {
      return 0;
    }
    public int retCountryCodeR()
    {
      return 0;
    }
    public int retZipR()
    {
      return 0;
    }
    public int retStateR()
    {
      return 0;
    }
    public int retStateCodeR()
    {
      return 0;
    }
    public int retIdTypeR()
    {
      return 0;
    }
    public int retIdNumberR()
    {
      return 0;
    }
    /**
     * The reference document fields are filled only when the transaction has a fiscal document;
     * otherwise type, number and date stay as they were.
     */
    public int retDocType()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      if (inv.getTxn().getFiscalDocument() != null)
      {
        String doctype = inv.getTxn().getFiscalDocument().getDocumentType();
      document.getRefDocument().setDocType(doctype);
      }

    return 0;
    }
    public int retDocNumber()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      if (inv.getTxn().getFiscalDocument() != null)
      {
        String docnumber = inv.getTxn().getFiscalDocument().getDocumentNumber();
        document.getRefDocument().setDocNumber(docnumber);
      }
      return 0;
    }
    public int retDocDate()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      if (inv.getTxn().getFiscalDocument() != null)
      {
        Date datetime=inv.getTxn().getFiscalDocument().getFiscalReceiptDate();
        // getInstance starts from the current moment and set(year, month, day) replaces only the
        // date, so the time of day is that of the call. getYear counts from 1900, hence the
        // addition; getMonth is zero-based like Calendar's month, so it passes unchanged.
        Calendar rightNow = Calendar.getInstance();
        rightNow.set(datetime.getYear() + 1900,datetime.getMonth(),datetime.getDate());
        document.getRefDocument().setDocDate(rightNow);
      }
      return 0;
    }
    public int retDocName()
    {
      return 0;
    }
    public int retOwnerCode()
    {
      return 0;
    }
    public int retDocNote()
    {
      return 0;
    }
    /**
     * Destination fields are not populated; each D method only returns 0.
     */
    public int retTypeD()
    {
      return 0;
    }
    public int retCodeD()
    {
      return 0;
    }
    public int retDescrD()
    {
      return 0;
    }
    public int retTitleD()
    {
      return 0;
    }
    public int retSurnameD()
    {
      return 0;
    }
    public int retNameD()
    {
      return 0;
    }
    public int retAddressD()
    {
      return 0;
    }
    public int retCityD()
    {
      return 0;
    }
    public int retCountryD()
    {
      return 0;
    }
    public int retCountryCodeD()
    {
      return 0;
    }
    public int retZipD()
    {
      return 0;
    }
    public int retStateD()
    {
      return 0;
    }
    public int retStateCodeD()
    {
      return 0;
    }
    public int retIdTypeD()
    {
      return 0;
    }
    public int retIdNumberD()
    {
      return 0;
    }
    /**
     * For the reference customer, type, code, description, title, state and state code are left
     * alone, while the name, address, location and id fields below are explicitly set to empty
     * strings.
     */
    public int retTypeCR()
    {
      return 0;
    }
    public int retCodeCR()
    {
      return 0;
    }
    public int retDescrCR()
    {
      return 0;
    }
    public int retTitleCR()
    {
      return 0;
    }
    public int retSurnameCR()
    {
    document.getRefCustomer().setSurname("");
      return 0;
    }
    public int retNameCR()
    {
      document.getRefCustomer().setName("");
      return 0;
    }
    public int retAddressCR()
    {
      document.getRefCustomer().setAddress("");
      return 0;
    }
    public int retCityCR()
    {
      document.getRefCustomer().setCity("");
      return 0;
    }
    public int retCountryCR()
    {
      document.getRefCustomer().setCountry("");
      return 0;
    }
    public int retCountryCodeCR()
    {
      document.getRefCustomer().setCountryCode("");
      return 0;
    }
    public int retZipCR()
    {
      document.getRefCustomer().setZip("");
      return 0;
    }
    public int retStateCR()
    {
      return 0;
    }
    public int retStateCodeCR()
    {
      return 0;
    }
    public int retIdTypeCR()
    {
      document.getRefCustomer().setIdType("");
      return 0;
    }
    public int retIdNumberCR()
    {
      document.getRefCustomer().setIdNumber("");
      return 0;
    }

    public int retDocTypeK()
    {
      document.getKey().setDocType("Invoice");// HARDCODED

    return 0;
    }
    /**
     * The key number comes from the invoice's own getDocumentNumber, not from the transaction's
     * fiscal document as in retDocNumber.
     */
    public int retDocNumberK()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      String number = inv.getDocumentNumber();
      document.getKey().setDocNumber(number);
      return 0;
    }
    public int retDocDateK()
    {
      return 0;
    }
    public int retDocNameK()
    {
      return 0;
    }
    public int retOwnerCodeK()
    {
      return 0;
    }
    public int retDocNoteK()
    {
      return 0;
    }



    /**
     * Expedition fields are not populated; each method returns 0.
     */
    public int retExpeditionCode()
    {
      return 0;
    }
    public int retExpeditionDescr()
    {
      return 0;
    }
    public int retExpeditionNo()
    {
      return 0;
    }
    public int retExpeditionDate()
    {
      return 0;
    }

    /**
     * The item count is stored as its decimal string, so 3 becomes "3".
     */
    public int retTotalQty()
    {
      VATInvoice inv = (VATInvoice)getTransaction();

      int qty = inv.getTxn().getCompositeTotalQuantityOfItems();
      document.getTotals().setTotalQty(new Integer(qty).toString());
      return 0;
    }
    /**
     * The header currency code is taken from the composite total due; retCurrencyRO takes a
     * currency per line instead.
     */
    public int retCurrency()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      CurrencyType cur = inv.getTxn().getCompositeTotalAmountDue().getCurrencyType();
      document.getTotals().setCurrency(cur.getCode());

      return 0;
    }
    /**
     * The totals read four different transaction amounts: composite retail amount here, then sale
     * reduction, sale total due and sale VAT in the next three methods. Each passes through double
     * into BigDecimal(double), which keeps the double's exact binary value, so 0.1 becomes a long
     * decimal rather than 0.10.
     */
    public int retTotalPrice()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      Currency total_price = inv.getTxn().getCompositeRetailAmount();
      double am = total_price.getDoubleValue();
      document.getTotals().setTotalPrice(new BigDecimal(am));
      return 0;
    }
    public int retTotalDiscount()
    {
        VATInvoice inv = (VATInvoice)getTransaction();
        Currency total_reduction = inv.getTxn().getSaleReductionAmount();
        double am = total_reduction.getDoubleValue();
        document.getTotals().setTotalDiscount(new BigDecimal(am));
      return 0;
    }
    public int retTotalFinalPrice()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      Currency total_finalprice = inv.getTxn().getSaleTotalAmountDue();
      double am = total_finalprice.getDoubleValue();
      document.getTotals().setTotalFinalPrice(new BigDecimal(am));
      return 0;
    }
    public int retTotalVat()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      Currency total_vat = inv.getTxn().getSaleVatAmount();
      double am = total_vat.getDoubleValue();
      document.getTotals().setTotalVat(new BigDecimal(am));
      return 0;
    }
    /**
     * Uses the same sale total due and VAT as retTotalFinalPrice and retTotalVat, so net plus VAT
     * matches the final price up to double rounding: due 122.00 with VAT 22.00 gives 100.00.
     */
    public int retTotalNet()
    {
      VATInvoice inv = (VATInvoice)getTransaction();
      Currency amount_due = inv.getTxn().getSaleTotalAmountDue();
      Currency amount_vat = inv.getTxn().getSaleVatAmount();
      // net total = amount due minus VAT
      double amount_net = amount_due.doubleValue()
      - amount_vat.doubleValue();
      Double am = new Double(amount_net);
      document.getTotals().setTotalNet(new BigDecimal(am.doubleValue()));

      return 0;
    }
    public int retTotalCost()
    {
      return 0;
    }
    /**
     * The reference type is the constant string 003; kept as a String, its leading zeros survive.
     */
    public int retRefDocundType()
    {
      document.getTotals().setRefDocundType("003");//HARDCODED
      return 0;
    }
    /**
     * Packaging, weight, cost and the numbered description and value pairs are left unset.
     */
    public int retDocPackType()
    {
      return 0;
    }
    public int retDocPackDesc()
    {
      return 0;
    }
    public int retDocPackNo()
    {
      return 0;
    }
    public int retTotalWeight()
    {
      return 0;
    }
    public int retDocDescr01()
    {
      return 0;
    }
    public int retDocValue01()
    {
      return 0;
    }
    public int retDocDescr02()
    {
      return 0;
    }
    public int retDocValue02()
    {
      return 0;
    }
    public int retDocDescr03()
    {
      return 0;
    }
    public int retDocValue03()
    {
      return 0;
    }
    public int retDocDescr04()
    {
      return 0;
    }
    public int retDocValue04()
    {
      return 0;
    }
    public int retDocDescr05()
    {
      return 0;
    }
    public int retDocValue05()
    {
      return 0;
    }
    /**
     * Payment methods edit only the last element of the payment list, so a Paymenttype must
     * already be appended; on an empty list get(-1) throws IndexOutOfBoundsException. The row
     * number is always 1.
     */
    public int retRowNoP()
    {
    List righe=document.getPayment();
    ((Paymenttype)righe.get(righe.size() - 1)).setRowNo(new BigInteger("1"));
      return 0;
    }
    public int retCodeP()
    {
List righe=document.getPayment();
((Paymenttype)righe.get(righe.size() - 1)).setCode("");//hardcoded
      return 0;
    }
    public int retCodeDescrP()
    {
List righe=document.getPayment();
((Paymenttype)righe.get(righe.size() - 1)).setCodeDescr("");
      return 0;
    }

    /**
     * Currency, value and date of the payment are not touched; only row number, code, code
     * description and note are set.
     */
    public int retCurrencyP()
    {
      return 0;
    }

    public int retValueP()
    {
      return 0;
    }

    public int retDateP()
    {
      return 0;
      }
    public int retNoteP()
    {
List righe=document.getPayment();
((Paymenttype)righe.get(righe.size() - 1)).setNote("");
      return 0;
    }

    /**
     * The row number is one-based while row_selected is zero-based: row_selected 0 gives "1", 4
     * gives "5".
     */
    public int retRowNoRO()
    {

    VATInvoice inv = (VATInvoice)getTransaction();
    POSLineItem[] posline = inv.getLineItemsArray();
    List righe=document.getRow();
    String row=new String(new Integer(row_selected+1).toString());
    ((Rowtype)righe.get(righe.size() - 1)).setRowNo(new BigInteger(row));

    return 0;
    }
    /**
     * row_selected must index into the line items array; a value at or beyond its length throws
     * ArrayIndexOutOfBoundsException here and in the later row methods.
     */
    public int retDescrRO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    POSLineItem[] posline = inv.getLineItemsArray();
    // Joins item id and line text with one space, so id A100 and text Shirt give "A100 Shirt";
    // String.valueOf turns a null id into the text null.
    String descr=new StringBuffer(String.valueOf(posline[row_selected].getItem().getId())).append(" ").append(posline[row_selected].getItemDescription()).toString();
    List righe=document.getRow();
    ((Rowtype)righe.get(righe.size() - 1)).setDescr(descr);

      return 0;
    }
    public int retPackTypeRO()
    {
      return 0;
    }
    public int retPackDescrRO()
    {
      return 0;
    }
    /**
     * Quantity goes Integer to string to BigDecimal, giving a scale-0 value, so 3 becomes 3.
     */
    public int retQtyRO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    POSLineItem[] posline = inv.getLineItemsArray();
    Integer q=posline[row_selected].getQuantity();
    String qta=new String(q.toString());
    List righe=document.getRow();
    ((Rowtype)righe.get(righe.size() - 1)).setQty(new BigDecimal(qta));
    return 0;
    }
    /**
     * Per-row currency comes from the line's net amount, the same amount retPriceRO stores as the
     * price.
     */
    public int retCurrencyRO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    POSLineItem[] posline = inv.getLineItemsArray();
    CurrencyType cur = posline[row_selected].getNetAmount().getCurrencyType();
    List righe=document.getRow();
    ((Rowtype)righe.get(righe.size() - 1)).setCurrency(cur.getCode());
      return 0;
    }
    public int retPriceRO()
    {
VATInvoice inv = (VATInvoice)getTransaction();
POSLineItem[] posline = inv.getLineItemsArray();
Currency cur = posline[row_selected].getNetAmount();
List righe=document.getRow();
((Rowtype)righe.get(righe.size() - 1)).setPrice(new BigDecimal(cur.doubleValue()));

    return 0;
    }

    /**
     * The row VAT is the line's extended VAT amount as given, not computed from the rate.
     */
    public int retVatRO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    POSLineItem[] posline = inv.getLineItemsArray();
    Currency vat = posline[row_selected].getExtendedVatAmount();
    List righe=document.getRow();
        ((Rowtype)righe.get(righe.size() - 1)).setVat(new BigDecimal(vat.doubleValue()));

      return 0;
    }
    public int retVatPercRO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    POSLineItem[] posline = inv.getLineItemsArray();
    // The rate is reduced with intValue, so only its whole part reaches VatPerc; retVatNetRO
    // reduces it the same way.
    int vat=posline[row_selected].getItem().getVatRate().intValue();;
    List righe=document.getRow();
    ((Rowtype)righe.get(righe.size() - 1)).setVatPerc(new BigDecimal(vat));

      return 0;

    }
    public int retVatNetRO()
    {
        // Treats the net amount as VAT-inclusive and divides by 1 + rate/100: 122.00 at rate 22
        // gives 12200 / 122 = 100.00, and with rate 0 the amount passes unchanged.
        double netVatRow = 0.00;
        VATInvoice inv = (VATInvoice)getTransaction();
        POSLineItem[] posline = inv.getLineItemsArray();
        int vat=posline[row_selected].getItem().getVatRate().intValue();;
        Currency netamount =posline[row_selected].getNetAmount();

        // strip the VAT share from the VAT-inclusive row amount
        netVatRow = (100 * netamount.doubleValue()) / (100 + vat);

        List righe=document.getRow();
        ((Rowtype)righe.get(righe.size() - 1)).setVatNet(new BigDecimal(netVatRow));
       return 0;
    }

    public int retDiscount01RO()
    {
      return 0;
    }
    public int retDiscount02RO()
    {
      return 0;
    }
    public int retDiscount03RO()
    {
      return 0;
    }
    public int retDiscount01DescRO()
    {
    return 0;
    }
    public int retDiscount02DescRO()
    {
      return 0;
    }
    public int retDiscount03DescRO()
    {
      return 0;
    }
    /**
     * The final price is the item's unit retail price, independent of the line net amount that
     * retPriceRO uses.
     */
    public int retFinalPriceRO()
    {
    VATInvoice inv = (VATInvoice)getTransaction();
    POSLineItem[] posline = inv.getLineItemsArray();
    Currency finalprice =posline[row_selected].getItem().getRetailPrice();
List righe=document.getRow();
((Rowtype)righe.get(righe.size() - 1)).setFinalPrice(new BigDecimal(finalprice.doubleValue()));
    return 0;
    }
    /**
     * The total is unit retail price times line quantity, so 50.00 with quantity 3 gives 150.00;
     * the line net amount plays no part.
     */
    public int retTotalPriceRO()
    {
    double total_price=0.0;
    VATInvoice inv = (VATInvoice)getTransaction();
    POSLineItem[] posline = inv.getLineItemsArray();
    Currency finalprice =posline[row_selected].getItem().getRetailPrice();
    Integer qta=posline[row_selected].getQuantity();
    total_price=finalprice.doubleValue()*qta.doubleValue();
       List righe=document.getRow();
((Rowtype)righe.get(righe.size() - 1)).setTotalPrice(new BigDecimal(total_price));
      return 0;
    }
    public int retCostRO()
    {
      return 0;
    }
    public int retRefundRO()
    {
      return 0;
    }
    public int retRefundTypeRO()
    {
      return 0;
    }
    public int retPackNoRO()
    {
       return 0;
    }
    public int retWeightRO()
    {
      return 0;
    }
    public int retDesc01RO()
    {
      return 0;
    }
    public int retDesc02RO()
    {
      return 0;
    }
    public int retDesc03RO()
    {
      return 0;
    }
    public int retDesc04RO()
    {
    return 0;
    }
    public int retDesc05RO()
    {
      return 0;
    }
    public int retValue01RO()
    {
      return 0;
    }
    public int retValue02RO()
    {
      return 0;
    }
    public int retValue03RO()
    {
      return 0;
    }
    public int retValue04RO()
    {
    return 0;
    }
    public int retValue05RO()
    {
    return 0;
    }
    /**
     * Unlike the other ret methods this returns a double, fixed at 0.0, and changes nothing in the
     * document.
     */
    public double retTotalRefund()
    {
      return 0.0;
    }
}
