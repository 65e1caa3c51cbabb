/*
 * Wraps one composite point-of-sale transaction and carries an optional list beside it. Nearly all
 * public methods pass their arguments straight to the wrapped transaction and return its result
 * unchanged, so the wrapper adds no state of its own to line items, totals, payments or dates. The
 * list is stored only through a constructor or setGifted and read only through getGifted; no
 * forwarding method looks at it. The transaction is fixed when the wrapper is built, so callers
 * construct it first and then drive the transaction entirely through the wrapper. Equality and
 * hash code are also taken from the wrapped transaction, so two wrappers around equal transactions
 * compare equal whatever lists they carry.
 */
package com.dalnoren.reports.receipt.decoding;

import com.zentelio.cr.appmgr.IApplicationManager;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.discount.Discount;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.CompositePOSTransaction;
import com.zentelio.cr.pos.LayawayLineItem;
import com.zentelio.cr.pos.LayawayTransaction;
import com.zentelio.cr.pos.MiscItem;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cr.pos.POSLineItemGrouping;
import com.zentelio.cr.pos.PaymentTransactionAppModel;
import com.zentelio.cr.pos.ReturnLineItem;
import com.zentelio.cr.pos.ReturnTransaction;
import com.zentelio.cr.pos.SaleLineItem;
import com.zentelio.cr.pos.SaleTransaction;
import com.zentelio.cr.pos.ShippingRequest;
import com.zentelio.cr.pos.SpecificItem;
import com.zentelio.cr.pricing.PriceEngine;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cr.store.Store;
import com.zentelio.cr.swing.AppModelFactory;
import com.zentelio.cr.transaction.IVoidTransaction;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.loyalty.Loyalty;
import com.zentelio.cs.loyalty.LoyaltyEngine;
import com.zentelio.cs.pos.ASISTxnData;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSConsignmentLineItem;
import com.zentelio.cs.pos.CMSNoSaleLineItem;
import com.zentelio.cs.pos.CMSPresaleLineItem;
import com.zentelio.cs.pos.CMSReservationLineItem;
import com.zentelio.cs.pos.ConsignmentTransaction;
import com.zentelio.cs.pos.NonFiscalNoSaleTransaction;
import com.zentelio.cs.pos.PresaleTransaction;
import com.zentelio.cs.pos.ReservationTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Declares no superclass or interface, so a wrapper cannot be passed where a
 * CompositePOSTransaction or CMSCompositePOSTransaction is expected. No method hands back trComp
 * itself, so code that needs the raw transaction, for example as the argument to
 * createFiscalDocument or createPriceEngine, must keep its own reference to it.
 */
public class WrapperForGift {
    /**
     * Assigned only in the two public constructors and never reassigned, so one wrapper always
     * stands for the same transaction. If a constructor receives null, every forwarding call below
     * throws NullPointerException at the point it dereferences this field.
     */
    private CMSCompositePOSTransaction trComp = null;
    /**
     * Raw ArrayList that stays null unless the two-argument constructor or setGifted supplies a
     * list. The field holds the caller's list object itself, so additions made through any other
     * reference to that list show up here too.
     */
    private ArrayList gifted = null;

    /**
     * Being private and uncalled within the class, it stops outside code from creating a wrapper
     * through this path, where trComp would remain null.
     */
    private WrapperForGift() {
    }

    /**
     * Leaves gifted null, so getGifted returns null until setGifted is called; code reading the
     * list must allow for that.
     */
    public WrapperForGift(CMSCompositePOSTransaction tr) {
        this.trComp = tr;
    }

    /**
     * Stores both references as given. The list is shared with the caller, so if the caller later
     * adds two entries to its own list, getGifted on this wrapper returns a list containing those
     * two entries as well.
     */
    public WrapperForGift(CMSCompositePOSTransaction tr, ArrayList gifts) {
        this.trComp = tr;
        this.gifted = gifts;
    }

    /**
     * Returns the held list object, not a copy, so removing an entry from the returned list
     * changes what later callers of getGifted see. Returns null when no list was ever supplied.
     */
    public ArrayList getGifted() {
        return gifted;
    }

    /**
     * Replaces the held reference outright; passing null clears it, and the previous list is no
     * longer reachable through this wrapper.
     */
    public void setGifted(ArrayList entries) {
        this.gifted = entries;
    }

    /**
     * Consignment additions are forwarded with their argument untouched and return whatever line
     * item the transaction creates. The wrapper catches nothing, so a BusinessRuleException raised
     * by the transaction reaches the caller unchanged.
     */
    public com.zentelio.cs.pos.CMSConsignmentLineItem addConsignmentItem(com.zentelio.cs.item.CMSItem anItem) throws BusinessRuleException {
        return trComp.addConsignmentItem(anItem);
    }

    /**
     * The AsReturn and AsSale forms take an existing consignment line item and return a return or
     * sale line item built by the transaction; the wrapper only relays the call and its result.
     */
    public ReturnLineItem addConsignmentLineItemAsReturn(CMSConsignmentLineItem csgLnItm) throws BusinessRuleException {
        return trComp.addConsignmentLineItemAsReturn(csgLnItm);
    }

    public SaleLineItem addConsignmentLineItemAsSale(CMSConsignmentLineItem csgLnItm) throws BusinessRuleException {
        return trComp.addConsignmentLineItemAsSale(csgLnItm);
    }

    /**
     * The misc and specific variants differ from addConsignmentItem only in the item type they
     * accept; overload resolution is avoided because each has its own name.
     */
    public CMSConsignmentLineItem addConsignmentMiscItem(MiscItem aMiscItem) throws BusinessRuleException {
        return trComp.addConsignmentMiscItem(aMiscItem);
    }

    public CMSConsignmentLineItem addConsignmentSpecificItem(SpecificItem aSpecificItem) throws BusinessRuleException {
        return trComp.addConsignmentSpecificItem(aSpecificItem);
    }

    /**
     * This checked form declares BusinessRuleException, while doAddDiscount further down declares
     * none. The wrapper passes each straight through, so which rule checks run is decided entirely
     * by the transaction, and callers must pick the form whose exception contract they can handle.
     */
    public void addDiscount(Discount discount) throws BusinessRuleException {
        trComp.addDiscount(discount);
    }

    /**
     * The Entire line item and transaction methods for consignment, presale and reservation all
     * follow one shape: the void forms take a whole source transaction, the others take one line
     * item and return the line item the transaction adds.
     */
    public ReturnLineItem addEntireConsignmentLineItemAsReturn(CMSConsignmentLineItem csgLnItm) throws BusinessRuleException {
        return trComp.addEntireConsignmentLineItemAsReturn(csgLnItm);
    }

    public SaleLineItem addEntireConsignmentLineItemAsSale(CMSConsignmentLineItem csgLnItm) throws BusinessRuleException {
        return trComp.addEntireConsignmentLineItemAsSale(csgLnItm);
    }

    public void addEntireConsignmentTransactionAsReturn(ConsignmentTransaction csgTxn) throws BusinessRuleException {
        trComp.addEntireConsignmentTransactionAsReturn(csgTxn);
    }

    public void addEntireConsignmentTransactionAsSale(ConsignmentTransaction csgTxn) throws BusinessRuleException {
        trComp.addEntireConsignmentTransactionAsSale(csgTxn);
    }

