/*
 * Decides whether a tax-free refund document may be issued and works out the refund amount it
 * needs. The document's line items are grouped by VAT ratio into running totals of VAT, net and
 * gross. Each ratio's gross total is then matched against the tax-free configuration list to get a
 * refund, and the refund is stored on the document. isPossible runs a chain of checks in a fixed
 * order (no VAT invoice, positive refund, non-EU country, real customer) and stops at the first
 * failure, recording its message as the explicit text. Whether printing is enabled comes from
 * configuration.
 */
package com.dalnoren.business.rules.fiscaldocuments;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.business.rules.ARMDocBusinessRule;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.TaxFree;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;

//--------------------------------------------------------------------------------------------------------------
public class ARMTaxFreeBusinessRules extends ARMDocBusinessRule {
    
    /** Creates a new instance of BusinessRules */
    public ARMTaxFreeBusinessRules() {
    }
    
    //--------------------------------------------------------------------------------------------------------------
    private static double computeRefund(TaxFree tf, ArrayList taxFreeList) {
        // Builds the refund by taking the VAT-ratio totals one ratio at a time, finding the first
        // configuration that fits, and summing the per-ratio refunds. The sum is written back onto
        // the document.
        double total_refund = 0;
        double refund = 0;
        TreeMap tvaTotals = computeVatTotals(tf);
        
        // The map is consumed by removing its first key at the end of each pass, so ratios are
        // visited in ascending order and the loop ends when the map is empty.
        for (; !tvaTotals.isEmpty(); ) {
            Double tvaRatio = null;
            ArmCurrency totTvaAmount = null;
            ArmCurrency totNetAmount = null;
            ArmCurrency totGrossAmount = null;
            Hashtable totals = null;
            
            // Stays 0 when no configuration matches this ratio, so that ratio adds nothing to the
            // total.
            double currRefund = 0;
            
            tvaRatio = (Double)tvaTotals.firstKey();
            totals = (Hashtable)tvaTotals.get(tvaRatio);
            totTvaAmount = (ArmCurrency)totals.get("TVA");
            totNetAmount = (ArmCurrency)totals.get("NET");
            totGrossAmount = (ArmCurrency)totals.get("GROSS");
            
            // Configurations are tried in list order, and the break below makes the first one that
            // passes every test the only one used for this ratio.
            for (int i = 0; i < taxFreeList.size(); i++) {
                TaxFree taxF = (TaxFree)taxFreeList.get(i);
                Double ratio = taxF.getRatio();
                Date docDate = tf.getFiscalDate();
                Date startDate = taxF.getStartDate();
                String docShop = tf.getStoreCode();
                String taxShop = taxF.getStoreCode();
                
                ArmCurrency netMinValue = taxF.getNetMinVal();
                ArmCurrency grossMinValue = taxF.getGrossMinValue();
                ArmCurrency minPrice = taxF.getMinPrice();
                ArmCurrency maxPrice = taxF.getMaxPrice();
                ArmCurrency minAmount = taxF.getMinAmount();
                ArmCurrency maxAmount = taxF.getMaxAmount();
                
                String refundPercentage = taxF.getRefundPercentage();
                String commission = taxF.getCommission();
                
                // A missing fiscal date or start date is replaced by the current time before the
                // date comparison.
                if (docDate == null) {
                    docDate = new Date();
                }
                
                if (startDate == null) {
                    startDate = new Date();
                }
                // A configuration applies only to the document's own store and only if the
                // document is dated on or after the configuration's start date.
                if(docShop.equals(taxShop) && !docDate.before(startDate))
                    if (tvaRatio.compareTo(ratio) == 0) {
                        try {
                            // All three bounds are inclusive, and they are checked against the
                            // gross total of this ratio only, not the whole document.
                            if (totGrossAmount.greaterThanOrEqualTo(minPrice) &&
                            totGrossAmount.lessThanOrEqualTo(maxPrice) &&
                            totGrossAmount.greaterThanOrEqualTo(grossMinValue)) {
                                // The commission string is read as a fixed amount, with a comma
                                // accepted as the decimal separator ("2,50" becomes 2.5).
                                if (commission != null && commission.length() > 0) {
                                    double val = new java.math.BigDecimal(commission.replace(',', '.')).doubleValue();
                                    
                                    currRefund = val;
                                }
                                // When a percentage is present it replaces any commission. For
                                // example, a gross of 200.00 with "12,5" gives 200 / 100 * 12.5 =
                                // 25.0.
                                if (refundPercentage != null && refundPercentage.length() > 0) {
                                    double perc = new java.math.BigDecimal(refundPercentage.replace(',','.')).doubleValue();
                                    currRefund = (totGrossAmount.doubleValue() / 100.00) * perc;
                                }
                                // The scan stops at the first configuration whose bounds fit, even
                                // when it has neither a commission nor a percentage, which leaves
                                // the refund for this ratio at 0.
                                break;
                            }
                        }
                        
                        catch(CurrencyException cex) {
                            // On a comparison failure this configuration is skipped and the scan
                            // moves on to the next one.
                            getTracer().error("Currency ex in compare");
                        }
                    }
                    
            }
            total_refund += currRefund;
            tvaTotals.remove(tvaRatio);
        }
        
        // hasRefund reads this stored amount, which is how isPossible sees the result of this
        // computation.
        tf.setRefundAmount( new ArmCurrency(total_refund));
        
        return total_refund;
        
    }
    
