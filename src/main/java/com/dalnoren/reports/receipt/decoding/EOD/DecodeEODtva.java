/*
 * Turns the VAT totals of an end-of-day trial balance into receipt rows. setModel pulls the trial
 * balance, store, operator and currency out of one of three model types. CreateReceiptRows then
 * walks the VAT entries rate by rate. For each rate it sets currEODKey and currEODValue and calls
 * mapRow three times (VAT, net, gross), then three more times for the totals across all rates. The
 * row-level ret methods read those two fields, and the header ret methods read shop, cashier,
 * currency and eodDescr, so setModel must run before CreateReceiptRows.
 */
package com.dalnoren.reports.receipt.decoding.EOD;

import com.dalnoren.reports.receipt.decoding.ArmDecoder;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ2;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.readings.CMSTrialBalance;
import com.zentelio.cs.txnposter.CMSVATEntry;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.TreeMap;

/**
 * Decodifica fiscale per chiusura giornaliera - iva
 *
 */

public class DecodeEODtva extends ArmDecoder {



    /**
     * Source of the per-rate VAT entries. It stays null until setModel receives one of the
     * recognised model types, and CreateReceiptRows reads it without a check.
     */
    private CMSTrialBalance balanceEOD                  = null;
    private String	        cashier         	        = "";
    private String	        currency	        	    = "";	    
    /**
     * Label and amount of the row being mapped. CreateReceiptRows overwrites both before each
     * mapRow call, and retProductDescr, retQta, retSalePrice, retNetSale, retMovValue, retGrosSale
     * and the payment ret methods read them.
     */
    private String          currEODKey                  = null;
    private ArmCurrency     currEODValue                = null;
    private CMSVATEntry     currVAT                     = null;
    private int		        EODType               		= 21; // tipo di tracciatura dell' eod

    private String          shop                = "";
    /**
     * Header cause type. Armreceipt replaces the default with the translated EODTVA text, and
     * retCauType sends whichever value is current.
     */
    private String          eodDescr			= "TVA";
    
    public DecodeEODtva() {}
    public void Armreceipt() {
        eodDescr	        = ArmConfig.translate("EODTVA", "TVA");
    }
    public void CreateReceiptHeader() {
        mapHead();
    }
    
    public void CreateReceiptPays() {
    }
    