    /**
     * Presale variants mirror the consignment ones above; the fully qualified parameter type names
     * the same class as the imported CMSPresaleLineItem.
     */
    public ReturnLineItem addEntirePresaleLineItemAsReturn(com.zentelio.cs.pos.CMSPresaleLineItem prsLnItm) throws BusinessRuleException {
        return trComp.addEntirePresaleLineItemAsReturn(prsLnItm);
    }

    public SaleLineItem addEntirePresaleLineItemAsSale(com.zentelio.cs.pos.CMSPresaleLineItem prsLnItm) throws BusinessRuleException {
        return trComp.addEntirePresaleLineItemAsSale(prsLnItm);
    }

    public void addEntirePresaleTransactionAsReturn(PresaleTransaction prsTxn) throws BusinessRuleException {
        trComp.addEntirePresaleTransactionAsReturn(prsTxn);
    }

    public void addEntirePresaleTransactionAsSale(PresaleTransaction prsTxn) throws BusinessRuleException {
        trComp.addEntirePresaleTransactionAsSale(prsTxn);
    }

    /**
     * Reservation variants mirror the consignment and presale ones; results come back from the
     * transaction without being kept by the wrapper.
     */
    public ReturnLineItem addEntireReservationLineItemAsReturn(CMSReservationLineItem resLnItm) throws BusinessRuleException {
        return trComp.addEntireReservationLineItemAsReturn(resLnItm);
    }

    public SaleLineItem addEntireReservationLineItemAsSale(CMSReservationLineItem resLnItm) throws BusinessRuleException {
        return trComp.addEntireReservationLineItemAsSale(resLnItm);
    }

    public void addEntireReservationTransactionAsReturn(ReservationTransaction resTxn) throws BusinessRuleException {
        trComp.addEntireReservationTransactionAsReturn(resTxn);
    }

    public void addEntireReservationTransactionAsSale(ReservationTransaction resTxn) throws BusinessRuleException {
        trComp.addEntireReservationTransactionAsSale(resTxn);
    }

    /**
     * Exchange of a sale line item returns a ReturnLineItem, the same result type as
     * addEntireSaleLineItemAsReturn below; the two differ only in which transaction method handles
     * them.
     */
    public ReturnLineItem addEntireSaleLineItemAsExchange(SaleLineItem aSaleLineItem) throws BusinessRuleException {
        return trComp.addEntireSaleLineItemAsExchange(aSaleLineItem);
    }

    public ReturnLineItem addEntireSaleLineItemAsReturn(SaleLineItem saleLineItem) throws BusinessRuleException {
        return trComp.addEntireSaleLineItemAsReturn(saleLineItem);
    }

    /**
     * Takes a whole SaleTransaction and returns nothing, so callers see its effect only through
     * the return line item getters afterwards.
     */
    public void addEntireSaleTransactionAsReturn(SaleTransaction saleTransaction) throws BusinessRuleException {
        trComp.addEntireSaleTransactionAsReturn(saleTransaction);
    }

    /**
     * Layaway additions return the created LayawayLineItem; the three overload-free names cover
     * plain, misc and specific items.
     */
    public LayawayLineItem addLayawayItem(Item item) throws BusinessRuleException {
        return trComp.addLayawayItem(item);
    }

    public LayawayLineItem addLayawayMiscItem(MiscItem miscItem) throws BusinessRuleException {
        return trComp.addLayawayMiscItem(miscItem);
    }

    public LayawayLineItem addLayawaySpecificItem(SpecificItem specificItem) throws BusinessRuleException {
        return trComp.addLayawaySpecificItem(specificItem);
    }

    /**
     * Accepts a CMSItem rather than the generic Item taken by addSaleItem, so a plain Item must be
     * of that subtype to use this path.
     */
    public com.zentelio.cs.pos.CMSNoSaleLineItem addNoSaleItem(com.zentelio.cs.item.CMSItem anItem) throws BusinessRuleException {
        return trComp.addNoSaleItem(anItem);
    }

    /**
     * Checked counterpart of doAddPayment; a payment the transaction refuses surfaces here as
     * BusinessRuleException.
     */
    public void addPayment(Payment payment) throws BusinessRuleException {
        trComp.addPayment(payment);
    }

    /**
     * Presale item additions return CMSPresaleLineItem objects that can later be fed back into
     * addPresaleLineItemAsSale or addPresaleLineItemAsReturn.
     */
    public com.zentelio.cs.pos.CMSPresaleLineItem addPresaleItem(com.zentelio.cs.item.CMSItem anItem) throws BusinessRuleException {
        return trComp.addPresaleItem(anItem);
    }

    public ReturnLineItem addPresaleLineItemAsReturn(com.zentelio.cs.pos.CMSPresaleLineItem prsLnItm) throws BusinessRuleException {
        return trComp.addPresaleLineItemAsReturn(prsLnItm);
    }

    public SaleLineItem addPresaleLineItemAsSale(com.zentelio.cs.pos.CMSPresaleLineItem prsLnItm) throws BusinessRuleException {
        return trComp.addPresaleLineItemAsSale(prsLnItm);
    }

    public CMSPresaleLineItem addPresaleMiscItem(MiscItem aMiscItem) throws BusinessRuleException {
        return trComp.addPresaleMiscItem(aMiscItem);
    }

    public CMSPresaleLineItem addPresaleSpecificItem(SpecificItem aSpecificItem) throws BusinessRuleException {
        return trComp.addPresaleSpecificItem(aSpecificItem);
    }

    /**
     * Reservation item additions return CMSReservationLineItem objects, the type the reservation
     * AsSale, AsReturn and AsVoid methods expect.
     */
    public com.zentelio.cs.pos.CMSReservationLineItem addReservationItem(com.zentelio.cs.item.CMSItem anItem) throws BusinessRuleException {
        return trComp.addReservationItem(anItem);
    }

    public ReturnLineItem addReservationLineItemAsReturn(CMSReservationLineItem resLnItm) throws BusinessRuleException {
        return trComp.addReservationLineItemAsReturn(resLnItm);
    }

    public SaleLineItem addReservationLineItemAsSale(CMSReservationLineItem resLnItm) throws BusinessRuleException {
        return trComp.addReservationLineItemAsSale(resLnItm);
    }

    /**
     * Voiding a reservation line item yields a ReturnLineItem, the same type the return paths
     * produce.
     */
    public ReturnLineItem addReservationLineItemAsVoid(CMSReservationLineItem rsvLnItm) throws BusinessRuleException {
        return trComp.addReservationLineItemAsVoid(rsvLnItm);
    }

    public CMSReservationLineItem addReservationMiscItem(MiscItem aMiscItem) throws BusinessRuleException {
        return trComp.addReservationMiscItem(aMiscItem);
    }

    public CMSReservationLineItem addReservationSpecificItem(SpecificItem aSpecificItem) throws BusinessRuleException {
        return trComp.addReservationSpecificItem(aSpecificItem);
    }

    /**
     * Return additions accept plain, misc or specific items and each return a ReturnLineItem.
     */
    public ReturnLineItem addReturnItem(Item item) throws BusinessRuleException {
        return trComp.addReturnItem(item);
    }

    public ReturnLineItem addReturnMiscItem(MiscItem miscItem) throws BusinessRuleException {
        return trComp.addReturnMiscItem(miscItem);
    }

    public ReturnLineItem addReturnSpecificItem(SpecificItem specificItem) throws BusinessRuleException {
        return trComp.addReturnSpecificItem(specificItem);
    }

    /**
     * Sale additions accept plain, misc or specific items and each return a SaleLineItem created
     * by the transaction.
     */
    public SaleLineItem addSaleItem(Item item) throws BusinessRuleException {
        return trComp.addSaleItem(item);
    }

