/*
 * Wraps a single CMSCompositePOSTransaction and re-exposes its operations under the same names and
 * signatures, so code holding the wrapper can add items, payments and discounts, read totals and
 * line items, set header fields and post. Most methods pass the call straight to the wrapped
 * transaction and return its result unchanged. Currency getters add only a cast to ArmCurrency,
 * and equals unwraps another wrapper before comparing. Beside the transaction, the wrapper keeps a
 * separate raw ArrayList, supplied through the two-argument constructor or setSent, which none of
 * the forwarding methods read or write. The wrapper keeps no other state and makes no checks of
 * its own, so exceptions thrown by the transaction reach the caller as they are.
 */
package com.dalnoren.reports.receipt.decoding;

import com.zentelio.cs.pos.CMSCompositePOSTransaction;

import java.util.ArrayList;

/**
 * Both fields are plain, non-final references assigned without synchronization, so sharing one
 * wrapper across threads gives no ordering guarantee between setSent and readers of getSent.
 */
public class WrapperForSendSale {
    /**
     * This is the target of the forwarded calls, and it is set only by the public constructors. If
     * a caller passes null there, the first forwarded call throws NullPointerException, including
     * toString and hashCode.
     */
    private CMSCompositePOSTransaction trComp = null;
    /**
     * This is a raw ArrayList with no element type, so the compiler checks nothing stored in it.
     * It stays null when the one-argument constructor is used and setSent is never called.
     */
    private ArrayList sent = null;
    private WrapperForSendSale() {}
    /**
     * This constructor leaves sent null, so getSent returns null until setSent runs. Callers must
     * check for null before iterating the list.
     */
    public WrapperForSendSale(CMSCompositePOSTransaction tr) {
        trComp = tr;
    }
    /**
     * Stores the caller's list reference itself, not a copy. Later changes the caller makes to
     * sendList are therefore visible through getSent, and changes made through getSent are visible
     * to the caller.
     */
    public WrapperForSendSale(CMSCompositePOSTransaction tr, ArrayList sendList) {
        trComp = tr;
        sent = sendList;
    }
    /**
     * Hands out the stored reference directly, so a caller that adds or removes entries changes
     * the very list this wrapper holds.
     */
    public ArrayList getSent() {
        return sent;
    }
    /**
     * Replaces the whole reference rather than merging entries. Passing null returns the wrapper
     * to the state left by the one-argument constructor.
     */
    public void setSent(ArrayList entries) {
        sent = entries;
    }

