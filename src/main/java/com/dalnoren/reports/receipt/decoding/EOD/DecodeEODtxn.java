/*
 * Turns an end-of-day report's transaction totals into receipt rows, plus one grand-total row.
 * setModel records the store, operator, currency and trial balance from one of three model types
 * and keeps a wrapper in infoEODZ. CreateReceiptRows reads the totals table from that wrapper and,
 * for each entry, sets currEODKey and currEODValue, calls mapRow, and folds the entry into a
 * running CMSEODNonDepositTotal that is mapped last. The row ret methods read currEODValue, so
 * they describe the entry set just before each mapRow call. CreateReceiptRows therefore needs
 * setModel to have received a WrapperForEODZ or WrapperForEODZ2.
 */
package com.dalnoren.reports.receipt.decoding.EOD;

import com.dalnoren.reports.ArmReceiptDocConst;
import com.dalnoren.reports.receipt.decoding.ArmDecoder;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ;
import com.dalnoren.reports.receipt.decoding.WrapperForEODZ2;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cs.eod.CMSEODNonDepositTotal;
import com.zentelio.cs.eod.CMSEODReport;
import com.zentelio.cs.readings.CMSTrialBalance;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Decodifica fiscale per chiusura giornaliera
 *
 */

public class DecodeEODtxn extends ArmDecoder implements ArmReceiptDocConst {



    private CMSTrialBalance balanceEOD                  = null;
    private String	        cashier         	        = "";
    private String	        currency	        	    = "";	    
    private String          currEODKey                  = null;
    /**
     * Current entry's total: one value from the table while looping, then the built grand total
     * for the last row.
     */
    private CMSEODNonDepositTotal currEODValue          = null;
    private int		        EODType               		= 20; // tipo di tracciatura dell' eod
    /**
     * infoEODX holds the report object and infoEODZ holds the wrapper. Only infoEODZ is read, by
     * CreateReceiptRows and retTransaction.
     */
    private CMSEODReport    infoEODX                    = null; 
    private WrapperForEODZ  infoEODZ                    = null; 

    private String          shop                = "";
    private String          eodDescr			= "Z - CLOSE";
    
    public DecodeEODtxn() {}
    public void Armreceipt() {
        eodDescr	        = ArmConfig.translate("EODZ", "Z - CLOSE");
    }
    public void CreateReceiptHeader() {
        mapHead();
    }
    
    public void CreateReceiptPays() {
    }
    
    public void CreateReceiptRows() {
       String totalDescr        = ArmConfig.translate("TOTAL", "TOTAL");
       Enumeration tkLines      = null;
       // The grand total starts at zero count and zero amounts and is labelled with the translated
       // TOTAL text, which is also the key of the final row.
       CMSEODNonDepositTotal generalTotal = new CMSEODNonDepositTotal();
       generalTotal.setTypeCode(totalDescr);
       generalTotal.setMediaCount(0);
       generalTotal.setEODTotal(new ArmCurrency(0.00));
       generalTotal.setReportedEODTotal(new ArmCurrency(0.00));
       
       
       Hashtable EODTransactionTotals = infoEODZ.getEODTransactionTotals();
       // Hashtable key order is not defined, so the per-entry rows come out in no fixed order;
       // only the grand-total row is always last.
       tkLines = EODTransactionTotals.keys();
       while(tkLines.hasMoreElements()) {
           currEODKey = (String) tkLines.nextElement();
           currEODValue = (CMSEODNonDepositTotal) EODTransactionTotals.get(currEODKey);
           // The row is mapped before the entry is added to the total, so an entry whose sum fails
           // still gets its own row.
           mapRow();
           try {
               // The sums are built in locals and written back only after all three succeed, so an
               // entry that throws adds nothing to the grand total. For example, entries with
               // count 3 / 30.00 and count 2 / 20.00 give a total row with count 5 and 50.00.
               int qta = generalTotal.getMediaCount();
               ArmCurrency tot = generalTotal.getEODTotal();
               ArmCurrency rep = generalTotal.getReportedEODTotal();
               
               qta += currEODValue.getMediaCount();
               tot = tot.add(currEODValue.getEODTotal());
               rep = rep.add(currEODValue.getReportedEODTotal());
               
               generalTotal.setMediaCount(qta);
               generalTotal.setEODTotal(tot);
               generalTotal.setReportedEODTotal(rep);
               
               
           } catch (NullPointerException e) {
               // A null entry or null amount ends up here; it is logged and the loop goes on with
               // the next key.
               getTracer().error("Null ex in total");
           } catch (CurrencyException e) {
               getTracer().error("Currency ex in total");
           }    
       }
       
       currEODKey           = totalDescr;   // codice
       currEODValue         = generalTotal; // totale
       mapRow();
    }

    public void retAssociateCode() {
        String associate = "";
        getReceipt().getRecRow().setAssociateCode(associate);
    }

    public void retAssociateName() {
        String associate = "";
        // In this decoder the row's associate description is the operator id.
        associate = cashier;
        getReceipt().getRecRow().setAssociateDescr(associate);
    }