    public ReturnLineItem addSaleLineItemAsReturn(SaleLineItem saleLineItem) throws BusinessRuleException {
        return trComp.addSaleLineItemAsReturn(saleLineItem);
    }

    public SaleLineItem addSaleMiscItem(MiscItem miscItem) throws BusinessRuleException {
        return trComp.addSaleMiscItem(miscItem);
    }

    public SaleLineItem addSaleSpecificItem(SpecificItem specificItem) throws BusinessRuleException {
        return trComp.addSaleSpecificItem(specificItem);
    }

    /**
     * Settlement discounts are kept apart from ordinary discounts; they are read back through
     * getSettlementDiscount, getSettlementDiscountsArray and getSettlementsDiscounts.
     */
    public void addSettlementDiscount(Discount discount) throws BusinessRuleException {
        trComp.addSettlementDiscount(discount);
    }

    /**
     * Passes the id string through unchanged; the wrapper does no checking of it.
     */
    public void assignDueBillIssueIds(String id) {
        trComp.assignDueBillIssueIds(id);
    }

    /**
     * The attached transaction is read back through getNewReservationOpenTxn; the wrapper keeps no
     * reference of its own.
     */
    public void attachNewReservationOpenTxn(CMSCompositePOSTransaction theNewTxn) {
        trComp.attachNewReservationOpenTxn(theNewTxn);
    }

    /**
     * Declares NullPointerException, an unchecked exception, so callers are not forced to catch it
     * even though the check is meant to fail on a null parameter.
     */
    public void checkForNullParameter(String parameterName, Object parameter) throws NullPointerException {
        trComp.checkForNullParameter(parameterName, parameter);
    }

    /**
     * Reports an invalid employee sale only by throwing; there is no boolean form, so callers must
     * catch BusinessRuleException to test.
     */
    public void checkIfValidForEmployeeSale() throws BusinessRuleException {
        trComp.checkIfValidForEmployeeSale();
    }

    public void clearDiscountBalances() {
        trComp.clearDiscountBalances();
    }

    /**
     * Declares plain Exception, the broadest contract among the clearing methods, so callers must
     * handle any checked exception here.
     */
    public void clearManualTax() throws Exception {
        trComp.clearManualTax();
    }

    public void clearManualUnitPrice() throws BusinessRuleException {
        trComp.clearManualUnitPrice();
    }

    /**
     * Returns the clone produced by the wrapped transaction, not a WrapperForGift, so the result
     * carries no gift list. Being protected, only subclasses and classes in this package can call
     * it.
     */
    protected Object clone() throws CloneNotSupportedException {
        return trComp.clone();
    }

    /**
     * Conversion methods change the wrapped transaction in place and return nothing; results are
     * visible afterwards through the sale getters.
     */
    public void convertConsignmentToSaleTransaction() throws BusinessRuleException {
        trComp.convertConsignmentToSaleTransaction();
    }

    public void convertPresaleToSaleTransaction() throws BusinessRuleException {
        trComp.convertPresaleToSaleTransaction();
    }

    public void convertReservationToSaleTransaction() throws BusinessRuleException {
        trComp.convertReservationToSaleTransaction();
    }

    /**
     * The create methods return a new object from the transaction; the wrapper does not store it,
     * so callers who want it attached use the matching doAdd method.
     */
    public ConsignmentTransaction createConsignmentTransaction() {
        return trComp.createConsignmentTransaction();
    }

    /**
     * Takes its transaction as an argument; since the wrapper is not a CMSCompositePOSTransaction,
     * callers cannot pass this wrapper and must supply the transaction itself.
     */
    public FiscalDocument createFiscalDocument(CMSCompositePOSTransaction aCompositeTransaction) {
        return trComp.createFiscalDocument(aCompositeTransaction);
    }

    public LayawayTransaction createLayawayTransaction() {
        return trComp.createLayawayTransaction();
    }

    public LoyaltyEngine createLoyaltyEngine() {
        return trComp.createLoyaltyEngine();
    }

    public NonFiscalNoSaleTransaction createNonFiscalNoSaleTransaction() {
        return trComp.createNonFiscalNoSaleTransaction();
    }

    public PresaleTransaction createPresaleTransaction() {
        return trComp.createPresaleTransaction();
    }

    /**
     * The transaction argument need not be the wrapped one; whatever is passed goes straight
     * through.
     */
    public PriceEngine createPriceEngine(CompositePOSTransaction transaction) {
        return trComp.createPriceEngine(transaction);
    }

    public ReservationTransaction createReservationTransaction() {
        return trComp.createReservationTransaction();
    }

    public ReturnTransaction createReturnTransaction() {
        return trComp.createReturnTransaction();
    }

    public SaleTransaction createSaleTransaction() {
        return trComp.createSaleTransaction();
    }

    public ShippingRequest createShippingRequest(CompositePOSTransaction transaction) {
        return trComp.createShippingRequest(transaction);
    }

    /**
     * The doAdd methods declare no checked exception, unlike their add counterparts, so they suit
     * code paths that cannot handle BusinessRuleException.
     */
    public void doAddConsignmentTransaction(ConsignmentTransaction aConsignmentTransaction) {
        trComp.doAddConsignmentTransaction(aConsignmentTransaction);
    }

    public void doAddDiscount(Discount discount) {
        trComp.doAddDiscount(discount);
    }

    public void doAddFiscalDocument(FiscalDocument aFiscalDocument) {
        trComp.doAddFiscalDocument(aFiscalDocument);
    }

    public void doAddLayawayTransaction(LayawayTransaction layawayTransaction) {
        trComp.doAddLayawayTransaction(layawayTransaction);
    }

    public void doAddNonFiscalNoSaleTransaction(NonFiscalNoSaleTransaction anfnosTransaction) {
        trComp.doAddNonFiscalNoSaleTransaction(anfnosTransaction);
    }

    public void doAddNoReservationOpenTransaction(ReservationTransaction aRSVTransaction) {
        trComp.doAddNoReservationOpenTransaction(aRSVTransaction);
    }

    public void doAddPayment(Payment payment) {
        trComp.doAddPayment(payment);
    }

    public void doAddPresaleTransaction(PresaleTransaction aPresaleTransaction) {
        trComp.doAddPresaleTransaction(aPresaleTransaction);
    }

    public void doAddPriceEngine(PriceEngine priceEngine) {
        trComp.doAddPriceEngine(priceEngine);
    }

    public void doAddReservationTransaction(ReservationTransaction aRSVTransaction) {
        trComp.doAddReservationTransaction(aRSVTransaction);
    }

    public void doAddReturnTransaction(ReturnTransaction returnTransaction) {
        trComp.doAddReturnTransaction(returnTransaction);
    }

    public void doAddSaleTransaction(SaleTransaction saleTransaction) {
        trComp.doAddSaleTransaction(saleTransaction);
    }

    public void doAddSettlementDiscount(Discount discount) {
        trComp.doAddSettlementDiscount(discount);
    }

    public void doAddShippingRequest(ShippingRequest shippingRequest) {
        trComp.doAddShippingRequest(shippingRequest);
    }

    /**
     * The doRemove methods likewise declare no checked exception; the remove methods further down
     * are the checked forms.
     */
    public void doRemoveAllDiscounts() {
        trComp.doRemoveAllDiscounts();
    }

    public void doRemoveAllPayments() {
        trComp.doRemoveAllPayments();
    }