   // --------------------------------------------------------------------------------------------------------------
    private static TreeMap computeVatTotals(TaxFree tf) {
        
        // Maps each VAT ratio (a Double key in a TreeMap) to a Hashtable holding the "TVA", "NET"
        // and "GROSS" totals for the lines with that ratio.
        TreeMap totaliTva = new TreeMap();
        Hashtable totals = null;
        
        Double tvaRatio = null;
        ArmCurrency totTvaAmount = null;
        ArmCurrency totNetAmount = null;
        ArmCurrency totGrossAmount = null;
        
        String exemption = null;
        
        Item item = null;
        Enumeration brwRows = tf.getLineItems();
        
        while (brwRows.hasMoreElements()) {
            POSLineItem row = (POSLineItem)brwRows.nextElement();
            
            ArmCurrency tvaRow = new ArmCurrency(0.0);
            ArmCurrency netRow = new ArmCurrency(0.0);
            ArmCurrency grossRow = new ArmCurrency(0.0);
            int qta = 0;
            // A line with no item falls into the 0 ratio bucket.
            tvaRatio = new Double(0);
            qta = row.getQuantity();
            
            item = row.getItem();
            
            if (item != null)
                tvaRatio = item.getVatRate();
            
            // Any non-empty tax exemption id forces the line into the 0 ratio bucket, whatever the
            // item's rate.
            exemption = row.getTaxExemptId();
            if (exemption != null && exemption.length() > 0)
                tvaRatio = new Double(0);
            
            // Rates above 1 are treated as percentages and turned into fractions (22 becomes
            // 0.22). Values of 1 or less are kept as they are.
            if (tvaRatio > 1)
                tvaRatio = new Double(tvaRatio.doubleValue() / 100.00);
            
            tvaRow = (ArmCurrency)row.getExtendedVatAmount();
            
            // Net is the extended net amount minus the extended VAT, rounded. If that subtraction
            // fails, the item's retail price is used instead.
            try {
                ArmCurrency tax = row.getExtendedVatAmount();
                netRow = (row.getExtendedNetAmount().subtract(tax)).round();
            }
            
            catch(com.zentelio.cr.currency.CurrencyException cex) {
                netRow = (ArmCurrency)row.getItemRetailPrice();
            }
            
            // Both net and gross are multiplied by the line quantity before they are added to the
            // bucket.
            netRow = netRow.multiply(qta);
            grossRow = (row.getNetAmount()).multiply(qta);
            
            // If the ratio already has a bucket, the row is added to its totals. Otherwise the
            // row's values start a new bucket.
            if (totaliTva.containsKey(tvaRatio)) {
                totals = (Hashtable)totaliTva.get(tvaRatio);
                totTvaAmount = (ArmCurrency)totals.get("TVA");
                totNetAmount = (ArmCurrency)totals.get("NET");
                totGrossAmount = (ArmCurrency)totals.get("GROSS");
                totaliTva.remove(tvaRatio);
                
                try {
                    totTvaAmount = totTvaAmount.add((ArmCurrency)tvaRow);
                    totNetAmount = totNetAmount.add((ArmCurrency)netRow);
                    totGrossAmount = totGrossAmount.add((ArmCurrency)grossRow);
                }
                
                catch(com.zentelio.cr.currency.CurrencyException cex) {
                    // If an addition fails, the totals keep whatever sums were reached before the
                    // failure and are still stored back below.
                    getTracer().error("Currency ex in computeTva");  
                }
                
            } else {
                
                totTvaAmount = tvaRow;
                totNetAmount = netRow;
                totGrossAmount = grossRow;
                
            }
            
            // A new Hashtable replaces the bucket on every row. The "TVA", "NET" and "GROSS" keys
            // are the ones computeRefund reads.
            totals = new Hashtable();
            totals.put("TVA", totTvaAmount);
            totals.put("NET", totNetAmount);
            totals.put("GROSS", totGrossAmount);
            
            totaliTva.put(tvaRatio, totals);
            
        }
        
        return totaliTva;
        
    }
    