    /*passthrough*/
    public com.zentelio.cs.pos.CMSConsignmentLineItem addConsignmentItem(com.zentelio.cs.item.CMSItem anItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addConsignmentItem(anItem);
    }
    /**
     * Consignment, presale and reservation line items each have a sale form and a return form.
     * This form asks the transaction for a ReturnLineItem built from an existing consignment line
     * item.
     */
    public com.zentelio.cr.pos.ReturnLineItem addConsignmentLineItemAsReturn(com.zentelio.cs.pos.CMSConsignmentLineItem csgLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addConsignmentLineItemAsReturn(csgLnItm);
    }
    /**
     * This is the sale counterpart of addConsignmentLineItemAsReturn. It takes the same argument
     * type but yields a SaleLineItem, so callers choose the direction purely by which method they
     * call.
     */
    public com.zentelio.cr.pos.SaleLineItem addConsignmentLineItemAsSale(com.zentelio.cs.pos.CMSConsignmentLineItem csgLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addConsignmentLineItemAsSale(csgLnItm);
    }
    /**
     * The misc and specific adders take their own parameter types but return the same
     * CMSConsignmentLineItem type as addConsignmentItem, so callers can treat all three results
     * alike.
     */
    public com.zentelio.cs.pos.CMSConsignmentLineItem addConsignmentMiscItem(com.zentelio.cr.pos.MiscItem aMiscItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addConsignmentMiscItem(aMiscItem);
    }
    public com.zentelio.cs.pos.CMSConsignmentLineItem addConsignmentSpecificItem(com.zentelio.cr.pos.SpecificItem aSpecificItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addConsignmentSpecificItem(aSpecificItem);
    }
    /**
     * This method declares BusinessRuleException, while doAddDiscount further down declares no
     * checked exception. Callers therefore need a catch here but not there, even though both only
     * forward.
     */
    public void addDiscount(com.zentelio.cr.discount.Discount discount) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addDiscount(discount);
    }
    /**
     * The Entire forms take the same line item types as the plain forms. How their outcome differs
     * is decided inside the transaction, not by anything in this wrapper.
     */
    public com.zentelio.cr.pos.ReturnLineItem addEntireConsignmentLineItemAsReturn(com.zentelio.cs.pos.CMSConsignmentLineItem csgLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addEntireConsignmentLineItemAsReturn(csgLnItm);
    }
    public com.zentelio.cr.pos.SaleLineItem addEntireConsignmentLineItemAsSale(com.zentelio.cs.pos.CMSConsignmentLineItem csgLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addEntireConsignmentLineItemAsSale(csgLnItm);
    }
    /**
     * Unlike the line-item forms, this transaction-level form returns void. The caller gets no
     * handle to the created lines and can read them back, for example through
     * getReturnLineItemsArray.
     */
    public void addEntireConsignmentTransactionAsReturn(com.zentelio.cs.pos.ConsignmentTransaction csgTxn) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addEntireConsignmentTransactionAsReturn(csgTxn);
    }
    public void addEntireConsignmentTransactionAsSale(com.zentelio.cs.pos.ConsignmentTransaction csgTxn) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addEntireConsignmentTransactionAsSale(csgTxn);
    }
    /**
     * This is the presale counterpart of addEntireConsignmentLineItemAsReturn. It takes a
     * CMSPresaleLineItem and returns the ReturnLineItem the transaction creates for it.
     */
    public com.zentelio.cr.pos.ReturnLineItem addEntirePresaleLineItemAsReturn(com.zentelio.cs.pos.CMSPresaleLineItem prsLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addEntirePresaleLineItemAsReturn(prsLnItm);
    }
    public com.zentelio.cr.pos.SaleLineItem addEntirePresaleLineItemAsSale(com.zentelio.cs.pos.CMSPresaleLineItem prsLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addEntirePresaleLineItemAsSale(prsLnItm);
    }
    /**
     * Takes a whole PresaleTransaction rather than one line item and returns nothing. Any
     * exception from the transaction surfaces as BusinessRuleException unchanged.
     */
    public void addEntirePresaleTransactionAsReturn(com.zentelio.cs.pos.PresaleTransaction prsTxn) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addEntirePresaleTransactionAsReturn(prsTxn);
    }
    public void addEntirePresaleTransactionAsSale(com.zentelio.cs.pos.PresaleTransaction prsTxn) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addEntirePresaleTransactionAsSale(prsTxn);
    }
    /**
     * This is the reservation counterpart of the Entire presale and consignment return forms, with
     * the same ReturnLineItem result type.
     */
    public com.zentelio.cr.pos.ReturnLineItem addEntireReservationLineItemAsReturn(com.zentelio.cs.pos.CMSReservationLineItem resLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addEntireReservationLineItemAsReturn(resLnItm);
    }
    public com.zentelio.cr.pos.SaleLineItem addEntireReservationLineItemAsSale(com.zentelio.cs.pos.CMSReservationLineItem resLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addEntireReservationLineItemAsSale(resLnItm);
    }
    /**
     * Like the other whole-transaction forms, this returns void, so results are observed through
     * the reservation and return getters further down.
     */
    public void addEntireReservationTransactionAsReturn(com.zentelio.cs.pos.ReservationTransaction resTxn) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addEntireReservationTransactionAsReturn(resTxn);
    }
    public void addEntireReservationTransactionAsSale(com.zentelio.cs.pos.ReservationTransaction resTxn) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addEntireReservationTransactionAsSale(resTxn);
    }
    /**
     * Both exchange and return produce a ReturnLineItem from a SaleLineItem. The result type does
     * not tell the two apart; only the method that was called does.
     */
    public com.zentelio.cr.pos.ReturnLineItem addEntireSaleLineItemAsExchange(com.zentelio.cr.pos.SaleLineItem aSaleLineItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addEntireSaleLineItemAsExchange(aSaleLineItem);
    }
    public com.zentelio.cr.pos.ReturnLineItem addEntireSaleLineItemAsReturn(com.zentelio.cr.pos.SaleLineItem saleLineItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addEntireSaleLineItemAsReturn(saleLineItem);
    }
    /**
     * Takes an entire SaleTransaction as its source and returns void. Nothing here checks whether
     * the sale came from this same composite transaction.
     */
    public void addEntireSaleTransactionAsReturn(com.zentelio.cr.pos.SaleTransaction saleTransaction) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addEntireSaleTransactionAsReturn(saleTransaction);
    }
    /**
     * The layaway adders take a plain Item, MiscItem or SpecificItem, mirroring the sale adders
     * below, and each returns a LayawayLineItem.
     */
    public com.zentelio.cr.pos.LayawayLineItem addLayawayItem(com.zentelio.cr.item.Item item) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addLayawayItem(item);
    }
    public com.zentelio.cr.pos.LayawayLineItem addLayawayMiscItem(com.zentelio.cr.pos.MiscItem miscItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addLayawayMiscItem(miscItem);
    }
    public com.zentelio.cr.pos.LayawayLineItem addLayawaySpecificItem(com.zentelio.cr.pos.SpecificItem specificItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addLayawaySpecificItem(specificItem);
    }
    /**
     * Returns the CMSNoSaleLineItem type. The lines it adds can be read back through
     * getSaleAndNoSaleLineItemArray or the non-fiscal no-sale getters, depending on how the
     * transaction files them.
     */
    public com.zentelio.cs.pos.CMSNoSaleLineItem addNoSaleItem(com.zentelio.cs.item.CMSItem anItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addNoSaleItem(anItem);
    }
    /**
     * This method declares BusinessRuleException, whereas doAddPayment declares none. Both forward
     * the same Payment object without inspecting its amount.
     */
    public void addPayment(com.zentelio.cr.payment.Payment payment) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addPayment(payment);
    }
    /**
     * The presale adders accept a CMSItem, MiscItem or SpecificItem and each returns a
     * CMSPresaleLineItem, matching the types getPresaleLineItemsArray later exposes as
     * POSLineItem.
     */
    public com.zentelio.cs.pos.CMSPresaleLineItem addPresaleItem(com.zentelio.cs.item.CMSItem anItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addPresaleItem(anItem);
    }
    /**
     * This converts an existing presale line into a return line. Its sibling
     * addPresaleLineItemAsSale takes the same input and yields a SaleLineItem instead.
     */
    public com.zentelio.cr.pos.ReturnLineItem addPresaleLineItemAsReturn(com.zentelio.cs.pos.CMSPresaleLineItem prsLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addPresaleLineItemAsReturn(prsLnItm);
    }
    public com.zentelio.cr.pos.SaleLineItem addPresaleLineItemAsSale(com.zentelio.cs.pos.CMSPresaleLineItem prsLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addPresaleLineItemAsSale(prsLnItm);
    }
    public com.zentelio.cs.pos.CMSPresaleLineItem addPresaleMiscItem(com.zentelio.cr.pos.MiscItem aMiscItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addPresaleMiscItem(aMiscItem);
    }
    public com.zentelio.cs.pos.CMSPresaleLineItem addPresaleSpecificItem(com.zentelio.cr.pos.SpecificItem aSpecificItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addPresaleSpecificItem(aSpecificItem);
    }
    /**
     * The reservation adders follow the same three-way pattern as presale and consignment,
     * returning CMSReservationLineItem for each kind of input.
     */
    public com.zentelio.cs.pos.CMSReservationLineItem addReservationItem(com.zentelio.cs.item.CMSItem anItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReservationItem(anItem);
    }
    public com.zentelio.cr.pos.ReturnLineItem addReservationLineItemAsReturn(com.zentelio.cs.pos.CMSReservationLineItem resLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReservationLineItemAsReturn(resLnItm);
    }
    public com.zentelio.cr.pos.SaleLineItem addReservationLineItemAsSale(com.zentelio.cs.pos.CMSReservationLineItem resLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReservationLineItemAsSale(resLnItm);
    }
    /**
     * Voiding a reservation line still returns a ReturnLineItem, the same type as
     * addReservationLineItemAsReturn, so callers cannot tell the two outcomes apart by type.
     */
    public com.zentelio.cr.pos.ReturnLineItem addReservationLineItemAsVoid(com.zentelio.cs.pos.CMSReservationLineItem rsvLnItm) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReservationLineItemAsVoid(rsvLnItm);
    }
    public com.zentelio.cs.pos.CMSReservationLineItem addReservationMiscItem(com.zentelio.cr.pos.MiscItem aMiscItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReservationMiscItem(aMiscItem);
    }
    public com.zentelio.cs.pos.CMSReservationLineItem addReservationSpecificItem(com.zentelio.cr.pos.SpecificItem aSpecificItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReservationSpecificItem(aSpecificItem);
    }
    /**
     * The return adders take Item, MiscItem or SpecificItem and give back a ReturnLineItem. Totals
     * for these lines come from the Return* amount getters below.
     */
    public com.zentelio.cr.pos.ReturnLineItem addReturnItem(com.zentelio.cr.item.Item item) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReturnItem(item);
    }
    public com.zentelio.cr.pos.ReturnLineItem addReturnMiscItem(com.zentelio.cr.pos.MiscItem miscItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReturnMiscItem(miscItem);
    }
    public com.zentelio.cr.pos.ReturnLineItem addReturnSpecificItem(com.zentelio.cr.pos.SpecificItem specificItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addReturnSpecificItem(specificItem);
    }
    /**
     * The sale adders are the plain-sale counterpart of the return adders. Their lines are later
     * counted by getSaleTotalQuantityOfItems and priced into the Sale* amount getters.
     */
    public com.zentelio.cr.pos.SaleLineItem addSaleItem(com.zentelio.cr.item.Item item) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addSaleItem(item);
    }
    /**
     * Converts an existing sale line into a return. Compare addEntireSaleLineItemAsReturn, which
     * takes the same argument type and also returns a ReturnLineItem.
     */
    public com.zentelio.cr.pos.ReturnLineItem addSaleLineItemAsReturn(com.zentelio.cr.pos.SaleLineItem saleLineItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addSaleLineItemAsReturn(saleLineItem);
    }
    public com.zentelio.cr.pos.SaleLineItem addSaleMiscItem(com.zentelio.cr.pos.MiscItem miscItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addSaleMiscItem(miscItem);
    }
    public com.zentelio.cr.pos.SaleLineItem addSaleSpecificItem(com.zentelio.cr.pos.SpecificItem specificItem) throws com.zentelio.cr.rules.BusinessRuleException {
        return trComp.addSaleSpecificItem(specificItem);
    }
    /**
     * Settlement discounts are kept apart from ordinary discounts. They are read back through
     * getSettlementDiscount, getSettlementDiscountsArray and getSettlementsDiscounts, not
     * getDiscounts.
     */
    public void addSettlementDiscount(com.zentelio.cr.discount.Discount discount) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.addSettlementDiscount(discount);
    }
    /**
     * The prefix goes through unchanged, with no null check, and the method declares no checked
     * exception.
     */
    public void assignDueBillIssueIds(String issueIdPrefix) {
        trComp.assignDueBillIssueIds(issueIdPrefix);
    }
    /**
     * Pairs with getNewReservationOpenTxn. The argument is itself a composite transaction, not a
     * wrapper, so callers holding another WrapperForSendSale cannot pass it here directly.
     */
    public void attachNewReservationOpenTxn(com.zentelio.cs.pos.CMSCompositePOSTransaction theNewTxn) {
        trComp.attachNewReservationOpenTxn(theNewTxn);
    }
    /**
     * NullPointerException is unchecked, so this throws clause is documentation only and callers
     * are not forced to catch it.
     */
    public void checkForNullParameter(String name, Object value) throws NullPointerException {
        trComp.checkForNullParameter(name, value);
    }
    /**
     * Throws BusinessRuleException rather than returning a flag, so the caller learns the outcome
     * by catching. getEmployeeSale only reports the stored flag.
     */
    public void checkIfValidForEmployeeSale() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.checkIfValidForEmployeeSale();
    }
    public void clearDiscountBalances() {
        trComp.clearDiscountBalances();
    }
    /**
     * This method declares plain Exception, wider than the BusinessRuleException most methods here
     * declare. Callers must catch or rethrow Exception itself.
     */
    public void clearManualTax() throws Exception {
        trComp.clearManualTax();
    }
    public void clearManualUnitPrice() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.clearManualUnitPrice();
    }
    /**
     * Protected, so it is callable only from this package or from subclasses. It returns whatever
     * the wrapped transaction's clone returns; no new wrapper is built, and the sent list is not
     * carried along.
     */
    protected Object clone() throws CloneNotSupportedException {
        return trComp.clone();
    }
    /**
     * Each of the three convert methods moves one kind of open transaction into sale form inside
     * the wrapped object, and reports refusal through BusinessRuleException.
     */
    public void convertConsignmentToSaleTransaction() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.convertConsignmentToSaleTransaction();
    }
    public void convertPresaleToSaleTransaction() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.convertPresaleToSaleTransaction();
    }
    public void convertReservationToSaleTransaction() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.convertReservationToSaleTransaction();
    }
    /**
     * The create methods return a fresh object to the caller. The new methods further down return
     * void (except newFiscalDocument and newShippingRequest), so any object they make stays out of
     * the caller's hands.
     */
    public com.zentelio.cs.pos.ConsignmentTransaction createConsignmentTransaction() {
        return trComp.createConsignmentTransaction();
    }
    /**
     * The argument is a composite transaction supplied by the caller and may differ from the
     * wrapped one, since the wrapper passes it through rather than supplying trComp itself.
     */
    public com.zentelio.cs.fiscaldocument.FiscalDocument createFiscalDocument(com.zentelio.cs.pos.CMSCompositePOSTransaction aCompositeTransaction) {
        return trComp.createFiscalDocument(aCompositeTransaction);
    }
    public com.zentelio.cr.pos.LayawayTransaction createLayawayTransaction() {
        return trComp.createLayawayTransaction();
    }
    public com.zentelio.cs.loyalty.LoyaltyEngine createLoyaltyEngine() {
        return trComp.createLoyaltyEngine();
    }
    public com.zentelio.cs.pos.NonFiscalNoSaleTransaction createNonFiscalNoSaleTransaction() {
        return trComp.createNonFiscalNoSaleTransaction();
    }
    public com.zentelio.cs.pos.PresaleTransaction createPresaleTransaction() {
        return trComp.createPresaleTransaction();
    }
    /**
     * This takes the broader CompositePOSTransaction type, so a transaction other than the wrapped
     * one is accepted here too.
     */
    public com.zentelio.cr.pricing.PriceEngine createPriceEngine(com.zentelio.cr.pos.CompositePOSTransaction aTransaction) {
        return trComp.createPriceEngine(aTransaction);
    }
    public com.zentelio.cs.pos.ReservationTransaction createReservationTransaction() {
        return trComp.createReservationTransaction();
    }
    public com.zentelio.cr.pos.ReturnTransaction createReturnTransaction() {
        return trComp.createReturnTransaction();
    }
    public com.zentelio.cr.pos.SaleTransaction createSaleTransaction() {
        return trComp.createSaleTransaction();
    }
    public com.zentelio.cr.pos.ShippingRequest createShippingRequest(com.zentelio.cr.pos.CompositePOSTransaction aTransaction) {
        return trComp.createShippingRequest(aTransaction);
    }
    /**
     * The doAdd methods declare no checked exception, unlike the add methods above. A caller
     * switching between the two styles must adjust its try blocks.
     */
    public void doAddConsignmentTransaction(com.zentelio.cs.pos.ConsignmentTransaction aConsignmentTransaction) {
        trComp.doAddConsignmentTransaction(aConsignmentTransaction);
    }
    public void doAddDiscount(com.zentelio.cr.discount.Discount discount) {
        trComp.doAddDiscount(discount);
    }
    public void doAddFiscalDocument(com.zentelio.cs.fiscaldocument.FiscalDocument aFiscalDocument) {
        trComp.doAddFiscalDocument(aFiscalDocument);
    }
    public void doAddLayawayTransaction(com.zentelio.cr.pos.LayawayTransaction layawayTransaction) {
        trComp.doAddLayawayTransaction(layawayTransaction);
    }
    public void doAddNonFiscalNoSaleTransaction(com.zentelio.cs.pos.NonFiscalNoSaleTransaction anfnosTransaction) {
        trComp.doAddNonFiscalNoSaleTransaction(anfnosTransaction);
    }
    public void doAddNoReservationOpenTransaction(com.zentelio.cs.pos.ReservationTransaction aRSVTransaction) {
        trComp.doAddNoReservationOpenTransaction(aRSVTransaction);
    }
    public void doAddPayment(com.zentelio.cr.payment.Payment payment) {
        trComp.doAddPayment(payment);
    }
    public void doAddPresaleTransaction(com.zentelio.cs.pos.PresaleTransaction aPresaleTransaction) {
        trComp.doAddPresaleTransaction(aPresaleTransaction);
    }
    /**
     * Attaches a caller-built PriceEngine. getPriceEngine returns whatever the transaction holds
     * afterwards, and newPriceEngine and updatePriceEngine act on that same engine slot inside the
     * transaction.
     */
    public void doAddPriceEngine(com.zentelio.cr.pricing.PriceEngine priceEngine) {
        trComp.doAddPriceEngine(priceEngine);
    }
    public void doAddReservationTransaction(com.zentelio.cs.pos.ReservationTransaction aRSVTransaction) {
        trComp.doAddReservationTransaction(aRSVTransaction);
    }
    public void doAddReturnTransaction(com.zentelio.cr.pos.ReturnTransaction returnTransaction) {
        trComp.doAddReturnTransaction(returnTransaction);
    }
    public void doAddSaleTransaction(com.zentelio.cr.pos.SaleTransaction saleTransaction) {
        trComp.doAddSaleTransaction(saleTransaction);
    }
    public void doAddSettlementDiscount(com.zentelio.cr.discount.Discount discount) {
        trComp.doAddSettlementDiscount(discount);
    }
    public void doAddShippingRequest(com.zentelio.cr.pos.ShippingRequest shippingRequest) {
        trComp.doAddShippingRequest(shippingRequest);
    }
    /**
     * The three doRemoveAll methods clear discounts, payments and settlement discounts separately.
     * Clearing payments leaves discounts in place unless doRemoveAllDiscounts is also called.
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
    public void doRemoveDiscount(com.zentelio.cr.discount.Discount discount) {
        trComp.doRemoveDiscount(discount);
    }
    public void doRemoveFiscalDocument(com.zentelio.cs.fiscaldocument.FiscalDocument aFiscalDocument) {
        trComp.doRemoveFiscalDocument(aFiscalDocument);
    }
    public void doRemovePayment(com.zentelio.cr.payment.Payment payment) {
        trComp.doRemovePayment(payment);
    }
    public void doRemoveSettlementDiscount(com.zentelio.cr.discount.Discount discount) {
        trComp.doRemoveSettlementDiscount(discount);
    }
    public void doRemoveShippingRequest(com.zentelio.cr.pos.ShippingRequest shippingRequest) {
        trComp.doRemoveShippingRequest(shippingRequest);
    }
    /**
     * The doSet methods declare no checked exception, while their set counterparts below declare
     * BusinessRuleException. Both kinds forward the value untouched.
     */
    public void doSetASISTxnData(com.zentelio.cs.pos.ASISTxnData asisData) {
        trComp.doSetASISTxnData(asisData);
    }
    public void doSetConsultant(com.zentelio.cr.employee.Employee consultant) {
        trComp.doSetConsultant(consultant);
    }
    /**
     * Takes no argument, so the date written is chosen inside the transaction. The overload below
     * lets the caller supply an explicit Date.
     */
    public void doSetCreateDate() {
        trComp.doSetCreateDate();
    }
    /**
     * Java picks this overload when any Date argument is given, including a null typed as Date. A
     * bare null literal also resolves here, because the no-argument form cannot accept it.
     */
    public void doSetCreateDate(java.util.Date createDate) {
        trComp.doSetCreateDate(createDate);
    }
    public void doSetCurrFiscalDocument(com.zentelio.cs.fiscaldocument.FiscalDocument aFiscalDocument) {
        trComp.doSetCurrFiscalDocument(aFiscalDocument);
    }
    public void doSetCustomer(com.zentelio.cr.customer.Customer customer) {
        trComp.doSetCustomer(customer);
    }
    public void doSetEmployeeId(String employeeId) {
        trComp.doSetEmployeeId(employeeId);
    }
    /**
     * Neither this method nor setFiscalReceiptDate declares an exception, so the two differ only
     * in which transaction method receives the date.
     */
    public void doSetFiscalReceiptDate(java.util.Date dtReciept) {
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
     * The double passes through as given, so 12.5 stays 12.5. Truncation is tracked separately
     * through setIsTruncatedPoints and isTruncatedPoints.
     */
    public void doSetLoyaltyPoints(double LoyaltyPoints) {
        trComp.doSetLoyaltyPoints(LoyaltyPoints);
    }
    public void doSetPostDate(java.util.Date postDate) {
        trComp.doSetPostDate(postDate);
    }
    public void doSetProcessDate(java.util.Date processDate) {
        trComp.doSetProcessDate(processDate);
    }
    public void doSetRegionalTaxExemptId(String regionalTaxExemptId) {
        trComp.doSetRegionalTaxExemptId(regionalTaxExemptId);
    }
    public void doSetRegisterId(String registerId) {
        trComp.doSetRegisterId(registerId);
    }
    public void doSetStore(com.zentelio.cr.store.Store store) {
        trComp.doSetStore(store);
    }
    public void doSetSubmitDate(java.util.Date submitDate) {
        trComp.doSetSubmitDate(submitDate);
    }
    public void doSetTaxExemptId(String taxExemptId) {
        trComp.doSetTaxExemptId(taxExemptId);
    }
    public void doSetTheOperator(com.zentelio.cr.employee.Employee operator) {
        trComp.doSetTheOperator(operator);
    }
    /**
     * This takes the flag as a boolean, whereas setTrainingFlagOn and setTrainingFlagOff below
     * each fix the value and declare BusinessRuleException.
     */
    public void doSetTrainingFlag(boolean trainingFlag) {
        trComp.doSetTrainingFlag(trainingFlag);
    }
    public void doSetVoidTransaction(com.zentelio.cr.transaction.IVoidTransaction voidTransaction) {
        trComp.doSetVoidTransaction(voidTransaction);
    }
    /**
     * When obj is another wrapper, it is swapped for that wrapper's inner transaction before
     * comparing. So a wrapper around T1 equals a wrapper around T2 exactly when T1.equals(T2).
     * Comparing against a bare transaction goes to trComp.equals directly.
     */
    public boolean equals(java.lang.Object obj) {
        if (obj instanceof WrapperForSendSale) {
            obj = ((WrapperForSendSale) obj).trComp;
        }
        return trComp.equals(obj);
    }
    /**
     * There are three executeRule overloads. With executeRule(name, null), Java chooses the
     * Object[] form, as it is more specific than Object. With a String[] argument it also chooses
     * the array form.
     */
    public void executeRule(String ruleName) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.executeRule(ruleName);
    }
    /**
     * Reached for single non-array arguments. An array cast to Object also lands here rather than
     * in the array overload, because Java resolves overloads on the static type.
     */
    public void executeRule(String ruleName, Object argument) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.executeRule(ruleName, argument);
    }
    public void executeRule(String ruleName, Object argument[]) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.executeRule(ruleName, argument);
    }
    /**
     * Both factory and appManager go through unchanged. The model comes back as
     * PaymentTransactionAppModel with no cast, unlike the currency getters.
     */
    public com.zentelio.cr.pos.PaymentTransactionAppModel getAppModel(com.zentelio.cr.swing.AppModelFactory factory, com.zentelio.cr.appmgr.IApplicationManager appManager) {
        return trComp.getAppModel(factory, appManager);
    }
    public com.zentelio.cs.pos.ASISTxnData getASISTxnData() {
        return trComp.getASISTxnData();
    }
    public com.zentelio.cr.currency.CurrencyType getBaseCurrencyType() {
        return trComp.getBaseCurrencyType();
    }
    /**
     * The explicit cast narrows the delegate's result to ArmCurrency. If the delegate ever
     * returned another runtime type, ClassCastException would be thrown at this line rather than
     * inside the transaction.
     */
    public com.zentelio.cr.currency.ArmCurrency getCompositeNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeNetAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getCompositeReductionAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeReductionAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getCompositeRegionalTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeRegionalTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getCompositeRetailAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeRetailAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getCompositeTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getCompositeTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeTotalAmountDue();
    }
    public com.zentelio.cr.currency.ArmCurrency getCompositeTotalDealMkdnAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeTotalDealMkdnAmount();
    }
    /**
     * The quantity getters return int straight through with no cast. The wrapper sums nothing
     * itself.
     */
    public int getCompositeTotalQuantityOfItems() {
        return trComp.getCompositeTotalQuantityOfItems();
    }
    public com.zentelio.cr.currency.ArmCurrency getCompositeTotalThresholdAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeTotalThresholdAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getCompositeVatAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getCompositeVatAmount();
    }
    /**
     * Deleted lines come back as a separate POSLineItem array from the live lines in
     * getConsignmentLineItemsArray.
     */
    public com.zentelio.cr.pos.POSLineItem[] getConsignmentDeletedLineItemsArray() {
        return trComp.getConsignmentDeletedLineItemsArray();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping getConsignmentLineItemGroupingForItem(com.zentelio.cr.item.Item anItem) {
        return trComp.getConsignmentLineItemGroupingForItem(anItem);
    }
    public com.zentelio.cr.pos.POSLineItemGrouping[] getConsignmentLineItemGroupingsArray() {
        return trComp.getConsignmentLineItemGroupingsArray();
    }
    /**
     * Many collections are offered both as an Enumeration and as an array. This wrapper builds
     * neither; it returns whichever object the transaction produces.
     */
    public java.util.Enumeration getConsignmentLineItems() {
        return trComp.getConsignmentLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getConsignmentLineItemsArray() {
        return trComp.getConsignmentLineItemsArray();
    }
    public com.zentelio.cr.currency.ArmCurrency getConsignmentNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getConsignmentNetAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getConsignmentTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getConsignmentTotalAmountDue();
    }
    public com.zentelio.cs.pos.ConsignmentTransaction getConsignmentTransaction() {
        return trComp.getConsignmentTransaction();
    }
    public com.zentelio.cr.employee.Employee getConsultant() {
        return trComp.getConsultant();
    }
    public java.util.Date getCreateDate() {
        return trComp.getCreateDate();
    }
    public com.zentelio.cs.fiscaldocument.FiscalDocument getCurrFiscalDocument() {
        return trComp.getCurrFiscalDocument();
    }
    public com.zentelio.cr.customer.Customer getCustomer() {
        return trComp.getCustomer();
    }
    public com.zentelio.cr.pos.POSLineItem[] getDeletedLineItemsArray() {
        return trComp.getDeletedLineItemsArray();
    }
    public com.zentelio.cr.pos.POSLineItem[] getDepositLineItems() {
        return trComp.getDepositLineItems();
    }
    /**
     * getDiscount returns a single Discount, while getDiscounts and getDiscountsArray return the
     * full set. Which element the single form picks is the transaction's choice.
     */
    public com.zentelio.cr.discount.Discount getDiscount() {
        return trComp.getDiscount();
    }
    public java.util.Enumeration getDiscounts() {
        return trComp.getDiscounts();
    }
    public com.zentelio.cr.discount.Discount[] getDiscountsArray() {
        return trComp.getDiscountsArray();
    }
    /**
     * The employee object and the employee id are read and set through separate methods. Setting
     * one here does not touch the other unless the transaction links them.
     */
    public com.zentelio.cs.employee.CMSEmployee getEmployee() {
        return trComp.getEmployee();
    }
    public String getEmployeeId() {
        return trComp.getEmployeeId();
    }
    /**
     * Reports the stored flag only. checkIfValidForEmployeeSale is the method that signals a
     * problem by throwing.
     */
    public boolean getEmployeeSale() {
        return trComp.getEmployeeSale();
    }
    public com.zentelio.cs.fiscaldocument.FiscalDocument[] getFiscalDocumentArray() {
        return trComp.getFiscalDocumentArray();
    }
    public java.util.Enumeration getFiscalDocuments() {
        return trComp.getFiscalDocuments();
    }
    public java.util.Date getFiscalReceiptDate() {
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
    public java.util.Enumeration getLayawayDeletedLineItems() {
        return trComp.getLayawayDeletedLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getLayawayDeletedLineItemsArray() {
        return trComp.getLayawayDeletedLineItemsArray();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping getLayawayLineItemGroupingForItem(com.zentelio.cr.item.Item item) {
        return trComp.getLayawayLineItemGroupingForItem(item);
    }
    /**
     * Layaway, return and sale groupings come as a java.util.Iterator, while line items come as an
     * Enumeration, so callers use hasNext and next here but hasMoreElements and nextElement there.
     */
    public java.util.Iterator getLayawayLineItemGroupings() {
        return trComp.getLayawayLineItemGroupings();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping[] getLayawayLineItemGroupingsArray() {
        return trComp.getLayawayLineItemGroupingsArray();
    }
    public java.util.Enumeration getLayawayLineItems() {
        return trComp.getLayawayLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getLayawayLineItemsArray() {
        return trComp.getLayawayLineItemsArray();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayNetAmount();
    }
    /**
     * The LayawayOriginal* getters sit beside the plain Layaway* getters, each casting the
     * transaction's value to ArmCurrency in the same way.
     */
    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayOriginalNetAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalReductionAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayOriginalReductionAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalRegionalTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayOriginalRegionalTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayOriginalTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayOriginalTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayOriginalTotalAmountDue();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayReductionAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayReductionAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayRegionalTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayRegionalTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayRetailAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayRetailAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayTotalAmountDue();
    }
    public int getLayawayTotalQuantityOfItems() {
        return trComp.getLayawayTotalQuantityOfItems();
    }
    public com.zentelio.cr.pos.LayawayTransaction getLayawayTransaction() {
        return trComp.getLayawayTransaction();
    }
    public com.zentelio.cr.currency.ArmCurrency getLayawayVatAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getLayawayVatAmount();
    }
    /**
     * The same line-item details are available as an array here and as an ArrayList through
     * getLineItemDetailsArrayList.
     */
    public com.zentelio.cr.pos.POSLineItemDetail[] getLineItemDetailsArray() {
        return trComp.getLineItemDetailsArray();
    }
    public java.util.ArrayList getLineItemDetailsArrayList() {
        return trComp.getLineItemDetailsArrayList();
    }
    /**
     * Unlike the per-type grouping lookups, which return one POSLineItemGrouping, this method
     * returns an array, so one item may map to several groupings.
     */
    public com.zentelio.cr.pos.POSLineItemGrouping[] getLineItemGroupingForItem(com.zentelio.cr.item.Item anItem) {
        return trComp.getLineItemGroupingForItem(anItem);
    }
    public com.zentelio.cr.pos.POSLineItem[] getLineItemsArray() {
        return trComp.getLineItemsArray();
    }
    public com.zentelio.cs.loyalty.Loyalty getLoyaltyCard() {
        return trComp.getLoyaltyCard();
    }
    public double getLoyaltyPoints() {
        return trComp.getLoyaltyPoints();
    }
    public com.zentelio.cs.pos.CMSCompositePOSTransaction getNewReservationOpenTxn() {
        return trComp.getNewReservationOpenTxn();
    }
    /**
     * Nothing is cached here, so each call gets whatever number the transaction hands out at that
     * moment.
     */
    public int getNextSequenceNumber() {
        return trComp.getNextSequenceNumber();
    }
    public com.zentelio.cr.pos.POSLineItem[] getNonFiscalNoSaleDeletedLineItemsArray() {
        return trComp.getNonFiscalNoSaleDeletedLineItemsArray();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping getNonFiscalNoSaleLineItemGroupingForItem(com.zentelio.cr.item.Item anItem) {
        return trComp.getNonFiscalNoSaleLineItemGroupingForItem(anItem);
    }
    public java.util.Enumeration getNonFiscalNoSaleLineItems() {
        return trComp.getNonFiscalNoSaleLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getNonFiscalNoSaleLineItemsArray() {
        return trComp.getNonFiscalNoSaleLineItemsArray();
    }
    public com.zentelio.cr.currency.ArmCurrency getNonFiscalNoSaleNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getNonFiscalNoSaleNetAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getNonFiscalNoSaleTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getNonFiscalNoSaleTotalAmountDue();
    }
    public com.zentelio.cs.pos.NonFiscalNoSaleTransaction getNonFiscalNoSaleTransaction() {
        return trComp.getNonFiscalNoSaleTransaction();
    }
    public com.zentelio.cs.pos.ReservationTransaction getNoReservationOpenTransaction() {
        return trComp.getNoReservationOpenTransaction();
    }
    /**
     * This getter takes a line-item detail and returns that detail's original VAT. The cast to
     * ArmCurrency is applied as in the totals getters.
     */
    public com.zentelio.cr.currency.ArmCurrency getOriginalVATAmount(com.zentelio.cr.pos.POSLineItemDetail detail) {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getOriginalVATAmount(detail);
    }
    public java.util.Enumeration getPayments() {
        return trComp.getPayments();
    }
    public com.zentelio.cr.payment.Payment[] getPaymentsArray() {
        return trComp.getPaymentsArray();
    }
    /**
     * The amount comes from the transaction alone; setPostAndPack in this class does not reach the
     * transaction.
     */
    public com.zentelio.cr.currency.ArmCurrency getPostAndPackChargeAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getPostAndPackChargeAmount();
    }
    public java.util.Date getPostDate() {
        return trComp.getPostDate();
    }
    public com.zentelio.cr.pos.POSLineItem[] getPresaleDeletedLineItemsArray() {
        return trComp.getPresaleDeletedLineItemsArray();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping getPresaleLineItemGroupingForItem(com.zentelio.cr.item.Item anItem) {
        return trComp.getPresaleLineItemGroupingForItem(anItem);
    }
    public com.zentelio.cr.pos.POSLineItemGrouping[] getPresaleLineItemGroupingsArray() {
        return trComp.getPresaleLineItemGroupingsArray();
    }
    public java.util.Enumeration getPresaleLineItems() {
        return trComp.getPresaleLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getPresaleLineItemsArray() {
        return trComp.getPresaleLineItemsArray();
    }
    public com.zentelio.cr.currency.ArmCurrency getPresaleNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getPresaleNetAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getPresaleTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getPresaleTotalAmountDue();
    }
    public com.zentelio.cs.pos.PresaleTransaction getPresaleTransaction() {
        return trComp.getPresaleTransaction();
    }
    public com.zentelio.cr.pricing.PriceEngine getPriceEngine() {
        return trComp.getPriceEngine();
    }
    public java.util.Date getProcessDate() {
        return trComp.getProcessDate();
    }
    /**
     * Returns only the details the transaction treats as regionally taxable. Compare
     * getTaxableLineItemDetailsArray and getLineItemDetailsArray.
     */
    public com.zentelio.cr.pos.POSLineItemDetail[] getRegionalTaxableLineItemDetailsArray() {
        return trComp.getRegionalTaxableLineItemDetailsArray();
    }
    public String getRegionalTaxExemptId() {
        return trComp.getRegionalTaxExemptId();
    }
    public String getRegisterId() {
        return trComp.getRegisterId();
    }
    public com.zentelio.cr.pos.POSLineItem[] getReservationDeletedLineItemsArray() {
        return trComp.getReservationDeletedLineItemsArray();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping getReservationLineItemGroupingForItem(com.zentelio.cr.item.Item anItem) {
        return trComp.getReservationLineItemGroupingForItem(anItem);
    }
    public com.zentelio.cr.pos.POSLineItemGrouping[] getReservationLineItemGroupingsArray() {
        return trComp.getReservationLineItemGroupingsArray();
    }
    public java.util.Enumeration getReservationLineItems() {
        return trComp.getReservationLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getReservationLineItemsArray() {
        return trComp.getReservationLineItemsArray();
    }
    public com.zentelio.cr.currency.ArmCurrency getReservationNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReservationNetAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getReservationTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReservationTotalAmountDue();
    }
    public com.zentelio.cs.pos.ReservationTransaction getReservationTransaction() {
        return trComp.getReservationTransaction();
    }
    public java.util.Enumeration getReturnDeletedLineItems() {
        return trComp.getReturnDeletedLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getReturnDeletedLineItemsArray() {
        return trComp.getReturnDeletedLineItemsArray();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping getReturnLineItemGroupingForItem(com.zentelio.cr.item.Item item) {
        return trComp.getReturnLineItemGroupingForItem(item);
    }
    public java.util.Iterator getReturnLineItemGroupings() {
        return trComp.getReturnLineItemGroupings();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping[] getReturnLineItemGroupingsArray() {
        return trComp.getReturnLineItemGroupingsArray();
    }
    public java.util.Enumeration getReturnLineItems() {
        return trComp.getReturnLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getReturnLineItemsArray() {
        return trComp.getReturnLineItemsArray();
    }
    public com.zentelio.cr.currency.ArmCurrency getReturnNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReturnNetAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getReturnReductionAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReturnReductionAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getReturnRegionalTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReturnRegionalTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getReturnRetailAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReturnRetailAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getReturnTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReturnTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getReturnTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReturnTotalAmountDue();
    }
    public int getReturnTotalQuantityOfItems() {
        return trComp.getReturnTotalQuantityOfItems();
    }
    public com.zentelio.cr.pos.ReturnTransaction getReturnTransaction() {
        return trComp.getReturnTransaction();
    }
    public com.zentelio.cr.currency.ArmCurrency getReturnVatAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getReturnVatAmount();
    }
    /**
     * This merges sale and layaway details into a java.util.ArrayList, while
     * getSaleAndNoSaleLineItemArray and getSaleAndReservationLineItemArray return POSLineItem
     * arrays.
     */
    public java.util.ArrayList getSaleAndLayawayLineItemDetailsArrayList() {
        return trComp.getSaleAndLayawayLineItemDetailsArrayList();
    }
    public com.zentelio.cr.pos.POSLineItem[] getSaleAndNoSaleLineItemArray() {
        return trComp.getSaleAndNoSaleLineItemArray();
    }
    public com.zentelio.cr.pos.POSLineItem[] getSaleAndReservationLineItemArray() {
        return trComp.getSaleAndReservationLineItemArray();
    }
    public java.util.Enumeration getSaleDeletedLineItems() {
        return trComp.getSaleDeletedLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getSaleDeletedLineItemsArray() {
        return trComp.getSaleDeletedLineItemsArray();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping getSaleLineItemGroupingForItem(com.zentelio.cr.item.Item item) {
        return trComp.getSaleLineItemGroupingForItem(item);
    }
    public java.util.Iterator getSaleLineItemGroupings() {
        return trComp.getSaleLineItemGroupings();
    }
    public com.zentelio.cr.pos.POSLineItemGrouping[] getSaleLineItemGroupingsArray() {
        return trComp.getSaleLineItemGroupingsArray();
    }
    public java.util.Enumeration getSaleLineItems() {
        return trComp.getSaleLineItems();
    }
    public com.zentelio.cr.pos.POSLineItem[] getSaleLineItemsArray() {
        return trComp.getSaleLineItemsArray();
    }
    public com.zentelio.cr.currency.ArmCurrency getSaleNetAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getSaleNetAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getSaleReductionAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getSaleReductionAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getSaleRegionalTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getSaleRegionalTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getSaleRetailAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getSaleRetailAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getSaleTaxAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getSaleTaxAmount();
    }
    public com.zentelio.cr.currency.ArmCurrency getSaleTotalAmountDue() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getSaleTotalAmountDue();
    }
    public int getSaleTotalQuantityOfItems() {
        return trComp.getSaleTotalQuantityOfItems();
    }
    public com.zentelio.cr.pos.SaleTransaction getSaleTransaction() {
        return trComp.getSaleTransaction();
    }
    public com.zentelio.cr.currency.ArmCurrency getSaleVatAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getSaleVatAmount();
    }
    public com.zentelio.cr.discount.Discount getSettlementDiscount() {
        return trComp.getSettlementDiscount();
    }
    public com.zentelio.cr.discount.Discount[] getSettlementDiscountsArray() {
        return trComp.getSettlementDiscountsArray();
    }
    /**
     * The name is kept exactly as the transaction spells it, so callers must use
     * getSettlementsDiscounts for the Enumeration form.
     */
    public java.util.Enumeration getSettlementsDiscounts() {
        return trComp.getSettlementsDiscounts();
    }
    public java.util.Enumeration getShippingRequests() {
        return trComp.getShippingRequests();
    }
    public com.zentelio.cr.pos.ShippingRequest[] getShippingRequestsArray() {
        return trComp.getShippingRequestsArray();
    }
    public com.zentelio.cr.store.Store getStore() {
        return trComp.getStore();
    }
    public java.util.Date getSubmitDate() {
        return trComp.getSubmitDate();
    }
    public com.zentelio.cr.pos.POSLineItemDetail[] getTaxableLineItemDetailsArray() {
        return trComp.getTaxableLineItemDetailsArray();
    }
    public String getTaxExemptId() {
        return trComp.getTaxExemptId();
    }
    public com.zentelio.cr.employee.Employee getTheOperator() {
        return trComp.getTheOperator();
    }
    /**
     * This is an int count straight from the transaction, separate from the per-type quantity
     * getters above.
     */
    public int getTotalMerchandiseCount() {
        return trComp.getTotalMerchandiseCount();
    }
    public com.zentelio.cr.currency.ArmCurrency getTotalPaymentAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getTotalPaymentAmount();
    }
    /**
     * The type comes back as a String with no mapping or validation in the wrapper.
     */
    public String getTransactionType() {
        return trComp.getTransactionType();
    }
    public com.zentelio.cr.currency.ArmCurrency getVoidableAmount() {
        return (com.zentelio.cr.currency.ArmCurrency) trComp.getVoidableAmount();
    }
    public com.zentelio.cr.pos.POSLineItem[] getVoidLineItemsArray() {
        return trComp.getVoidLineItemsArray();
    }
    public com.zentelio.cr.transaction.IVoidTransaction getVoidTransaction() {
        return trComp.getVoidTransaction();
    }
    /**
     * The has* queries return booleans directly. Callers still need getFiscalDocuments or
     * getShippingRequests to reach the objects themselves.
     */
    public boolean hasFiscalDocuments() {
        return trComp.hasFiscalDocuments();
    }
    /**
     * Delegating hashCode keeps it consistent with equals for two wrappers: equal inner
     * transactions give equal hash codes, so wrappers behave as matching keys in hash maps.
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
     * The is*Close checks for consignment, presale and reservation read state only and throw
     * nothing.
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
    /**
     * The is* queries return a boolean, while testIsReturnable, testIsSuspendable and
     * testIsVoidable below report the same conditions by throwing BusinessRuleException.
     */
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
     * Message and exception go to the transaction's logger unchanged.
     */
    public void logCurrencyException(String message, Exception exception) {
        trComp.logCurrencyException(message, exception);
    }
    /**
     * The int level is passed through without range checking. The className and methodName
     * arguments are whatever the caller supplies, not this wrapper's names.
     */
    public void logIt(String className, String methodName, String message, int level, Exception exception) {
        trComp.logIt(className, methodName, message, level, exception);
    }
    /**
     * The new* methods return void except newFiscalDocument and newShippingRequest. To reach the
     * created sub-transaction, call the matching get method afterwards.
     */
    public void newConsignmentTransaction() {
        trComp.newConsignmentTransaction();
    }
    /**
     * Unlike most new* methods, this one returns the created FiscalDocument. It is not made
     * current here; setCurrFiscalDocument or doSetCurrFiscalDocument does that.
     */
    public com.zentelio.cs.fiscaldocument.FiscalDocument newFiscalDocument() {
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
    /**
     * Returns the new ShippingRequest to the caller. Whether it is already attached is up to the
     * transaction; doAddShippingRequest is the explicit attach.
     */
    public com.zentelio.cr.pos.ShippingRequest newShippingRequest() {
        return trComp.newShippingRequest();
    }
    /**
     * Declares plain Exception and also returns a boolean, so a caller must handle both a thrown
     * failure and a false result.
     */
    public boolean post() throws Exception {
        return trComp.post();
    }
    /**
     * The remove methods declare BusinessRuleException, whereas the doRemove methods above declare
     * none, for the same kinds of objects.
     */
    public void removeAllDiscounts() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.removeAllDiscounts();
    }
    public void removeAllPayments() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.removeAllPayments();
    }
    public void removeAllSettlementDiscounts() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.removeAllSettlementDiscounts();
    }
    public void removeDiscount(com.zentelio.cr.discount.Discount discount) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.removeDiscount(discount);
    }
    public void removePayment(com.zentelio.cr.payment.Payment payment) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.removePayment(payment);
    }
    public void removeSettlementDiscount(com.zentelio.cr.discount.Discount discount) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.removeSettlementDiscount(discount);
    }
    /**
     * The set methods from here on forward the value and let BusinessRuleException from the
     * transaction propagate. Nothing is stored in the wrapper itself.
     */
    public void setASISTxnData(com.zentelio.cs.pos.ASISTxnData asisData) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setASISTxnData(asisData);
    }
    public void setConsultant(com.zentelio.cr.employee.Employee consultant) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setConsultant(consultant);
    }
    public void setCurrFiscalDocument(com.zentelio.cs.fiscaldocument.FiscalDocument aFiscalDocument) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setCurrFiscalDocument(aFiscalDocument);
    }
    public void setCustomer(com.zentelio.cr.customer.Customer customer) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setCustomer(customer);
    }
    /**
     * This setter, like setEmployeeId and setEmployeeSale, declares no checked exception, unlike
     * most set methods around it.
     */
    public void setEmployee(com.zentelio.cs.employee.CMSEmployee employee) {
        trComp.setEmployee(employee);
    }
    public void setEmployeeId(String employeeId) {
        trComp.setEmployeeId(employeeId);
    }
    public void setEmployeeSale(boolean isEmployeeSale) {
        trComp.setEmployeeSale(isEmployeeSale);
    }
    public void setFiscalReceiptDate(java.util.Date dtReciept) {
        trComp.setFiscalReceiptDate(dtReciept);
    }
    public void setFiscalReceiptNumber(String sValue) {
        trComp.setFiscalReceiptNumber(sValue);
    }
    public void setHandWrittenTicketNumber(String ticketNumber) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setHandWrittenTicketNumber(ticketNumber);
    }
    public void setId(String id) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setId(id);
    }
    /**
     * Stores the flag in the transaction. isTruncatedPoints reads it back through the same object,
     * so the wrapper never holds its own copy.
     */
    public void setIsTruncatedPoints(boolean truncatedPoints) {
        trComp.setIsTruncatedPoints(truncatedPoints);
    }
    public void setLoyaltyCard(com.zentelio.cs.loyalty.Loyalty card) {
        trComp.setLoyaltyCard(card);
    }
    /**
     * This has the same parameter as doSetLoyaltyPoints and also declares no exception.
     * getLoyaltyPoints returns whatever either of them last left in the transaction.
     */
    public void setLoyaltyPoints(double LoyaltyPoints) {
        trComp.setLoyaltyPoints(LoyaltyPoints);
    }
    public void setPostAndPack(boolean postAndPack, com.zentelio.cr.currency.ArmCurrency amount) throws com.zentelio.cr.rules.BusinessRuleException {

    }
    /**
     * The date setters take java.util.Date objects and pass the reference on. Nothing here copies
     * the Date, so later changes the caller makes to it are not guarded against.
     */
    public void setPostDate(java.util.Date postDate) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setPostDate(postDate);
    }
    public void setProcessDate(java.util.Date processDate) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setProcessDate(processDate);
    }
    public void setRegionalTaxExemptId(String regionalTaxExemptId) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setRegionalTaxExemptId(regionalTaxExemptId);
    }
    public void setRegisterId(String registerId) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setRegisterId(registerId);
    }
    public void setStore(com.zentelio.cr.store.Store store) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setStore(store);
    }
    public void setSubmitDate(java.util.Date submitDate) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setSubmitDate(submitDate);
    }
    public void setTaxExemptId(String taxExemptId) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setTaxExemptId(taxExemptId);
    }
    public void setTheOperator(com.zentelio.cr.employee.Employee operator) throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setTheOperator(operator);
    }
    /**
     * The two training-flag setters take no argument and each declares BusinessRuleException.
     * isTrainingFlagOn reads the outcome.
     */
    public void setTrainingFlagOff() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setTrainingFlagOff();
    }
    public void setTrainingFlagOn() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.setTrainingFlagOn();
    }
    /**
     * Signals a non-returnable state by throwing rather than returning. getIsNotReturnableReason
     * exposes the reason text the transaction stores.
     */
    public void testIsReturnable() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.testIsReturnable();
    }
    public void testIsSuspendable() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.testIsSuspendable();
    }
    public void testIsVoidable() throws com.zentelio.cr.rules.BusinessRuleException {
        trComp.testIsVoidable();
    }
    /**
     * The text comes entirely from the transaction, so logs of a wrapper show nothing of the sent
     * list.
     */
    public String toString() {
        return trComp.toString();
    }
    /**
     * This takes no argument and declares no exception. Whatever it refreshes happens inside the
     * transaction.
     */
    public void update() {
        trComp.update();
    }
    /**
     * The name and value pair goes to the transaction's price engine path untouched. The value is
     * typed as Object, so no type check happens here.
     */
    public void updatePriceEngine(String name, java.lang.Object value) {
        trComp.updatePriceEngine(name,value);
    }

}