    public void CreateReceiptRows() {
       // The leading spaces in these defaults carry into every row label, e.g. " TVA 22.0%".
       String tvaDescr          = ArmConfig.translate("TVA_DESCR", " TVA");  		
       String tvaNetDescr       = ArmConfig.translate("TVA_NETDESCR", " Net tax");  
       String tvaGrossDescr     = ArmConfig.translate("TVA_GROSSDESCR", " Gross");
    	
       TreeMap vatTotals      = null;

       // totali
       ArmCurrency   imponibileTot = new ArmCurrency(0.00);
       ArmCurrency         ivaTot = new ArmCurrency(0.00);
       ArmCurrency       lordoTot = new ArmCurrency(0.00);
       
       Hashtable tmpVAT = balanceEOD.getVATTotalByRates();
       // Copying into a TreeMap orders the rates ascending by their Double keys. The loop takes
       // the first key and removes it at the end, so each rate is handled once, lowest first. An
       // empty table skips the loop and yields only the three zero total rows.
       vatTotals =  new TreeMap(tmpVAT);
       while (!vatTotals.isEmpty()) {    
          ArmCurrency imponibile   = new ArmCurrency(0.00);
          ArmCurrency       iva    = new ArmCurrency(0.00);
          ArmCurrency       lordo  = new ArmCurrency(0.00);
          Double          aliquota = null;
          
          aliquota = (Double) vatTotals.firstKey();
          currVAT   = (CMSVATEntry) vatTotals.get(aliquota);

          iva      = (ArmCurrency) currVAT.getVATAmount();
          lordo    = (ArmCurrency) currVAT.getTotalAmount();
          
          try {
              // Net is gross minus VAT, e.g. 122.00 - 22.00 = 100.00. If the currency subtraction
              // throws, the same difference is taken on doubles instead.
              imponibile   = lordo.subtract(iva);
          } catch (CurrencyException e1) {
              getTracer().error("Currency ex per calcolo lordo");
              imponibile = new ArmCurrency(lordo.doubleValue() - iva.doubleValue());
          }       
          
          // The rate is held as a fraction. Going through its decimal string and shifting the
          // point gives a clean percentage: 0.07 becomes 7.0, whereas 0.07 * 100 in double
          // arithmetic gives 7.000000000000001.
          double ali = new BigDecimal(aliquota.toString()).movePointRight(2).doubleValue();          
          // scrivo iva, netto, lordo
          
          // la descrizione compresa di aliquota sta dentro la key
          // iva
          
          currEODKey            = new StringBuffer(String.valueOf(tvaDescr)).append(" ").append(ali).append("%").toString();
          // The three rows for a rate share the same suffix, e.g. VAT, net and gross for 22.0%.
          // mapRow is called right after each key/value pair is set, so each row sees its own
          // pair.
          currEODValue	= (ArmCurrency) currVAT.getVATAmount();          
          mapRow();
          
          // netto          
          currEODKey            = new StringBuffer(String.valueOf(tvaNetDescr)).append(" ").append(ali).append("%").toString();
          currEODValue	= imponibile;         
          mapRow();

          // lordo
          currEODKey            = new StringBuffer(String.valueOf(tvaGrossDescr)).append(" ").append(ali).append("%").toString();
          currEODValue	= (ArmCurrency) currVAT.getTotalAmount();         
          mapRow(); 
         
          // aggiungo ai tot
          try {
              // If one add throws, the additions after it in this block are skipped for this rate
              // while those already done are kept. The three totals are then no longer summed over
              // the same rates.
              ivaTot = ivaTot.add(iva);
              lordoTot = lordoTot.add(lordo);
              imponibileTot = imponibileTot.add(imponibile);
          } catch (CurrencyException e) {
             getTracer().error("Currency ex per calcolo totaloni");
          }
          
          // Removing the processed key is what ends the loop; without it firstKey would return the
          // same rate again and again.
          vatTotals.remove(aliquota);
       }
       
      
       // scrivo totoni
       currEODKey     = tvaDescr;
       // Total rows use the bare labels with no rate suffix and sum every rate, e.g. rates with
       // VAT 4.00 and 22.00 give a VAT total of 26.00.
       currEODValue	= ivaTot; ;         
       mapRow(); 
       
       currEODKey     = tvaNetDescr;
       currEODValue	= imponibileTot;         
       mapRow(); 
       
       currEODKey     = tvaGrossDescr;
       currEODValue	= lordoTot;         
       mapRow(); 
          
       
    }

    public void retAssociateCode() {
        String associate = null;
        getReceipt().getRecRow().setAssociateCode(associate);
    }

    public void retAssociateName() {
        String associate = "";
        getReceipt().getRecRow().setAssociateDescr(associate);
    }

    public void retBarcode() {
        String barCode = "";
        getReceipt().getRecRow().setBarcode(barCode);
    }

    public void retCashier() {
        String descr = cashier;
        getReceipt().getRecHead().setCashier(descr);
    }

    public void retCashierDescr() {
        String code = cashier;
        String descr = cashier;
        getReceipt().getRecHead().setCashierDescr(descr);
    }

    public void retCauType() {
        String code = eodDescr;
        getReceipt().getRecHead().setCauType(code);
    }
    
    public void retCauTypeLine() {
        int type = 0;
        // Every row gets the same line cause type, "EOD0".
        getReceipt().getRecRow().setCauType(new StringBuffer("EOD").append(type).toString());
    }

    public void retCurrencyCode() {
        String code = currency;
        getReceipt().getRecHead().setCurrencyCode(code);
    }

    public void retCustomerCode() {
        String code = null;
        getReceipt().getRecHead().setCustomerCode(code);
    }

    public void retCustomerDetails() {
    }

    public void retDiscount() {
        double discount = 0;
        getReceipt().getRecRow().setDiscount(discount);
    }

    public void retEseCode() {
        String eseCode = null;
        getReceipt().getRecHead().setEseCode(eseCode);
    }

    public void retEseDescr() {
        String value = "";
        getReceipt().getRecHead().setEseDescr(value);
    }

    public void retFiscDateTime() {
        Date value = null;
        getReceipt().getRecHead().setFiscDateTime(value);
    }

    public void retFiscprog() {
        String value = null;
        getReceipt().getRecHead().setFiscprog(value);
    }

    public void retGrosSale() {
        // Sends the unrounded amount, unlike retMovValue and retNetSale, which round first.
        getReceipt().getRecRow().setGrosSale(currEODValue.doubleValue());
    }

    public void retItemDetails() {
    }

