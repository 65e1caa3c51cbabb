package com.dalnoren.business.rules;

import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.utils.ArmConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <p>Returns boolean value of a bunch of rules
 * isFiscalTicket is true if the ticket has fiscal data
 */
public class ARMreceiptBR {


    /**
     * A reprint is never fiscal. Otherwise the sale type must equal, case-sensitively, one of the
     * configured types, or "SCF" when none are configured.
     */
    public static boolean isFiscalTicket(ReceiptHeader head) {
        boolean retValue = false;
        // tipi di vendita fiscali (default: SCF)
        String[] sSCF = {"SCF"};

        //must not be a reprint 

        if (!isReprintTicket(head)) {
            
            //look up for a cfg for receipt types
            if (ArmConfig.hasGlobalValue("FISCAL_RECEIPT_TYPE")) {
                List types = new Vector();
                String codes = ArmConfig.getValue("FISCAL_RECEIPT_TYPE");
                // Separators are comma, space, semicolon and tab, so "SCF, SCV" gives SCF and SCV.
                // A value with no tokens leaves the list empty and the result false.
                StringTokenizer st =
                    new StringTokenizer(codes, ", ;\t");
                while (st.hasMoreTokens()) {
                    String code = st.nextToken();
                    types.add(code);
                }
                sSCF = (String[]) types.toArray(new String[0]);
            }

            // A null sale type throws NullPointerException below.
            String saleType = head.getSaleType();


            for (int i = 0; i < sSCF.length; i++) {
                if (saleType.equals(sSCF[i])) {
                    retValue |= true;
                }
            }
            return retValue;
        }
        else {
            return retValue;
        }
    }
    
    /**
     * The method checks if the ticket already has fiscal data and is a reprint one.
     * @param head : ReceiptHeader
     */
    public static boolean isReprintTicket(ReceiptHeader head) {
        boolean retValue = false; 
        
        
        SimpleDateFormat dtCmp = new SimpleDateFormat("yyyyMMdd");
        
        // iff receiptheader already has a not 0 fiscalnumber;
        String fiscNum = head.getFiscprog();
        // fiscprog must be numeric. "000" counts as unset, while an empty or non-numeric value
        // throws NumberFormatException.
        if (fiscNum != null && Integer.parseInt(fiscNum) != 0) {
            retValue = true;
        }
        // iff fiscalDate is not today;
        Date fiscDate = head.getFiscDateTime();
        if (!retValue && fiscDate != null){
            // Compares calendar days in the default time zone, so a fiscal date on any other day,
            // earlier or later, marks a reprint.
            retValue = !(dtCmp.format(fiscDate).equals(dtCmp.format(new Date())));
        }
        return retValue;
    }

}