    public void doRemoveAllSettlementDiscounts() {
        trComp.doRemoveAllSettlementDiscounts();
    }

    public void doRemoveDiscount(Discount discount) {
        trComp.doRemoveDiscount(discount);
    }

    public void doRemoveFiscalDocument(FiscalDocument aFiscalDocument) {
        trComp.doRemoveFiscalDocument(aFiscalDocument);
    }

    public void doRemovePayment(Payment payment) {
        trComp.doRemovePayment(payment);
    }

    public void doRemoveSettlementDiscount(Discount discount) {
        trComp.doRemoveSettlementDiscount(discount);
    }

    public void doRemoveShippingRequest(ShippingRequest shippingRequest) {
        trComp.doRemoveShippingRequest(shippingRequest);
    }

    /**
     * The doSet methods mirror the set methods near the end of the class but declare no
     * BusinessRuleException.
     */
    public void doSetASISTxnData(ASISTxnData asisData) {
        trComp.doSetASISTxnData(asisData);
    }

    public void doSetConsultant(Employee consultant) {
        trComp.doSetConsultant(consultant);
    }

    /**
     * The no-argument overload leaves the date choice to the transaction, while the overload below
     * passes the caller's Date through.
     */
    public void doSetCreateDate() {
        trComp.doSetCreateDate();
    }

    public void doSetCreateDate(Date createDate) {
        trComp.doSetCreateDate(createDate);
    }

    public void doSetCurrFiscalDocument(FiscalDocument aFiscalDocument) {
        trComp.doSetCurrFiscalDocument(aFiscalDocument);
    }

    public void doSetCustomer(Customer customer) {
        trComp.doSetCustomer(customer);
    }

    public void doSetEmployeeId(String employeeId) {
        trComp.doSetEmployeeId(employeeId);
    }

    /**
     * The parameter name is spelled as given; the value is a Date passed without change, as with
     * setFiscalReceiptDate.
     */
    public void doSetFiscalReceiptDate(Date dtReciept) {
        trComp.doSetFiscalReceiptDate(dtReciept);
    }

    public void doSetFiscalReceiptNumber(String sValue) {
        trComp.doSetFiscalReceiptNumber(sValue);
    }

    public void doSetHandWrittenTicketNumber(String ticketNumber) {
        trComp.doSetHandWrittenTicketNumber(ticketNumber);
    }

    public void doSetId(String id) {
        trComp.doSetId(id);
    }

    public void doSetIsNotReturnableReason(String reason) {
        trComp.doSetIsNotReturnableReason(reason);
    }

    public void doSetIsNotVoidableReason(String reason) {
        trComp.doSetIsNotVoidableReason(reason);
    }

    /**
     * Loyalty points travel as a double, so fractional values pass through; isTruncatedPoints and
     * setIsTruncatedPoints carry a separate flag for them.
     */
    public void doSetLoyaltyPoints(double LoyaltyPoints) {
        trComp.doSetLoyaltyPoints(LoyaltyPoints);
    }

    public void doSetPostDate(Date postDate) {
        trComp.doSetPostDate(postDate);
    }

    public void doSetProcessDate(Date processDate) {
        trComp.doSetProcessDate(processDate);
    }

    public void doSetRegionalTaxExemptId(String regionalTaxExemptId) {
        trComp.doSetRegionalTaxExemptId(regionalTaxExemptId);
    }

    public void doSetRegisterId(String registerId) {
        trComp.doSetRegisterId(registerId);
    }

    public void doSetStore(Store store) {
        trComp.doSetStore(store);
    }

    public void doSetSubmitDate(Date submitDate) {
        trComp.doSetSubmitDate(submitDate);
    }

    public void doSetTaxExemptId(String taxExemptId) {
        trComp.doSetTaxExemptId(taxExemptId);
    }

    public void doSetTheOperator(Employee operator) {
        trComp.doSetTheOperator(operator);
    }

    public void doSetTrainingFlag(boolean trainingFlag) {
        trComp.doSetTrainingFlag(trainingFlag);
    }

    /**
     * The stored void transaction is read back through getVoidTransaction.
     */
    public void doSetVoidTransaction(IVoidTransaction voidTransaction) {
        trComp.doSetVoidTransaction(voidTransaction);
    }

    /**
     * A wrapper passed as obj is unwrapped first, so equality is decided by the wrapped
     * transaction's equals. The gifted list plays no part, so wrappers holding different gift
     * lists are judged only by what trComp.equals returns.
     */
    public boolean equals(Object obj) {
        if (obj instanceof WrapperForGift) {
            obj = ((WrapperForGift) obj).trComp;
        }
        return trComp.equals(obj);
    }

    /**
     * Three overloads choose at compile time by argument type. A call such as executeRule("r",
     * null) picks the Object[] form, because Java prefers the more specific array type over
     * Object.
     */
    public void executeRule(String ruleName) throws BusinessRuleException {
        trComp.executeRule(ruleName);
    }

    public void executeRule(String ruleName, Object argument) throws BusinessRuleException {
        trComp.executeRule(ruleName, argument);
    }

    public void executeRule(String ruleName, Object[] arguments) throws BusinessRuleException {
        trComp.executeRule(ruleName, arguments);
    }

    /**
     * Both factory and manager are forwarded untouched; the app model returned is built by the
     * transaction, not by the wrapper.
     */
    public PaymentTransactionAppModel getAppModel(AppModelFactory appModelFactory, IApplicationManager applicationManager) {
             return trComp.getAppModel(appModelFactory, applicationManager);
    }

    /**
     * ASIS data set through setASISTxnData or doSetASISTxnData comes back through this getter.
     */
    public ASISTxnData getASISTxnData() {
        return trComp.getASISTxnData();
    }

    public CurrencyType getBaseCurrencyType() {
        return trComp.getBaseCurrencyType();
    }

