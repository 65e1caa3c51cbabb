package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cr.pos.Reduction;
import com.zentelio.cr.telephone.Telephone;
import com.zentelio.cs.address.Address;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.customer.CreditHistory;
import com.zentelio.cs.customer.DepositHistory;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.util.HistoryComparator;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * Static helpers for the receipt decoders: they collect address, customer and
 * item details into ARMHashTable objects and sum the reductions of a row.
 */

public class HelperDecodingReceipt {

    /**
     * Collects the details of an address.
     * @param currAddress the address to read, may be null
     * @return ArmHashTable the address details, empty if the address is null
     */
    public static ARMHashTable addressDetail(Address currAddress) {
        // The "address" key joins addressline1 and addressline2 with no separator: "A" and "B"
        // give "AB", and a null line is written as "null".
        ARMHashTable details = new ARMHashTable();

        // A null address yields an empty table. Phone keys are added only for phones that exist,
        // so callers must allow them to be missing.
        if (currAddress != null) {
            Telephone currPhone = null;

            // Get the data from the Address object
            details.put("addressline1", currAddress.getAddressLine1());
            details.put("addressline2", currAddress.getAddressLine2());
            details.put("zipcode", currAddress.getZipCode());
            details.put("city", currAddress.getCity());
            // The state is stored under the "county" key.
            details.put("county", currAddress.getState());
            details.put("country", currAddress.getCountry());

            currPhone = currAddress.getPrimaryPhone();
            if (currPhone != null)
                details.put("primaryphone", currPhone.getFormattedNumber());
            currPhone = currAddress.getSecondaryPhone();
            if (currPhone != null)
                details.put("secondaryphone", currPhone.getFormattedNumber());
            currPhone = currAddress.getTernaryPhone();
            if (currPhone != null)
                details.put("ternaryphone", currPhone.getFormattedNumber());

            // Finally retrive the current formatted address, the addressline1 and addressline2
            details.put("address", new StringBuffer(String.valueOf(currAddress.getAddressLine1())).
                                              append(currAddress.getAddressLine2()).toString());
        } // end if

        return details;
    }

    /**
     * Collects the CMS specific details of a customer, including the details of its
     * primary address or, if missing, of its first address.
     * @param currCustomer the customer to read, may be null
     * @return ArmHashTable the customer details, empty if the customer is null
     */
    public static ARMHashTable customerDetail(CMSCustomer currCustomer) {

        ARMHashTable details = new ARMHashTable();

        if (currCustomer != null) {

            CMSCustomer currCMSCustomer = currCustomer;
            Address currAddress = null;
            List lAddress = null;

            //
            // Retrieve other CMS customer desired information and
            // add them as custom fields
            //
            details.put("title", currCMSCustomer.getTitle());
            details.put("vatnumber", currCMSCustomer.getVatNumber());

            details.put("fiscalcode", currCMSCustomer.getFiscalCode());

            // Set the address as the primary address
            currAddress = currCMSCustomer.getPrimaryAddress();

            // If no primary address was found, look for other
            if (currAddress == null) {

                // The primary address comes first, otherwise the first entry of getAddresses.
                // getAddresses must return a list, not null, because isEmpty is called on it. With
                // no address at all, only title, vatnumber and fiscalcode are set.
                lAddress = currCMSCustomer.getAddresses();

                if (!lAddress.isEmpty()) {
                    currAddress = (Address) lAddress.get(0);
                } // end if

            } // end if

            // addressDetail(null) returns an empty table, so putAll adds nothing in that case.
            ARMHashTable addrDetails = HelperDecodingReceipt.addressDetail(currAddress);

            // Get the details for the current address
            details.putAll(addrDetails);

        } // end if

        return details;
    }

    /**
     * Collects the details of a customer. For a CMSCustomer the CMS specific details
     * are added, otherwise the address data of the generic Customer object.
     * @param currCustomer the customer to read, may be null
     * @return ArmHashTable the customer details, empty if the customer is null
     */
    public static ARMHashTable customerDetail(Customer currCustomer) {

        // The overload is chosen by the static type. A caller holding a Customer reference lands
        // here even when the object is a CMSCustomer.
        ARMHashTable details = new ARMHashTable();

        if (currCustomer != null) {

            // Retrieve the raw customer object
            details.put("raw_object", currCustomer);

            details.put("lastname", currCustomer.getLastName());
            details.put("firstname", currCustomer.getFirstName());
            details.put("email", currCustomer.getEMail());
            details.put("birthdate", currCustomer.getBirthDate());

            // In case we are dealing with a CMSCustomer extract more details from the object
            if (currCustomer instanceof CMSCustomer) {

                // The cast is required. Without it the call would resolve to this same method and
                // recurse without end.
                details.putAll(HelperDecodingReceipt.customerDetail((CMSCustomer) currCustomer));

            } // end if
            else {

                // Extract as many info as possible from the generic Customer object
                // in this case: the address
                details.put("address", currCustomer.getAddress());
                // Here "address" comes from the Customer itself; the CMS branch builds it from an
                // Address instead.
                details.put("zipcode", currCustomer.getZipCode());
                details.put("city", currCustomer.getCity());
                details.put("county", currCustomer.getState());
                details.put("country", currCustomer.getCountry());

            } // end else

            // Get the phones, if present
            if (currCustomer.getTelephone() != null) {
                // Phone keys come last and are added only when the phone exists.
                details.put("telephone", currCustomer.getTelephone().getFormattedNumber());
            } // end if

            if (currCustomer.getAlternateTelephone() != null) {
                details.put("alternatetelephone",
                            currCustomer.getAlternateTelephone().getFormattedNumber());
            } // end if

        } // end if

        return details;
    }

