/*
 * Lays out a send-sale ticket. The title opens the receipt, and the customer details are framed by
 * dash rows. The shipping block (recipient, address lines, phone and instructions) is printed
 * once, with the first item row. The infoSendSale field holds that once-only state:
 * formatReceiptStartingInfo clears it and formatItemInfo sets it. The start call must therefore
 * come before each receipt's rows, or a later receipt prints no shipping block.
 */
package com.dalnoren.reports.receipt.layout;

import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Send sale receipt layout
 */
public class SendSaleLayout extends SimpleLayout {
    private String addressDescr = null;
    /**
     * Row whose shipping details have already been printed for the current receipt; it stays null
     * until the first item row arrives.
     */
    private ReceiptRow infoSendSale = null;
    private String instructionDescr = ArmConfig.translate(
        "SHIPINSTRUCTION", "Instructions:");
    private String shiptoDescr = null;

    public SendSaleLayout() {
        this.addressDescr = ArmConfig.translate("SHIPADDRESS",
                "Address:");
        this.shiptoDescr = ArmConfig.translate("SHIPTO", "Ship to:");
        this.setTicketDescr(ArmConfig.translate("SENDSALETITLE",
                "SEND SALE TICKET"));
    }

    /**
     * Wraps the lines from HelperLayoutReceipt.customerDetail in dash rows. If there are no lines,
     * or a null is caught while reading the header, it returns an empty array.
     */
    public String[] formatCustomerInfo(ReceiptHeader head) {
        String[] custLines;
        List<String> textRows = new Vector<String>();

        try {
            ARMHashTable cHash = head.getCustomerDetails();
            custLines = HelperLayoutReceipt.customerDetail(cHash);

            if ((custLines != null) && (custLines.length > 0)) {
                textRows.add(0, "-----");
                textRows.addAll(Arrays.asList(custLines));
                textRows.add("-----");
            }
        } catch (NullPointerException nullExc) {
            this.getTracer().error("Null in info cliente");
        }

        return textRows.toArray(new String[0]);
    }

    public String[] formatItemInfo(ReceiptRow row) {
        List<String> textRows = new Vector<String>();

        // shipping info is printed only once, with the first row
        if (this.infoSendSale == null) {
            this.infoSendSale = row;
            textRows.addAll(Arrays.asList(this.formatSendSaleInfo(row)));
        }

        // Every later row returns an empty array, so those rows get no base item info either.
        return textRows.toArray(new String[0]);
    }

    public String[] formatReceiptStartingInfo(ReceiptHeader head) {
        List<String> textRows = new Vector<String>();
        textRows.add(this.getTicketDescr());
        // Clearing the marker lets the next item row print the shipping block again; unlike the
        // base class, no reprint block is added here.
        this.infoSendSale = null;

        return textRows.toArray(new String[0]);
    }

    /**
     * Builds the base item info, then a "Ship to:" row with the first and last name when either
     * exists, then the address label. After that come apartment, street, "zip city state", country
     * and phone rows, each only when non-empty, and then the instructions. Each part ends in a
     * space, so zip 20100 and city Milano give "20100 Milano ".
     */
    public String[] formatSendSaleInfo(ReceiptRow row) {
        List<String> textRows = new Vector<String>();
        textRows.addAll(Arrays.asList(super.formatItemInfo(row)));

        try {
            String textRow = new String();
            ARMHashTable cHash = row.getItemDetails();
            textRow = "";

            if (cHash.containsKey("shipfirstname")) {
                textRow = textRow + cHash.get("shipfirstname") + " ";
            }

            if (cHash.containsKey("shiplastname")) {
                textRow = textRow + cHash.get("shiplastname") + " ";
            }

            if (textRow.length() > 0) {
                textRows.add(this.shiptoDescr);
                textRows.add(textRow);
            }

            // The address label is added even when no address key is present.
            textRows.add(this.addressDescr);
            textRow = "";

            if (cHash.containsKey("shipapartment")) {
                textRow = textRow + cHash.get("shipapartment") + " ";
            }

            if (textRow.length() > 0) {
                textRows.add(textRow);
            }

            textRow = "";

            if (cHash.containsKey("shipaddress")) {
                textRow = textRow + cHash.get("shipaddress") + " ";
            }

            if (textRow.length() > 0) {
                textRows.add(textRow);
            }

            textRow = "";

            if (cHash.containsKey("shipzip")) {
                textRow = textRow + cHash.get("shipzip") + " ";
            }

            if (cHash.containsKey("shipcity")) {
                textRow = textRow + cHash.get("shipcity") + " ";
            }

            if (cHash.containsKey("shipstate")) {
                textRow = textRow + cHash.get("shipstate") + " ";
            }

            if (textRow.length() > 0) {
                textRows.add(textRow);
            }

            textRow = "";

            if (cHash.containsKey("shipcountry")) {
                textRow = textRow + cHash.get("shipcountry") + " ";
            }

            if (textRow.length() > 0) {
                textRows.add(textRow);
            }

            textRow = "";

            if (cHash.containsKey("shipphone")) {
                // The phone gets a "tel." prefix with no space and no trailing space.
                textRow = textRow + "tel." + cHash.get("shipphone");
            }

            if (textRow.length() > 0) {
                textRows.add(textRow);
            }

            textRow = "";

            if (cHash.containsKey("shipspecialinstuctions")) {
            	textRow = (String) cHash.get("shipspecialinstuctions");
            	textRows.add(this.instructionDescr);
            	textRows.add(textRow);
            }
        } catch (NullPointerException nullExc) {
            this.getTracer().error("Null in info sendsale");
        }

        
    	textRows.add("-----");

        return textRows.toArray(new String[0]);
    }
}