    /**
     * The cast narrows the transaction's returned value to ArmCurrency; a null result passes the
     * cast unchanged, and a value of another runtime type would raise ClassCastException here
     * rather than in the caller.
     */
    public com.zentelio.cr.currency.ArmCurrency getCompositeNetAmount() {
        return (ArmCurrency) trComp.getCompositeNetAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getCompositeReductionAmount() {
        return (ArmCurrency) trComp.getCompositeReductionAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getCompositeRegionalTaxAmount() {
        return (ArmCurrency) trComp.getCompositeRegionalTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getCompositeRetailAmount() {
        return (ArmCurrency) trComp.getCompositeRetailAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getCompositeTaxAmount() {
        return (ArmCurrency) trComp.getCompositeTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getCompositeTotalAmountDue() {
        return (ArmCurrency) trComp.getCompositeTotalAmountDue();
    }

    public com.zentelio.cr.currency.ArmCurrency getCompositeTotalDealMkdnAmount() {
        return (ArmCurrency) trComp.getCompositeTotalDealMkdnAmount();
    }

    /**
     * The composite, layaway, return and sale quantities are plain ints taken from the transaction
     * without any conversion.
     */
    public int getCompositeTotalQuantityOfItems() {
        return trComp.getCompositeTotalQuantityOfItems();
    }

    public com.zentelio.cr.currency.ArmCurrency getCompositeTotalThresholdAmount() {
        return (ArmCurrency) trComp.getCompositeTotalThresholdAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getCompositeVatAmount() {
        return (ArmCurrency) trComp.getCompositeVatAmount();
    }

    /**
     * Consignment getters expose line items in array, Enumeration and grouping forms; each call
     * asks the transaction afresh, so nothing is cached.
     */
    public POSLineItem[] getConsignmentDeletedLineItemsArray() {
        return trComp.getConsignmentDeletedLineItemsArray();
    }

    public POSLineItemGrouping getConsignmentLineItemGroupingForItem(Item anItem) {
        return trComp.getConsignmentLineItemGroupingForItem(anItem);
    }

    public POSLineItemGrouping[] getConsignmentLineItemGroupingsArray() {
        return trComp.getConsignmentLineItemGroupingsArray();
    }

    public Enumeration getConsignmentLineItems() {
        return trComp.getConsignmentLineItems();
    }

    public POSLineItem[] getConsignmentLineItemsArray() {
        return trComp.getConsignmentLineItemsArray();
    }

    /**
     * Consignment amounts use the same ArmCurrency cast as the composite totals, with the same
     * ClassCastException behaviour for any other type.
     */
    public com.zentelio.cr.currency.ArmCurrency getConsignmentNetAmount() {
        return (ArmCurrency) trComp.getConsignmentNetAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getConsignmentTotalAmountDue() {
        return (ArmCurrency) trComp.getConsignmentTotalAmountDue();
    }

    public ConsignmentTransaction getConsignmentTransaction() {
        return trComp.getConsignmentTransaction();
    }

    /**
     * Returns whatever consultant was set through setConsultant or doSetConsultant.
     */
    public Employee getConsultant() {
        return trComp.getConsultant();
    }

    public Date getCreateDate() {
        return trComp.getCreateDate();
    }

    public FiscalDocument getCurrFiscalDocument() {
        return trComp.getCurrFiscalDocument();
    }

    public Customer getCustomer() {
        return trComp.getCustomer();
    }

    /**
     * Deleted line items come back as an array from the transaction; separate per-kind versions
     * exist for consignment, layaway, nonfiscal no-sale, presale, reservation, return and sale.
     */
    public POSLineItem[] getDeletedLineItemsArray() {
        return trComp.getDeletedLineItemsArray();
    }

    public POSLineItem[] getDepositLineItems() {
        return trComp.getDepositLineItems();
    }

    /**
     * Singular getDiscount sits beside getDiscounts and getDiscountsArray; which discount it picks
     * when several exist is decided by the transaction.
     */
    public Discount getDiscount() {
        return trComp.getDiscount();
    }

    public Enumeration getDiscounts() {
        return trComp.getDiscounts();
    }

    public Discount[] getDiscountsArray() {
        return trComp.getDiscountsArray();
    }

    /**
     * Returns a CMSEmployee, matching the type setEmployee accepts, while the employee id is held
     * through a separate setter and getter pair.
     */
    public CMSEmployee getEmployee() {
        return trComp.getEmployee();
    }

    public String getEmployeeId() {
        return trComp.getEmployeeId();
    }

    public boolean getEmployeeSale() {
        return trComp.getEmployeeSale();
    }

    /**
     * Fiscal documents are available as an array, an Enumeration, and the single current document
     * from getCurrFiscalDocument; hasFiscalDocuments gives a quick boolean.
     */
    public FiscalDocument[] getFiscalDocumentArray() {
        return trComp.getFiscalDocumentArray();
    }

    public Enumeration getFiscalDocuments() {
        return trComp.getFiscalDocuments();
    }

    public Date getFiscalReceiptDate() {
        return trComp.getFiscalReceiptDate();
    }

    public String getFiscalReceiptNumber() {
        return trComp.getFiscalReceiptNumber();
    }

    public String getHandWrittenTicketNumber() {
        return trComp.getHandWrittenTicketNumber();
    }

    public String getId() {
        return trComp.getId();
    }

    public String getIsNotReturnableReason() {
        return trComp.getIsNotReturnableReason();
    }

    public String getIsNotVoidableReason() {
        return trComp.getIsNotVoidableReason();
    }

    /**
     * Layaway getters offer Enumeration, array and Iterator forms of the same data.
     */
    public Enumeration getLayawayDeletedLineItems() {
        return trComp.getLayawayDeletedLineItems();
    }

    public POSLineItem[] getLayawayDeletedLineItemsArray() {
        return trComp.getLayawayDeletedLineItemsArray();
    }

    public POSLineItemGrouping getLayawayLineItemGroupingForItem(Item item) {
        return trComp.getLayawayLineItemGroupingForItem(item);
    }

    /**
     * Groupings come back as an Iterator here while line items use Enumeration, so callers iterate
     * them with different loop idioms.
     */
    public Iterator getLayawayLineItemGroupings() {
        return trComp.getLayawayLineItemGroupings();
    }

    public POSLineItemGrouping[] getLayawayLineItemGroupingsArray() {
        return trComp.getLayawayLineItemGroupingsArray();
    }

    public Enumeration getLayawayLineItems() {
        return trComp.getLayawayLineItems();
    }

    public POSLineItem[] getLayawayLineItemsArray() {
        return trComp.getLayawayLineItemsArray();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayNetAmount() {
        return (ArmCurrency) trComp.getLayawayNetAmount();
    }

    /**
     * Original layaway amounts sit beside current ones such as getLayawayNetAmount, so both the
     * original and present figures can be read; each is cast to ArmCurrency.
     */
    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalNetAmount() {
        return (ArmCurrency) trComp.getLayawayOriginalNetAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalReductionAmount() {
        return (ArmCurrency) trComp.getLayawayOriginalReductionAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalRegionalTaxAmount() {
        return (ArmCurrency) trComp.getLayawayOriginalRegionalTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalTaxAmount() {
        return (ArmCurrency) trComp.getLayawayOriginalTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalTotalAmountDue() {
        return (ArmCurrency) trComp.getLayawayOriginalTotalAmountDue();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayReductionAmount() {
        return (ArmCurrency) trComp.getLayawayReductionAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayRegionalTaxAmount() {
        return (ArmCurrency) trComp.getLayawayRegionalTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayRetailAmount() {
        return (ArmCurrency) trComp.getLayawayRetailAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayTaxAmount() {
        return (ArmCurrency) trComp.getLayawayTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayTotalAmountDue() {
        return (ArmCurrency) trComp.getLayawayTotalAmountDue();
    }

    public int getLayawayTotalQuantityOfItems() {
        return trComp.getLayawayTotalQuantityOfItems();
    }

    public LayawayTransaction getLayawayTransaction() {
        return trComp.getLayawayTransaction();
    }

    public com.zentelio.cr.currency.ArmCurrency getLayawayVatAmount() {
        return (ArmCurrency) trComp.getLayawayVatAmount();
    }

    /**
     * Line item details are offered as both a typed array and a raw ArrayList; the list form needs
     * casts on each element by the caller.
     */
    public POSLineItemDetail[] getLineItemDetailsArray() {
        return trComp.getLineItemDetailsArray();
    }

    public ArrayList getLineItemDetailsArrayList() {
        return trComp.getLineItemDetailsArrayList();
    }

    /**
     * Returns an array of groupings, unlike the per-kind lookups that return a single
     * POSLineItemGrouping for an item.
     */
    public POSLineItemGrouping[] getLineItemGroupingForItem(Item anItem) {
        return trComp.getLineItemGroupingForItem(anItem);
    }

    public POSLineItem[] getLineItemsArray() {
        return trComp.getLineItemsArray();
    }

    public Loyalty getLoyaltyCard() {
        return trComp.getLoyaltyCard();
    }

    public double getLoyaltyPoints() {
        return trComp.getLoyaltyPoints();
    }

    public CMSCompositePOSTransaction getNewReservationOpenTxn() {
        return trComp.getNewReservationOpenTxn();
    }

    /**
     * Returns the transaction's next sequence number as an int; the wrapper does not keep or
     * advance a counter itself.
     */
    public int getNextSequenceNumber() {
        return trComp.getNextSequenceNumber();
    }

    /**
     * Nonfiscal no-sale getters follow the consignment and presale pattern: deleted items,
     * grouping lookup, items, and amounts cast to ArmCurrency.
     */
    public POSLineItem[] getNonFiscalNoSaleDeletedLineItemsArray() {
        return trComp.getNonFiscalNoSaleDeletedLineItemsArray();
    }

    public POSLineItemGrouping getNonFiscalNoSaleLineItemGroupingForItem(Item anItem) {
        return trComp.getNonFiscalNoSaleLineItemGroupingForItem(anItem);
    }

    public Enumeration getNonFiscalNoSaleLineItems() {
        return trComp.getNonFiscalNoSaleLineItems();
    }

    public POSLineItem[] getNonFiscalNoSaleLineItemsArray() {
        return trComp.getNonFiscalNoSaleLineItemsArray();
    }

    public com.zentelio.cr.currency.ArmCurrency getNonFiscalNoSaleNetAmount() {
        return (ArmCurrency) trComp.getNonFiscalNoSaleNetAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getNonFiscalNoSaleTotalAmountDue() {
        return (ArmCurrency) trComp.getNonFiscalNoSaleTotalAmountDue();
    }

    public NonFiscalNoSaleTransaction getNonFiscalNoSaleTransaction() {
        return trComp.getNonFiscalNoSaleTransaction();
    }

    /**
     * Returns the reservation transaction added through doAddNoReservationOpenTransaction or
     * created by newNoReservationOpenTransaction.
     */
    public ReservationTransaction getNoReservationOpenTransaction() {
        return trComp.getNoReservationOpenTransaction();
    }

    /**
     * Takes one line item detail and returns its original VAT amount cast to ArmCurrency.
     */
    public com.zentelio.cr.currency.ArmCurrency getOriginalVATAmount(POSLineItemDetail lineItemDetail) {
        return (ArmCurrency) trComp.getOriginalVATAmount(lineItemDetail);
    }

    /**
     * Payments come back as an Enumeration here and as a typed array from getPaymentsArray.
     */
    public Enumeration getPayments() {
        return trComp.getPayments();
    }

    public Payment[] getPaymentsArray() {
        return trComp.getPaymentsArray();
    }

    /**
     * Cast to ArmCurrency like the other amount getters; a null result passes through.
     */
    public com.zentelio.cr.currency.ArmCurrency getPostAndPackChargeAmount() {
        return (ArmCurrency) trComp.getPostAndPackChargeAmount();
    }

    public Date getPostDate() {
        return trComp.getPostDate();
    }

    /**
     * Presale getters mirror the consignment ones: deleted items, grouping lookup and arrays,
     * items, and amounts.
     */
    public POSLineItem[] getPresaleDeletedLineItemsArray() {
        return trComp.getPresaleDeletedLineItemsArray();
    }

    public POSLineItemGrouping getPresaleLineItemGroupingForItem(Item anItem) {
        return trComp.getPresaleLineItemGroupingForItem(anItem);
    }

    public POSLineItemGrouping[] getPresaleLineItemGroupingsArray() {
        return trComp.getPresaleLineItemGroupingsArray();
    }

    public Enumeration getPresaleLineItems() {
        return trComp.getPresaleLineItems();
    }

    public POSLineItem[] getPresaleLineItemsArray() {
        return trComp.getPresaleLineItemsArray();
    }

    /**
     * Presale net and amount due are each cast to ArmCurrency.
     */
    public com.zentelio.cr.currency.ArmCurrency getPresaleNetAmount() {
        return (ArmCurrency) trComp.getPresaleNetAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getPresaleTotalAmountDue() {
        return (ArmCurrency) trComp.getPresaleTotalAmountDue();
    }

    public PresaleTransaction getPresaleTransaction() {
        return trComp.getPresaleTransaction();
    }

    /**
     * Returns the engine attached through doAddPriceEngine or newPriceEngine.
     */
    public PriceEngine getPriceEngine() {
        return trComp.getPriceEngine();
    }

    public Date getProcessDate() {
        return trComp.getProcessDate();
    }

    /**
     * Regional taxable details are kept apart from getTaxableLineItemDetailsArray; regional and
     * ordinary tax exemptions also have separate ids and flags.
     */
    public POSLineItemDetail[] getRegionalTaxableLineItemDetailsArray() {
        return trComp.getRegionalTaxableLineItemDetailsArray();
    }

    public String getRegionalTaxExemptId() {
        return trComp.getRegionalTaxExemptId();
    }

    public String getRegisterId() {
        return trComp.getRegisterId();
    }

    /**
     * Reservation getters mirror the presale ones; results come straight from the transaction.
     */
    public POSLineItem[] getReservationDeletedLineItemsArray() {
        return trComp.getReservationDeletedLineItemsArray();
    }

    public POSLineItemGrouping getReservationLineItemGroupingForItem(Item anItem) {
        return trComp.getReservationLineItemGroupingForItem(anItem);
    }

    public POSLineItemGrouping[] getReservationLineItemGroupingsArray() {
        return trComp.getReservationLineItemGroupingsArray();
    }

    public Enumeration getReservationLineItems() {
        return trComp.getReservationLineItems();
    }

    public POSLineItem[] getReservationLineItemsArray() {
        return trComp.getReservationLineItemsArray();
    }

    public com.zentelio.cr.currency.ArmCurrency getReservationNetAmount() {
        return (ArmCurrency) trComp.getReservationNetAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getReservationTotalAmountDue() {
        return (ArmCurrency) trComp.getReservationTotalAmountDue();
    }

    public ReservationTransaction getReservationTransaction() {
        return trComp.getReservationTransaction();
    }

    /**
     * Return getters offer Enumeration, array and Iterator forms plus net, reduction, tax and VAT
     * amounts cast to ArmCurrency.
     */
    public Enumeration getReturnDeletedLineItems() {
        return trComp.getReturnDeletedLineItems();
    }

    public POSLineItem[] getReturnDeletedLineItemsArray() {
        return trComp.getReturnDeletedLineItemsArray();
    }

    public POSLineItemGrouping getReturnLineItemGroupingForItem(Item item) {
        return trComp.getReturnLineItemGroupingForItem(item);
    }

    public Iterator getReturnLineItemGroupings() {
        return trComp.getReturnLineItemGroupings();
    }

    public POSLineItemGrouping[] getReturnLineItemGroupingsArray() {
        return trComp.getReturnLineItemGroupingsArray();
    }

    public Enumeration getReturnLineItems() {
        return trComp.getReturnLineItems();
    }

    public POSLineItem[] getReturnLineItemsArray() {
        return trComp.getReturnLineItemsArray();
    }

    /**
     * The return amounts each pass through the ArmCurrency cast; a ClassCastException from any of
     * them would point to the transaction returning another type.
     */
    public com.zentelio.cr.currency.ArmCurrency getReturnNetAmount() {
        return (ArmCurrency) trComp.getReturnNetAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getReturnReductionAmount() {
        return (ArmCurrency) trComp.getReturnReductionAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getReturnRegionalTaxAmount() {
        return (ArmCurrency) trComp.getReturnRegionalTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getReturnRetailAmount() {
        return (ArmCurrency) trComp.getReturnRetailAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getReturnTaxAmount() {
        return (ArmCurrency) trComp.getReturnTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getReturnTotalAmountDue() {
        return (ArmCurrency) trComp.getReturnTotalAmountDue();
    }

    public int getReturnTotalQuantityOfItems() {
        return trComp.getReturnTotalQuantityOfItems();
    }

    public ReturnTransaction getReturnTransaction() {
        return trComp.getReturnTransaction();
    }

    public com.zentelio.cr.currency.ArmCurrency getReturnVatAmount() {
        return (ArmCurrency) trComp.getReturnVatAmount();
    }

    /**
     * Combined views return sale with layaway details, sale with no-sale items, or sale with
     * reservation items in one result.
     */
    public ArrayList getSaleAndLayawayLineItemDetailsArrayList() {
        return trComp.getSaleAndLayawayLineItemDetailsArrayList();
    }

    public POSLineItem[] getSaleAndNoSaleLineItemArray() {
        return trComp.getSaleAndNoSaleLineItemArray();
    }

    public POSLineItem[] getSaleAndReservationLineItemArray() {
        return trComp.getSaleAndReservationLineItemArray();
    }

    /**
     * Sale getters follow the same Enumeration, array and Iterator split as returns and layaways.
     */
    public Enumeration getSaleDeletedLineItems() {
        return trComp.getSaleDeletedLineItems();
    }

    public POSLineItem[] getSaleDeletedLineItemsArray() {
        return trComp.getSaleDeletedLineItemsArray();
    }

    public POSLineItemGrouping getSaleLineItemGroupingForItem(Item item) {
        return trComp.getSaleLineItemGroupingForItem(item);
    }

    public Iterator getSaleLineItemGroupings() {
        return trComp.getSaleLineItemGroupings();
    }

    public POSLineItemGrouping[] getSaleLineItemGroupingsArray() {
        return trComp.getSaleLineItemGroupingsArray();
    }

    public Enumeration getSaleLineItems() {
        return trComp.getSaleLineItems();
    }

    public POSLineItem[] getSaleLineItemsArray() {
        return trComp.getSaleLineItemsArray();
    }

    /**
     * Sale amounts are cast to ArmCurrency one by one; callers summing them get ArmCurrency
     * objects, not primitives.
     */
    public com.zentelio.cr.currency.ArmCurrency getSaleNetAmount() {
        return (ArmCurrency) trComp.getSaleNetAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getSaleReductionAmount() {
        return (ArmCurrency) trComp.getSaleReductionAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getSaleRegionalTaxAmount() {
        return (ArmCurrency) trComp.getSaleRegionalTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getSaleRetailAmount() {
        return (ArmCurrency) trComp.getSaleRetailAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getSaleTaxAmount() {
        return (ArmCurrency) trComp.getSaleTaxAmount();
    }

    public com.zentelio.cr.currency.ArmCurrency getSaleTotalAmountDue() {
        return (ArmCurrency) trComp.getSaleTotalAmountDue();
    }

    public int getSaleTotalQuantityOfItems() {
        return trComp.getSaleTotalQuantityOfItems();
    }

    public SaleTransaction getSaleTransaction() {
        return trComp.getSaleTransaction();
    }

    public com.zentelio.cr.currency.ArmCurrency getSaleVatAmount() {
        return (ArmCurrency) trComp.getSaleVatAmount();
    }

    /**
     * Settlement discounts are read through their own three getters, separate from the ordinary
     * discount getters above.
     */
    public Discount getSettlementDiscount() {
        return trComp.getSettlementDiscount();
    }

    public Discount[] getSettlementDiscountsArray() {
        return trComp.getSettlementDiscountsArray();
    }

    public Enumeration getSettlementsDiscounts() {
        return trComp.getSettlementsDiscounts();
    }

    /**
     * Shipping requests come back as an Enumeration or a typed array, with hasShippingRequests as
     * a boolean shortcut.
     */
    public Enumeration getShippingRequests() {
        return trComp.getShippingRequests();
    }

    public ShippingRequest[] getShippingRequestsArray() {
        return trComp.getShippingRequestsArray();
    }

    public Store getStore() {
        return trComp.getStore();
    }

    public Date getSubmitDate() {
        return trComp.getSubmitDate();
    }

    /**
     * Ordinary taxable line item details, separate from the regional list.
     */
    public POSLineItemDetail[] getTaxableLineItemDetailsArray() {
        return trComp.getTaxableLineItemDetailsArray();
    }

    public String getTaxExemptId() {
        return trComp.getTaxExemptId();
    }

    public Employee getTheOperator() {
        return trComp.getTheOperator();
    }

    /**
     * Merchandise count is an int taken directly from the transaction.
     */
    public int getTotalMerchandiseCount() {
        return trComp.getTotalMerchandiseCount();
    }

    public com.zentelio.cr.currency.ArmCurrency getTotalPaymentAmount() {
        return (ArmCurrency) trComp.getTotalPaymentAmount();
    }

    /**
     * Returns the transaction type string exactly as the transaction reports it.
     */
    public String getTransactionType() {
        return trComp.getTransactionType();
    }

    /**
     * Voidable amount is cast to ArmCurrency; isVoidable and testIsVoidable give the boolean and
     * throwing checks.
     */
    public com.zentelio.cr.currency.ArmCurrency getVoidableAmount() {
        return (ArmCurrency) trComp.getVoidableAmount();
    }

    public POSLineItem[] getVoidLineItemsArray() {
        return trComp.getVoidLineItemsArray();
    }

    public IVoidTransaction getVoidTransaction() {
        return trComp.getVoidTransaction();
    }

    /**
     * The has methods return a boolean without the caller needing to fetch and count the
     * underlying arrays.
     */
    public boolean hasFiscalDocuments() {
        return trComp.hasFiscalDocuments();
    }

    /**
     * Forwards to the wrapped transaction, so wrappers that equals treats as equal through their
     * transactions also share a hash code, as hashed collections require.
     */
    public int hashCode() {
        return trComp.hashCode();
    }

    public boolean hasItemsThatHaveBeenReturned() {
        return trComp.hasItemsThatHaveBeenReturned();
    }

    public boolean hasShippingRequests() {
        return trComp.hasShippingRequests();
    }

    /**
     * The is methods return booleans straight from the transaction; isReturnable, isSuspendable
     * and isVoidable pair with the throwing test methods near the end.
     */
    public boolean isConsignmentClose() {
        return trComp.isConsignmentClose();
    }

    public boolean isPostAndPack() {
        return trComp.isPostAndPack();
    }

    public boolean isPresaleClose() {
        return trComp.isPresaleClose();
    }

    public boolean isRegionalTaxExempt() {
        return trComp.isRegionalTaxExempt();
    }

    public boolean isReservationClose() {
        return trComp.isReservationClose();
    }

    public boolean isReturnable() {
        return trComp.isReturnable();
    }

    public boolean isSuspendable() {
        return trComp.isSuspendable();
    }

    public boolean isTaxExempt() {
        return trComp.isTaxExempt();
    }

    public boolean isTrainingFlagOn() {
        return trComp.isTrainingFlagOn();
    }

    public boolean isTruncatedPoints() {
        return trComp.isTruncatedPoints();
    }

    public boolean isVoidable() {
        return trComp.isVoidable();
    }

    public boolean isVoided() {
        return trComp.isVoided();
    }

    /**
     * Logging goes through the transaction's own logging methods; the wrapper adds no source name
     * of its own.
     */
    public void logCurrencyException(String message, Exception exception) {
        trComp.logCurrencyException(message, exception);
    }

    /**
     * The level is a plain int handed through without checking.
     */
    public void logIt(String source, String method, String message, int level, Exception exception) {
        trComp.logIt(source, method, message, level, exception);
    }

    /**
     * The new methods create and attach fresh sub-transactions inside the wrapped transaction and
     * return nothing, except newFiscalDocument and newShippingRequest, which return the created
     * object.
     */
    public void newConsignmentTransaction() {
        trComp.newConsignmentTransaction();
    }

    public FiscalDocument newFiscalDocument() {
        return trComp.newFiscalDocument();
    }

    public void newLayawayTransaction() {
        trComp.newLayawayTransaction();
    }

    public void newNonFiscalNoSaleTransaction() {
        trComp.newNonFiscalNoSaleTransaction();
    }

    public void newNoReservationOpenTransaction() {
        trComp.newNoReservationOpenTransaction();
    }

    public void newPresaleTransaction() {
        trComp.newPresaleTransaction();
    }

    public void newPriceEngine() {
        trComp.newPriceEngine();
    }

    public void newReservationTransaction() {
        trComp.newReservationTransaction();
    }

    public void newReturnTransaction() {
        trComp.newReturnTransaction();
    }

    public void newSaleTransaction() {
        trComp.newSaleTransaction();
    }

    public ShippingRequest newShippingRequest() {
        return trComp.newShippingRequest();
    }

    /**
     * Declares plain Exception and returns the transaction's boolean outcome, so callers must
     * handle both a false result and a thrown exception.
     */
    public boolean post() throws Exception {
        return trComp.post();
    }

    /**
     * Checked removal forms; a refusal by the transaction surfaces as BusinessRuleException, while
     * the doRemove forms above declare none.
     */
    public void removeAllDiscounts() throws BusinessRuleException {
        trComp.removeAllDiscounts();
    }

    public void removeAllPayments() throws BusinessRuleException {
        trComp.removeAllPayments();
    }

    public void removeAllSettlementDiscounts() throws BusinessRuleException {
        trComp.removeAllSettlementDiscounts();
    }

    public void removeDiscount(Discount discount) throws BusinessRuleException {
        trComp.removeDiscount(discount);
    }

    public void removePayment(Payment payment) throws BusinessRuleException {
        trComp.removePayment(payment);
    }

    public void removeSettlementDiscount(Discount discount) throws BusinessRuleException {
        trComp.removeSettlementDiscount(discount);
    }

    /**
     * The set methods here declare BusinessRuleException, unlike the doSet methods, so the
     * transaction can reject a value.
     */
    public void setASISTxnData(ASISTxnData asisData) throws BusinessRuleException {
        trComp.setASISTxnData(asisData);
    }

    public void setConsultant(Employee consultant) throws BusinessRuleException {
        trComp.setConsultant(consultant);
    }

    public void setCurrFiscalDocument(FiscalDocument aFiscalDocument) throws BusinessRuleException {
        trComp.setCurrFiscalDocument(aFiscalDocument);
    }

    public void setCustomer(Customer customer) throws BusinessRuleException {
        trComp.setCustomer(customer);
    }

    /**
     * Declares no checked exception, unlike setCustomer and setConsultant.
     */
    public void setEmployee(CMSEmployee employee) {
        trComp.setEmployee(employee);
    }

    public void setEmployeeId(String employeeId) {
        trComp.setEmployeeId(employeeId);
    }

    public void setEmployeeSale(boolean isEmployeeSale) {
        trComp.setEmployeeSale(isEmployeeSale);
    }

    /**
     * Fiscal receipt setters declare no checked exception, matching their doSet counterparts.
     */
    public void setFiscalReceiptDate(Date dtReciept) {
        trComp.setFiscalReceiptDate(dtReciept);
    }

    public void setFiscalReceiptNumber(String sValue) {
        trComp.setFiscalReceiptNumber(sValue);
    }

    public void setHandWrittenTicketNumber(String ticketNumber) throws BusinessRuleException {
        trComp.setHandWrittenTicketNumber(ticketNumber);
    }

    public void setId(String id) throws BusinessRuleException {
        trComp.setId(id);
    }

    /**
     * Sets the flag read back through isTruncatedPoints.
     */
    public void setIsTruncatedPoints(boolean truncatedPoints) {
        trComp.setIsTruncatedPoints(truncatedPoints);
    }

    /**
     * The loyalty card and points setters declare no checked exception.
     */
    public void setLoyaltyCard(Loyalty card) {
        trComp.setLoyaltyCard(card);
    }

    public void setLoyaltyPoints(double LoyaltyPoints) {
        trComp.setLoyaltyPoints(LoyaltyPoints);
    }

    public void setPostAndPack(boolean postAndPack, ArmCurrency chargeAmount) throws BusinessRuleException {
        // not forwarded to the wrapped transaction
    }

    public void setPostDate(Date postDate) throws BusinessRuleException {
        trComp.setPostDate(postDate);
    }

    public void setProcessDate(Date processDate) throws BusinessRuleException {
        trComp.setProcessDate(processDate);
    }

    public void setRegionalTaxExemptId(String regionalTaxExemptId) throws BusinessRuleException {
        trComp.setRegionalTaxExemptId(regionalTaxExemptId);
    }

    public void setRegisterId(String registerId) throws BusinessRuleException {
        trComp.setRegisterId(registerId);
    }

    public void setStore(Store store) throws BusinessRuleException {
        trComp.setStore(store);
    }

    public void setSubmitDate(Date submitDate) throws BusinessRuleException {
        trComp.setSubmitDate(submitDate);
    }

    public void setTaxExemptId(String taxExemptId) throws BusinessRuleException {
        trComp.setTaxExemptId(taxExemptId);
    }

    public void setTheOperator(Employee operator) throws BusinessRuleException {
        trComp.setTheOperator(operator);
    }

    /**
     * Training mode is switched with two separate methods rather than a boolean; doSetTrainingFlag
     * offers the boolean form without a checked exception.
     */
    public void setTrainingFlagOff() throws BusinessRuleException {
        trComp.setTrainingFlagOff();
    }

    public void setTrainingFlagOn() throws BusinessRuleException {
        trComp.setTrainingFlagOn();
    }

    /**
     * The test methods return nothing and report failure only by throwing BusinessRuleException,
     * while isReturnable, isSuspendable and isVoidable answer the same questions as booleans.
     */
    public void testIsReturnable() throws BusinessRuleException {
        trComp.testIsReturnable();
    }

    public void testIsSuspendable() throws BusinessRuleException {
        trComp.testIsSuspendable();
    }

    public void testIsVoidable() throws BusinessRuleException {
        trComp.testIsVoidable();
    }

    /**
     * Delegates fully, so printed or logged wrappers show only the transaction's text with no sign
     * of the wrapper or its gift list.
     */
    public String toString() {
        return trComp.toString();
    }

    /**
     * Forwards without arguments or result; any effect appears only through later getters.
     */
    public void update() {
        trComp.update();
    }

    /**
     * Key and value pass through untyped, so the value's type must suit what the transaction
     * expects for that key.
     */
    public void updatePriceEngine(String key, Object value) {
        trComp.updatePriceEngine(key, value);
    }

}