    /**
     * Collects the details of an item.
     * @param currCMSItem the item to read, may be null
     * @return ArmHashTable the item details, empty if the item is null
     */
    public static ARMHashTable itemDetail(CMSItem currCMSItem) {

        // Instantiate the return object
        ARMHashTable details = new ARMHashTable();

        if (currCMSItem != null) {

            // Fill all the slots of the abstract object with the data
            details.put("barcode", currCMSItem.getBarCode());
            details.put("description", currCMSItem.getDescription());

            details.put("model", currCMSItem.getModel());
            details.put("fabric", currCMSItem.getFabric());
            // The "color" key holds the color id.
            details.put("color", currCMSItem.getColorId());
            details.put("variant", currCMSItem.getVariant());

            details.put("year", currCMSItem.getForTheYear());
            details.put("season", currCMSItem.getSeason());
            details.put("brand", currCMSItem.getBrand());
            details.put("gender", currCMSItem.getGender());
            details.put("category", currCMSItem.getCategory());

            details.put("supplierid", currCMSItem.getSupplierId());

        } // end if

        return details;
    }

    /**
     * Sums the reductions of a row whose reason does not contain "RIBASSO".
     * @param currRow the row to read
     * @return ArmCurrency the total discount of the row
     * @throws CurrencyException if the amounts cannot be added
     */
    public static ArmCurrency rowDiscount(POSLineItem currRow)
            throws CurrencyException {

        // Example: reductions of 10.00 with reason "PROMO" and 5.00 with reason "RIBASSO X" give
        // 10.00 here and 5.00 in rowMarkdown.
        double discount = 0;
        ArmCurrency currDisc = new ArmCurrency(0.0);
        ArmCurrency totalDisc = new ArmCurrency(0.0);

        // Retrieve the line item details
        Enumeration dettLines = currRow.getLineItemDetails();

        // Loop through the details
        while (dettLines.hasMoreElements()) {

            // Get the transaction line item detail
            POSLineItemDetail detLine = (POSLineItemDetail) dettLines.nextElement();

            // Loop throught the sub reductions on the item
            Reduction[] reduc = detLine.getReductionsArray();
            String reason = "";

            // Cycles all the reductions in order to get the truly discount associated
            for (int i=0; i<reduc.length; i++) {
                reason = reduc[i].getReason();
                // The test is a case-sensitive substring match, and every reason must be non-null.
                if (reason.indexOf("RIBASSO") < 0) {
                    currDisc = (ArmCurrency)reduc[i].getAmount();
                    totalDisc = totalDisc.add(currDisc);
                    discount += (reduc[i]).getAmount().round().doubleValue();
                } // end if
            } // end for

        } // end for POSLineItemDetail detLine

        return totalDisc;

    }

    /**
     * Sums the reductions of a row whose reason contains "RIBASSO".
     *
     * @param currRow the row to read
     * @return ArmCurrency the total markdown of the row
     * @throws CurrencyException if the amounts cannot be added
     */
    public static ArmCurrency rowMarkdown(POSLineItem currRow)
            throws CurrencyException {

        double markdown = 0;
        ArmCurrency currMark = new ArmCurrency(0.0);
        ArmCurrency totalMark = new ArmCurrency(0.0);

        // Retrieve the line item details
        Enumeration dettLines = currRow.getLineItemDetails();

        // Loop through the details
        while (dettLines.hasMoreElements()) {

            // Get the transaction line item detail
            POSLineItemDetail detLine = (POSLineItemDetail) dettLines.nextElement();

            // Loop throught the sub reductions on the item
            Reduction[] reduc = detLine.getReductionsArray();
            String reason = "";

            // Cycles all the reductions in order to get the markdowns
            for (int i=0; i<reduc.length; i++) {
                reason = reduc[i].getReason();
                // This is the exact complement of the rowDiscount test, so every reduction lands
                // in exactly one of the two totals.
                if (reason.indexOf("RIBASSO") >= 0) {
                    currMark = (ArmCurrency)reduc[i].getAmount();
                    totalMark = totalMark.add(currMark);
                    markdown += (reduc[i]).getAmount().round().doubleValue();
                } // end if
            } // end for

        } // end for POSLineItemDetail detLine
        return totalMark;

    }

    /**
     * Sums the discounts and the markdowns of a row.
     * @param currRow the row to read
     * @return ArmCurrency the sum of all the reductions of the row
     */
    public static ArmCurrency rowAllDiscounts(POSLineItem currRow) throws CurrencyException
    {
        // Because the two filters split the reductions, this is the sum of every reduction on
        // every detail of the row. A row with no details gives 0.0.
        ArmCurrency discounts = new ArmCurrency(0.0);
        discounts = discounts.add(HelperDecodingReceipt.rowDiscount(currRow));
        discounts = discounts.add(HelperDecodingReceipt.rowMarkdown(currRow));

        return discounts;
    }


    /**
     * Sorts the deposit histories with a HistoryComparator.
     * @param deposits is a DepositHistory Array
     * @return the sorted DepositHistory Array
     */
    protected static DepositHistory[] sortHistory(DepositHistory[] deposits)
    {
        // Sorts the given array in place and returns that same array. Arrays.sort on objects is
        // stable, so equal entries keep their order. A null array throws NullPointerException.
        Arrays.sort(deposits, new HistoryComparator());

        return deposits;
    }
    
    /**
     * Sorts the credit histories with a HistoryComparator.
     * @param credits is a CreditHistory Array
     * @return the sorted CreditHistory Array
     */
    protected static CreditHistory[] sortHistory(CreditHistory[] credits)
    {
        // Same in-place, stable sort as for the deposits.
        Arrays.sort(credits, new HistoryComparator());

        return credits;
    }
}