    public void retMarkdown() {
        double markdown = 0;
        getReceipt().getRecRow().setMarkDown(markdown);
    }

    public void retMovValue() {
        double movValue = 0;
        movValue = currEODValue.round().doubleValue();
        getReceipt().getRecRow().setMovValue(movValue);
    }

    public void retNetSale() {
        double netSale = 0;
        int qta = 1;
        if (currEODValue.round().doubleValue() < 0) qta = -1;
        netSale = currEODValue.round().doubleValue();
        getReceipt().getRecRow().setNetSale(netSale);
    }

    public void retPaymentAmount() {
        ArmCurrency val = currEODValue;
        getReceipt().getRecPay().setAmount(val.doubleValue());
    }

    public void retPaymentCashCode() {
        String code = currEODKey;
        getReceipt().getRecPay().setPaymentCashCode(code);
    }

    public void retPaymentCode() {
        String code = currEODKey;
        getReceipt().getRecPay().setPaymentCode(code);
    }

    public void retPaymentExchange() {
        // sempre 1
        getReceipt().getRecPay().setExchange("1");
    }

    public void retPaymentProg() {
        getReceipt().getRecPay().setProgPay(currPayN);
    }

    public void retProductDescr() {
        String description = currEODKey;
        getReceipt().getRecRow().setItemDescription(description);
    }

    public void retProgRow() {
        getReceipt().getRecRow().setProgRow(currRowN);
    }

    public void retQta() {
        int qta = 1;
        // The quantity carries only the sign: -1 for a negative amount, otherwise 1, zero
        // included.
        if (currEODValue.doubleValue() < 0) qta = -1;
        getReceipt().getRecRow().setQta(qta);
    }

    public void retSalePrice() {
        double salePrice = 0;
        salePrice = currEODValue.doubleValue();
        getReceipt().getRecRow().setSalePrice(salePrice);
    }

    public void retSaleType() {
        String code = "EOD";
        getReceipt().getRecHead().setSaleType(code);
    }

    public void retSoc_shop_code() {
        String code = shop;
        getReceipt().getRecHead().setSoc_shop_code(code);
    }

    public void retTransaction() {
        String id = "";
        getReceipt().getRecHead().setTransaction(id);
    }

    public void setdocumentContainer(ReceiptContainer document) {
        setReceipt(document);
    }

    /**
     * WrapperForEODZ2 is tested before WrapperForEODZ because a WrapperForEODZ2 is also a
     * WrapperForEODZ (DecodeEODtxn assigns one to a WrapperForEODZ field). In the reverse order it
     * would take the other branch. Any other object leaves every field except EODType unchanged.
     */
    public void setModel(int type, Object mod) {
        EODType = type;

        if (mod instanceof CMSEODReport) {
            CMSEODReport infoEOD = (CMSEODReport) mod;
//          eod da composite
            balanceEOD = infoEOD.getTrialBalance();
            shop = infoEOD.getStore();
            cashier = infoEOD.getOperator();
            // Here the currency comes from the sale total's currency type, while the wrapper
            // branches use the store's currency.
            currency = infoEOD.getSaleTotal().getCurrencyType().getCode();
        } else if (mod instanceof WrapperForEODZ2) {
//          eod wrapper 
            balanceEOD                          = ((WrapperForEODZ2)mod).getReport().getTrialBalance(); 
            WrapperForEODZ2 infoEOD             = (WrapperForEODZ2)mod;
            shop                                = infoEOD.getStore().getId();
            cashier                             = infoEOD.getTheOperator().getId();           
            currency	                        = infoEOD.getStore().getCurrencyType().getCode();            
        } else if (mod instanceof WrapperForEODZ) {
//          eod da vecchia spif
//          eod wrapper 
            balanceEOD                          = ((WrapperForEODZ)mod).getTrialBalance();       
            WrapperForEODZ infoEOD              = (WrapperForEODZ)mod;
            shop                                = infoEOD.getStore().getId();
            cashier                             = infoEOD.getTheOperator().getId();           
            currency	                        = infoEOD.getStore().getCurrencyType().getCode();            
        }        
    }

    /**
     * Rows carry no tax or VAT rate of their own; the rate appears only in the row label.
     */
    public void setTax() {
        double tax = 0;
        getReceipt().getRecRow().setTax(tax);
    }

    public void setVat() {
        double vatRate = 0;
        getReceipt().getRecRow().setVat(vatRate);
    }    
}