    // --------------------------------------------------------------------------------------------------------------
    private static boolean hasRefund(TaxFree document) {
        // Returns true only when the stored refund amount is strictly greater than zero.
        boolean retValue = false;
        ArmCurrency zero = new ArmCurrency(0.0);
        
        try {
            // A missing refund amount raises NullPointerException here, which is logged and leaves
            // the result false.
            retValue = document.getRefundAmount().greaterThan(zero);
        }
        
        catch(NullPointerException npe) {
            (new AutoTracer(class$0 != null ? class$0 :(class$0 = com.dalnoren.business.rules.fiscaldocuments.ARMTaxFreeBusinessRules.class))).error("Null sul refund");
        }
        
        catch(CurrencyException cex) {
            (new AutoTracer(class$0 != null ? class$0 :(class$0 = com.dalnoren.business.rules.fiscaldocuments.ARMTaxFreeBusinessRules.class))).error("Currency ex in refund");
        }
        
        return retValue;
        
    }
    
    private static boolean isNationAllowed( TaxFree document, ArrayList taxFreeList ) {
        // Allows the document only when its country code is not in the EU country map. A new
        // UECountryManager is built on each call, so the map is reloaded every time.
        boolean retValue = true;
        String cliCountry = "";
        UECountryManager countryManager = null;
        
        cliCountry = document.getCountry();
        
        countryManager = new UECountryManager();
        retValue = !countryManager.isUECountry(cliCountry);
        
        return retValue;
    }
    
    //--------------------------------------------------------------------------------------------------------------    
    public boolean isPossible(com.zentelio.cs.fiscaldocument.TaxFree document, java.util.ArrayList taxFreeList) {
        // Each check runs only if every earlier one passed. The first failure sets the explicit
        // text, logs it and decides the result.
        boolean retValue = true;
        String className = "ARMTaxFreeBusinessRules";
        String methodName = "isPossible";
        String keyName = new StringBuffer(className).append(".").append(methodName).toString();
        
        if (retValue) {
            // A document that already has a VAT invoice cannot also get a tax-free document.
            retValue = (!hasVatInvoiceDocument(document));
            if (!retValue) {
                this.setExplicitText("Business rule violated: possiede fattura");
                getTracer().info(getExplicitText());
            }
        }
        
        if (retValue) {
            
            // The refund is computed only when none is stored yet, so an amount that is already
            // positive is kept and not recomputed.
            if (!hasRefund(document))
                computeRefund(document, taxFreeList);
            // Checked again after computing, so a refund of 0 (no matching configuration) rejects
            // the document.
            retValue = hasRefund(document);
            if (!retValue) {
                this.setExplicitText("Business rule violated: rimborso insufficiente");
                getTracer().info(getExplicitText());
            }
            
        }
        
        if (retValue) {
            
            // Rejects customers whose country is in the EU country map.
            retValue = isNationAllowed(document, taxFreeList);
            if (!retValue) {
                this.setExplicitText("Business rule violated: nazione non ammessa");
                getTracer().info(getExplicitText());
            }
        }
        
        if (retValue) {
            
            // Dummy and default customers are rejected in two separate steps, so the explicit text
            // tells which case failed.
            retValue = (!ARMCustomerBR.isDummy(document.getTxn().getCustomer()));
            if (!retValue) {
                this.setExplicitText("Business rule violated: dummy customer");
                getTracer().info(getExplicitText());
            }
        }
        
        if (retValue) {
            
            retValue = (!ARMCustomerBR.isDefault(document.getTxn().getCustomer()));
            if (!retValue) {
                this.setExplicitText("Business rule violated: default customer");
                getTracer().info(getExplicitText());
            }
        }
        
        return retValue;
        
    }

    //--------------------------------------------------------------------------------------------------------------
    public boolean isPossible(FiscalDocument document, ArrayList taxFreeList, int mode_type) {
        // The list is passed through and mode_type is ignored. A document that is not a TaxFree
        // fails the cast with ClassCastException.
        return isPossible((TaxFree)document, taxFreeList);
    }

    //--------------------------------------------------------------------------------------------------------------
    /**
     * This method can be use to activate or deactivate printing activity
     * @param document
     * @return
     */
    public static boolean isPrintable(TaxFree document) {
        // Printing is on by default and is overridden only when the key
        // "ARMTaxFreeBusinessRules.isPrintable" exists in ArmConfig.
        boolean retValue = true;
        String className = "ARMTaxFreeBusinessRules";
        String methodName = "isPrintable";
        String keyName = new StringBuffer(className).append(".").append(methodName).toString();
        
        if (ArmConfig.hasValue(keyName)) {
            String cfgValue = ArmConfig.getValue(keyName);
            // Boolean(String) yields true only for "true" in any letter case. Any other configured
            // value turns printing off.
            retValue = new Boolean(cfgValue).booleanValue();
        }
        
        return retValue;
    }
   
    /**
     * Caches the class object passed to the AutoTracer in hasRefund. It is filled on first use.
     */
    static Class class$0;
   
}