    public void retBarcode() {
        String barCode = "";
        getReceipt().getRecRow().setBarcode(barCode);
    }

    public void retCashier() {
        String code = cashier;
        String descr = cashier;
        getReceipt().getRecHead().setCashier(code);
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
        // Every row gets the same line cause type, "EOD0".
        int type = 0;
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
        // The gross sale is the entry's full, unrounded total, not a per-unit figure.
        double grosSale = currEODValue.getEODTotal().doubleValue();
        getReceipt().getRecRow().setGrosSale(grosSale);
    }

    public void retItemDetails() {
    }

    public void retMarkdown() {
        double markdown = 0;
        getReceipt().getRecRow().setMarkDown(markdown);
    }

    public void retMovValue() {
        double movValue = 0;
        // The movement value is rounded, while retPaymentAmount passes the unrounded total.
        movValue = currEODValue.getEODTotal().round().doubleValue();
        getReceipt().getRecRow().setMovValue(movValue);
    }

    public void retNetSale() {
        double netSale = 0;
        int qta = 0;
        // A media count of zero is treated as one so the division always has a non-zero divisor;
        // e.g. 30.00 over 3 media gives a rounded net sale of 10.00.
        qta = currEODValue.getMediaCount();
        if (qta == 0) qta = 1;
        netSale = currEODValue.getEODTotal().divide(qta).round().doubleValue();
        getReceipt().getRecRow().setNetSale(netSale);
    }

    public void retPaymentAmount() {
        ArmCurrency val = currEODValue.getEODTotal();
        getReceipt().getRecPay().setAmount(val.doubleValue());
    }

    public void retPaymentCashCode() {
        // The payment codes and the product description use the entry's own type code rather than
        // the table key.
        String code = currEODValue.getTypeCode();
        getReceipt().getRecPay().setPaymentCashCode(code);
    }

    public void retPaymentCode() {
        String code = currEODValue.getTypeCode();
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
        String description = currEODValue.getTypeCode();
        getReceipt().getRecRow().setItemDescription(description);
    }

    public void retProgRow() {
        getReceipt().getRecRow().setProgRow(currRowN);
    }

    public void retQta() {
        int qta = 1;
        // The same zero-to-one rule as in retNetSale and retSalePrice, so the quantity matches the
        // divisor used there.
        qta = currEODValue.getMediaCount();
        if (qta == 0) qta = 1;
        getReceipt().getRecRow().setQta(qta);
    }

    public void retSalePrice() {
        double salePrice = 0;
        // per unit, as retNetSale: the quantity times the sale price gives back the total
        int qta = currEODValue.getMediaCount();
        if (qta == 0) qta = 1;
        salePrice = currEODValue.getEODTotal().divide(qta).doubleValue();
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
        // Only the wrapper branches of setModel set infoEODZ, so after a CMSEODReport model on a
        // fresh instance the id stays empty.
        if (infoEODZ != null) {
            id = infoEODZ.getId();
        }    
        getReceipt().getRecHead().setTransaction(id);
    }

    public void setdocumentContainer(ReceiptContainer document) {
        setReceipt(document);
    }

    /**
     * WrapperForEODZ2 must be tested before WrapperForEODZ, because assigning it to the infoEODZ
     * field shows it is also a WrapperForEODZ. In the other order it would take the later branch
     * and infoEODX would be cleared. A model of none of the three types leaves the fields from any
     * earlier call.
     */
    public void setModel(int type, Object mod) {
        EODType = type;

        if (mod instanceof CMSEODReport) {
            CMSEODReport infoEOD = (CMSEODReport) mod;
//          eod da composite
            infoEODX   = infoEOD;
            balanceEOD = infoEOD.getTrialBalance();
            shop = infoEOD.getStore();
            cashier = infoEOD.getOperator();
            currency = infoEOD.getSaleTotal().getCurrencyType().getCode();
        } else if (mod instanceof WrapperForEODZ2) {
//          eod wrapper 
            WrapperForEODZ2 infoEOD             = (WrapperForEODZ2)mod;
            infoEODZ                            = infoEOD;
            infoEODX                            = infoEOD.getReport();
            balanceEOD                          = infoEODX.getTrialBalance();         
            shop                                = infoEOD.getStore().getId();
            cashier                             = infoEOD.getTheOperator().getId();           
            currency	                        = infoEOD.getStore().getCurrencyType().getCode();            
        } else if (mod instanceof WrapperForEODZ) {
//          eod da vecchia spif
//          eod wrapper 
            WrapperForEODZ infoEOD              = (WrapperForEODZ)mod;
            infoEODZ                            = infoEOD;
            // Clearing infoEODX keeps a report from an earlier WrapperForEODZ2 call from staying
            // attached.
            infoEODX                            = null;
            balanceEOD                          = infoEODZ.getTrialBalance();
            shop                                = infoEOD.getStore().getId();
            cashier                             = infoEOD.getTheOperator().getId();           
            currency	                        = infoEOD.getStore().getCurrencyType().getCode();            
        }        
    }

    /**
     * Rows carry zero tax and a zero VAT rate.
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
