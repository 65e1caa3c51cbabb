/*
 * Wraps one composite POS transaction so that it can travel together with a single line item (the
 * row) and a list of alterations that the transaction itself does not hold. Almost every method
 * forwards its arguments unchanged to the wrapped transaction and returns that transaction's
 * result. The wrapper adds no checks, caching or bookkeeping of its own. Equality, hashing,
 * cloning and the string form also come from the transaction. Only the row and alteration
 * accessors work on the wrapper's own fields. Every forwarding call dereferences the stored
 * transaction, so a wrapper built with a null transaction throws NullPointerException on its first
 * forwarding call.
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
import com.zentelio.cr.pos.ReturnLineItem;
import com.zentelio.cr.pos.ReturnTransaction;
import com.zentelio.cr.pos.SaleLineItem;
import com.zentelio.cr.pos.SaleTransaction;
import com.zentelio.cr.pos.ShippingRequest;
import com.zentelio.cr.pos.SpecificItem;
import com.zentelio.cr.pricing.PriceEngine;
import com.zentelio.cr.store.Store;
import com.zentelio.cr.swing.AppModelFactory;
import com.zentelio.cr.transaction.IVoidTransaction;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.loyalty.Loyalty;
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

/**
 * The class neither extends nor implements the transaction type, so a wrapper cannot be passed
 * where a CMSCompositePOSTransaction is expected. No accessor returns the wrapped transaction
 * either. Callers work through the forwarding methods instead, and any new transaction operation
 * they need has to be added here as another one-line forward.
 */
public class WrapperForAlteration {


 /**
  * The wrapped transaction. Every constructor overwrites this null initializer, and no method
  * assigns it afterwards, so a wrapper stays bound to one transaction for its whole life. Every
  * forwarding method and the identity methods read it.
  */
 private CMSCompositePOSTransaction trComp = null;
 /**
  * Raw list with no declared element type, so nothing here constrains what it holds. It stays null
  * when the one-argument constructor is used, until setAlterations is called. Only the
  * constructors and setAlterations assign it.
  */
 private ArrayList alterations = null;
 /**
  * The line item carried with the transaction. No forwarding method reads it, so changing it never
  * affects the transaction. It is null unless the three-argument constructor or setRow supplied
  * it.
  */
 private POSLineItem trRow;

 /**
  * Keeps all three references exactly as given, without copying. A caller that later adds to the
  * alters list will see those additions through getAlterations, and the reverse holds as well. Any
  * argument may be null; a null transaction only fails once a forwarding method runs.
  */
 public WrapperForAlteration(CMSCompositePOSTransaction tr,POSLineItem row,ArrayList alters) {
  super();
    trComp = tr;
    trRow = row;
      alterations = alters;
 }
 /**
  * Only the transaction is set here. Both getRow and getAlterations return null until setRow or
  * setAlterations is called.
  */
 public WrapperForAlteration(CMSCompositePOSTransaction tr) {
  super();
    trComp = tr;

 }
 /**
  * Sets the transaction and the alteration list but leaves the row null, so getRow returns null
  * until setRow is called.
  */
 public WrapperForAlteration(CMSCompositePOSTransaction tr,ArrayList alters) {
  super();
    trComp = tr;
    alterations = alters;
 }


  /**
   * Returns the same list object the wrapper holds, not a copy, so changes made through the result
   * change the wrapper's alterations. The result is null for a wrapper built with the one-argument
   * constructor when no list has been set since.
   */
  public ArrayList getAlterations() {
   return alterations;
  }

  /**
   * Replaces the held list reference outright. Null is accepted, and the previous list is not
   * modified or merged.
   */
  public void setAlterations(ArrayList list) {
    alterations = list;
  }
  /**
   * Each add method forwards its argument and returns whatever line item the transaction created.
   * A BusinessRuleException from the transaction reaches the caller unchanged. The wrapper catches
   * nothing and touches neither its row nor its alterations, on success or on failure.
   */
  public com.zentelio.cs.pos.CMSConsignmentLineItem addConsignmentItem(CMSItem anItem) throws com.zentelio.cr.rules.BusinessRuleException {
    return trComp.addConsignmentItem( anItem);
  }

   /**
    * The returned line item is not recorded by the wrapper. To keep it as the wrapper's row, the
    * caller has to pass it to setRow.
    */
   public com.zentelio.cr.pos.ReturnLineItem addConsignmentLineItemAsReturn(CMSConsignmentLineItem csgLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addConsignmentLineItemAsReturn( csgLnItm);
   }

   public com.zentelio.cr.pos.SaleLineItem addConsignmentLineItemAsSale(CMSConsignmentLineItem csgLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
    return trComp.addConsignmentLineItemAsSale( csgLnItm);
   }

   public CMSConsignmentLineItem addConsignmentMiscItem(MiscItem aMiscItem) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addConsignmentMiscItem( aMiscItem);
   }

   public CMSConsignmentLineItem addConsignmentSpecificItem(SpecificItem aSpecificItem) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addConsignmentSpecificItem( aSpecificItem);
   }

   /**
    * Has no return value. Discounts added this way are read back through getDiscounts or
    * getDiscountsArray, not through the settlement discount getters.
    */
   public void addDiscount(Discount discount) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.addDiscount( discount);
   }

  /**
   * The "Entire" variants forward exactly like the plain AsReturn and AsSale forms, but to the
   * transaction's entire-line-item methods. Any difference in how much of the line item is taken
   * is decided by the transaction.
   */
  public ReturnLineItem addEntireConsignmentLineItemAsReturn(CMSConsignmentLineItem csgLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
   return trComp.addEntireConsignmentLineItemAsReturn( csgLnItm);
  }

   public SaleLineItem addEntireConsignmentLineItemAsSale(CMSConsignmentLineItem csgLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addEntireConsignmentLineItemAsSale( csgLnItm);
   }

   /**
    * The transaction-level variants take a whole consignment transaction and return nothing. The
    * caller gets no line item back to store with setRow.
    */
   public void addEntireConsignmentTransactionAsReturn(ConsignmentTransaction csgTxn) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.addEntireConsignmentTransactionAsReturn( csgTxn);
   }

   public void addEntireConsignmentTransactionAsSale(ConsignmentTransaction csgTxn) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.addEntireConsignmentTransactionAsSale( csgTxn);
   }

    public ReturnLineItem addEntirePresaleLineItemAsReturn(CMSPresaleLineItem prsLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addEntirePresaleLineItemAsReturn( prsLnItm);
    }

   public SaleLineItem addEntirePresaleLineItemAsSale(CMSPresaleLineItem prsLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addEntirePresaleLineItemAsSale( prsLnItm);
   }

  public void addEntirePresaleTransactionAsReturn(PresaleTransaction prsTxn) throws com.zentelio.cr.rules.BusinessRuleException{
    trComp.addEntirePresaleTransactionAsReturn( prsTxn);
  }

   public void addEntirePresaleTransactionAsSale(PresaleTransaction prsTxn) throws com.zentelio.cr.rules.BusinessRuleException{
       trComp.addEntirePresaleTransactionAsSale( prsTxn);
   }

   public ReturnLineItem addEntireReservationLineItemAsReturn(CMSReservationLineItem resLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addEntireReservationLineItemAsReturn( resLnItm);
   }

   public SaleLineItem addEntireReservationLineItemAsSale(CMSReservationLineItem resLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addEntireReservationLineItemAsSale( resLnItm);
   }
   public void addEntireReservationTransactionAsReturn(ReservationTransaction resTxn) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.addEntireReservationTransactionAsReturn( resTxn);
   }

    public void addEntireReservationTransactionAsSale(ReservationTransaction resTxn) throws com.zentelio.cr.rules.BusinessRuleException{
       trComp.addEntireReservationTransactionAsSale( resTxn);
    }

    /**
     * The exchange variant is declared to return a ReturnLineItem, the same type as
     * addEntireSaleLineItemAsReturn. Callers receive the transaction's result with no conversion.
     */
    public com.zentelio.cr.pos.ReturnLineItem addEntireSaleLineItemAsExchange(SaleLineItem aSaleLineItem) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addEntireSaleLineItemAsExchange( aSaleLineItem);
    }

    public com.zentelio.cr.pos.ReturnLineItem addEntireSaleLineItemAsReturn(SaleLineItem saleLineItem) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addEntireSaleLineItemAsReturn( saleLineItem);
    }

   public void addEntireSaleTransactionAsReturn(SaleTransaction saleTxn) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.addEntireSaleTransactionAsReturn( saleTxn);
   }

   /**
    * The layaway and return/sale add methods accept a plain Item. The consignment, presale,
    * reservation and no-sale item methods require a CMSItem, so their argument types are not
    * interchangeable.
    */
   public LayawayLineItem addLayawayItem(Item item) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addLayawayItem( item);
   }

   public LayawayLineItem addLayawayMiscItem(MiscItem miscItem) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addLayawayMiscItem( miscItem);
   }

    public LayawayLineItem addLayawaySpecificItem(SpecificItem specificItem) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addLayawaySpecificItem( specificItem);
    }

    /**
     * Forwards a CMSItem and returns the no-sale line item the transaction produced. The wrapper
     * neither records it nor changes its row.
     */
    public CMSNoSaleLineItem addNoSaleItem(CMSItem anItem) throws com.zentelio.cr.rules.BusinessRuleException{
       return trComp.addNoSaleItem( anItem);
    }

   /**
    * Has no return value. Payments added here are read back through getPayments, getPaymentsArray
    * and getTotalPaymentAmount.
    */
   public void addPayment(Payment payment) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.addPayment( payment);
    }

    public CMSPresaleLineItem addPresaleItem(CMSItem anItem) throws com.zentelio.cr.rules.BusinessRuleException{
       return trComp.addPresaleItem( anItem);
    }

    public com.zentelio.cr.pos.ReturnLineItem addPresaleLineItemAsReturn(CMSPresaleLineItem prsLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addPresaleLineItemAsReturn( prsLnItm);
    }

   public com.zentelio.cr.pos.SaleLineItem addPresaleLineItemAsSale(CMSPresaleLineItem prsLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addPresaleLineItemAsSale( prsLnItm);
   }

  public CMSPresaleLineItem addPresaleMiscItem(MiscItem aMiscItem) throws com.zentelio.cr.rules.BusinessRuleException{
    return trComp.addPresaleMiscItem( aMiscItem);
  }

   public CMSPresaleLineItem addPresaleSpecificItem(SpecificItem aSpecificItem) throws com.zentelio.cr.rules.BusinessRuleException{
       return trComp.addPresaleSpecificItem( aSpecificItem);
   }

   public CMSReservationLineItem addReservationItem(CMSItem anItem) throws com.zentelio.cr.rules.BusinessRuleException{
    return trComp.addReservationItem( anItem);
   }

    public ReturnLineItem addReservationLineItemAsReturn(CMSReservationLineItem resLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addReservationLineItemAsReturn( resLnItm);
    }

   public SaleLineItem addReservationLineItemAsSale(CMSReservationLineItem resLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
    return trComp.addReservationLineItemAsSale( resLnItm);
   }

   /**
    * Declared to return a ReturnLineItem even though it voids a reservation line item. The result
    * is passed through as the transaction returned it.
    */
   public ReturnLineItem addReservationLineItemAsVoid(CMSReservationLineItem rsvLnItm) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addReservationLineItemAsVoid( rsvLnItm);
   }

    public CMSReservationLineItem addReservationMiscItem(MiscItem aMiscItem) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addReservationMiscItem( aMiscItem);
    }

   public CMSReservationLineItem addReservationSpecificItem(SpecificItem aSpecificItem) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addReservationSpecificItem( aSpecificItem);
   }

    public com.zentelio.cr.pos.ReturnLineItem addReturnItem(Item item) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addReturnItem( item);
    }

    public com.zentelio.cr.pos.ReturnLineItem addReturnMiscItem(MiscItem miscItem) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addReturnMiscItem( miscItem);
    }

    public com.zentelio.cr.pos.ReturnLineItem addReturnSpecificItem(SpecificItem specificItem) throws com.zentelio.cr.rules.BusinessRuleException{
       return trComp.addReturnSpecificItem( specificItem);
    }

    public com.zentelio.cr.pos.SaleLineItem addSaleItem(Item item) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addSaleItem( item);
    }

   public com.zentelio.cr.pos.ReturnLineItem addSaleLineItemAsReturn(SaleLineItem saleLineItem) throws com.zentelio.cr.rules.BusinessRuleException{
      return trComp.addSaleLineItemAsReturn( saleLineItem);
    }

    public com.zentelio.cr.pos.SaleLineItem addSaleMiscItem(MiscItem miscItem) throws com.zentelio.cr.rules.BusinessRuleException{
     return trComp.addSaleMiscItem( miscItem);
    }

    public com.zentelio.cr.pos.SaleLineItem addSaleSpecificItem(SpecificItem specificItem) throws com.zentelio.cr.rules.BusinessRuleException{
       return trComp.addSaleSpecificItem( specificItem);
    }

   /**
    * Settlement discounts are kept apart from ordinary discounts by their own getters:
    * getSettlementDiscount, getSettlementDiscountsArray and getSettlementsDiscounts.
    */
   public void addSettlementDiscount(Discount discount) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.addSettlementDiscount( discount);
    }

   /**
    * Forwards a single identifier string. The method name is plural, but how that one value is
    * applied is decided by the transaction.
    */
   public void assignDueBillIssueIds(String dueBillIssueId){
    trComp.assignDueBillIssueIds( dueBillIssueId);
    }

    /**
     * The parameter is the bare transaction type, so a wrapper cannot be attached here. The caller
     * must hold the transaction object itself.
     */
    public void attachNewReservationOpenTxn(CMSCompositePOSTransaction theNewTxn){
     trComp.attachNewReservationOpenTxn( theNewTxn);
    }
    /**
     * NullPointerException is unchecked, so this declaration does not force callers to catch it.
     * The exception comes from the transaction's own check.
     */
    public void checkForNullParameter(java.lang.String paramName, java.lang.Object paramValue)throws java.lang.NullPointerException {
      trComp.checkForNullParameter( paramName, paramValue);
    }

    /**
     * Returns nothing. The outcome is signalled only by whether the transaction throws
     * BusinessRuleException.
     */
    public void checkIfValidForEmployeeSale() throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.checkIfValidForEmployeeSale();
    }

    public void clearDiscountBalances(){
    trComp.clearDiscountBalances();
    }

   /**
    * Declares the broad Exception type rather than BusinessRuleException. Callers must therefore
    * catch or declare Exception, unlike the neighbouring clearManualUnitPrice.
    */
   public void clearManualTax() throws java.lang.Exception{
      trComp.clearManualTax();
    }

    public void clearManualUnitPrice() throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.clearManualUnitPrice();
    }

    /**
     * Returns the transaction's clone, not a new wrapper. The copy carries no row and no
     * alterations, and the method is protected, so callers outside the package and its subclasses
     * cannot reach it.
     */
    protected java.lang.Object clone() throws java.lang.CloneNotSupportedException{
      return trComp.clone();
    }

    /**
     * The three convert methods forward with no arguments and return nothing. Any
     * BusinessRuleException from the transaction propagates unchanged.
     */
    public void convertConsignmentToSaleTransaction() throws com.zentelio.cr.rules.BusinessRuleException{
       trComp.convertConsignmentToSaleTransaction();
    }

   public void convertPresaleToSaleTransaction() throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.convertPresaleToSaleTransaction();
    }

    public void convertReservationToSaleTransaction() throws com.zentelio.cr.rules.BusinessRuleException{
       trComp.convertReservationToSaleTransaction();
    }

   /**
    * The create methods return the newly built object to the caller. Compare the new methods
    * further down, most of which return nothing.
    */
   public com.zentelio.cs.pos.ConsignmentTransaction createConsignmentTransaction(){
      return trComp.createConsignmentTransaction();
    }

   /**
    * The argument is forwarded as given rather than replaced by the wrapped transaction. A caller
    * may therefore pass a different composite transaction, which must be the bare type, not a
    * wrapper.
    */
   public com.zentelio.cs.fiscaldocument.FiscalDocument createFiscalDocument(CMSCompositePOSTransaction aCompositeTransaction){
      return trComp.createFiscalDocument( aCompositeTransaction);
    }

    public com.zentelio.cr.pos.LayawayTransaction createLayawayTransaction(){
     return trComp.createLayawayTransaction();
    }

    public com.zentelio.cs.loyalty.LoyaltyEngine createLoyaltyEngine(){
      return trComp.createLoyaltyEngine();
    }

    public com.zentelio.cs.pos.NonFiscalNoSaleTransaction createNonFiscalNoSaleTransaction(){
      return trComp.createNonFiscalNoSaleTransaction();
    }

    public PresaleTransaction createPresaleTransaction(){
        return trComp.createPresaleTransaction();
    }

   /**
    * Takes the general CompositePOSTransaction type and forwards it unchanged, so the engine is
    * built for the argument, not necessarily for the wrapped transaction.
    */
   public com.zentelio.cr.pricing.PriceEngine createPriceEngine(CompositePOSTransaction transaction){
      return trComp.createPriceEngine( transaction);
    }

    public ReservationTransaction createReservationTransaction(){
       return trComp.createReservationTransaction();
    }

   public com.zentelio.cr.pos.ReturnTransaction createReturnTransaction(){
      return trComp.createReturnTransaction();
    }

    public SaleTransaction createSaleTransaction(){
     return trComp.createSaleTransaction();
    }

    /**
     * Like createPriceEngine, the transaction argument is passed through, not substituted with the
     * wrapped one.
     */
    public ShippingRequest createShippingRequest(CompositePOSTransaction transaction){
      return trComp.createShippingRequest( transaction);
    }

    /**
     * The doAdd, doRemove and doSet methods declare no checked exceptions. They can be called
     * without try/catch, unlike their add, remove and set counterparts, which declare
     * BusinessRuleException.
     */
    public void doAddConsignmentTransaction(ConsignmentTransaction aConsignmentTransaction){
     trComp.doAddConsignmentTransaction( aConsignmentTransaction);
    }

    public void doAddDiscount(Discount discount){
       trComp.doAddDiscount( discount);
    }

    public void doAddFiscalDocument(FiscalDocument aFiscalDocument){
     trComp.doAddFiscalDocument( aFiscalDocument);
    }

   public void doAddLayawayTransaction(LayawayTransaction layawayTxn){
      trComp.doAddLayawayTransaction( layawayTxn);
    }

    public void doAddNonFiscalNoSaleTransaction(NonFiscalNoSaleTransaction anfnosTransaction){
      trComp.doAddNonFiscalNoSaleTransaction( anfnosTransaction);
    }

    /**
     * Paired with getNoReservationOpenTransaction, which reads back the reservation transaction
     * held under this name.
     */
    public void doAddNoReservationOpenTransaction(ReservationTransaction aRSVTransaction){
     trComp.doAddNoReservationOpenTransaction( aRSVTransaction);
    }

   public void doAddPayment(Payment payment){
       trComp.doAddPayment( payment);
    }

    public void doAddPresaleTransaction(PresaleTransaction aPresaleTransaction){
      trComp.doAddPresaleTransaction( aPresaleTransaction);
    }

    public void doAddPriceEngine(PriceEngine priceEngine){
     trComp.doAddPriceEngine( priceEngine);
    }

    public void doAddReservationTransaction(ReservationTransaction aRSVTransaction){
      trComp.doAddReservationTransaction( aRSVTransaction);
    }

   public void doAddReturnTransaction(ReturnTransaction returnTxn){
     trComp.doAddReturnTransaction( returnTxn);
    }

    public void doAddSaleTransaction(SaleTransaction saleTxn){
       trComp.doAddSaleTransaction( saleTxn);
    }

    public void doAddSettlementDiscount(Discount discount){
      trComp.doAddSettlementDiscount( discount);
    }

   public void doAddShippingRequest(ShippingRequest shippingRequest){
     trComp.doAddShippingRequest( shippingRequest);
    }

   /**
    * The three remove-all methods take no arguments and return nothing. Their counterparts without
    * the "do" prefix declare BusinessRuleException.
    */
   public void doRemoveAllDiscounts(){
     trComp.doRemoveAllDiscounts();
    }

   public void doRemoveAllPayments(){
       trComp.doRemoveAllPayments();
    }

    public void doRemoveAllSettlementDiscounts(){
      trComp.doRemoveAllSettlementDiscounts();
    }

    public void doRemoveDiscount(Discount discount){
      trComp.doRemoveDiscount( discount);
    }

    public void doRemoveFiscalDocument(FiscalDocument aFiscalDocument){
      trComp.doRemoveFiscalDocument( aFiscalDocument);
    }

    public void doRemovePayment(Payment payment){
       trComp.doRemovePayment( payment);
    }

    public void doRemoveSettlementDiscount(Discount discount){
      trComp.doRemoveSettlementDiscount( discount);
    }

    public void doRemoveShippingRequest(ShippingRequest shippingRequest){
      trComp.doRemoveShippingRequest( shippingRequest);
    }

    /**
     * Same data as setASISTxnData, but without the checked BusinessRuleException in its signature.
     */
    public void doSetASISTxnData(ASISTxnData asisData){
      trComp.doSetASISTxnData( asisData);
    }

  public void doSetConsultant(Employee consultant){
      trComp.doSetConsultant( consultant);
  }

    /**
     * Overloaded with the Date form below. A call with no arguments reaches this form;
     * doSetCreateDate(null) resolves to the Date form because that is the only one-parameter
     * overload.
     */
    public void doSetCreateDate(){
     trComp.doSetCreateDate();
    }

    public void doSetCreateDate(Date createDate){
     trComp.doSetCreateDate( createDate);
    }

    public void doSetCurrFiscalDocument(FiscalDocument aFiscalDocument){
      trComp.doSetCurrFiscalDocument( aFiscalDocument);
    }

    public void doSetCustomer(Customer customer){
       trComp.doSetCustomer( customer);
    }

    public void doSetEmployeeId(String employeeId){
     trComp.doSetEmployeeId( employeeId);
    }

    public void doSetFiscalReceiptDate(Date dtReciept){
       trComp.doSetFiscalReceiptDate( dtReciept);
    }

   public void doSetFiscalReceiptNumber(String sValue){
      trComp.doSetFiscalReceiptNumber( sValue);
    }

   public void doSetHandWrittenTicketNumber(String ticketNumber){
      trComp.doSetHandWrittenTicketNumber( ticketNumber);
    }

    public void doSetId(String id){
     trComp.doSetId( id);
    }

   public void doSetIsNotReturnableReason(String reason){
      trComp.doSetIsNotReturnableReason( reason);
    }

    public void doSetIsNotVoidableReason(String reason){
        trComp.doSetIsNotVoidableReason( reason);
    }

   /**
    * The value is a double and is passed through as-is, so fractional points such as 12.5 reach
    * the transaction unchanged.
    */
   public void doSetLoyaltyPoints(double LoyaltyPoints){
      trComp.doSetLoyaltyPoints( LoyaltyPoints);
    }

   public void doSetPostDate(Date postDate){
       trComp.doSetPostDate( postDate);
    }

  public void doSetProcessDate(Date processDate){
      trComp.doSetProcessDate( processDate);
  }

   public void doSetRegionalTaxExemptId(String regionalTaxExemptId){
      trComp.doSetRegionalTaxExemptId( regionalTaxExemptId);
    }

   public void doSetRegisterId(String registerId){
       trComp.doSetRegisterId( registerId);
    }

  public void doSetStore(Store store){
      trComp.doSetStore( store);
  }

   public void doSetSubmitDate(Date submitDate){
      trComp.doSetSubmitDate( submitDate);
    }

    public void doSetTaxExemptId(String taxExemptId){
     trComp.doSetTaxExemptId( taxExemptId);
    }

    public void doSetTheOperator(Employee operator){
     trComp.doSetTheOperator( operator);
    }

    /**
     * A boolean setter for the training flag. The set pair setTrainingFlagOn and
     * setTrainingFlagOff does the same job but declares BusinessRuleException.
     */
    public void doSetTrainingFlag(boolean trainingFlag){
      trComp.doSetTrainingFlag( trainingFlag);
    }

    /**
     * Takes the IVoidTransaction interface type. getVoidTransaction returns the same declared
     * type.
     */
    public void doSetVoidTransaction(IVoidTransaction voidTransaction){
        trComp.doSetVoidTransaction( voidTransaction);
    }

  /**
   * The argument goes to the transaction's equals unchanged, so only the wrapped transaction
   * decides equality. The row and the alteration list play no part, and a wrapper passed as obj is
   * unwrapped to its transaction before the comparison.
   */
  public boolean equals(java.lang.Object obj){
     if (obj instanceof WrapperForAlteration) {
       obj = ((WrapperForAlteration)obj).trComp;
     }
     return trComp.equals( obj);
  }

    /**
     * Three overloads differ only in how the rule arguments are passed. Java picks the overload
     * from the static argument type: executeRule("r", new Object[]{a, b}) goes to the array form,
     * a single Object goes to the form below, and a bare null literal also goes to the array form,
     * because Object[] is the more specific type.
     */
    public void executeRule(java.lang.String ruleName) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.executeRule( ruleName);
    }

    public void executeRule(java.lang.String ruleName, java.lang.Object ruleArg) throws com.zentelio.cr.rules.BusinessRuleException{
        trComp.executeRule( ruleName, ruleArg);
    }

   public void executeRule(java.lang.String ruleName, java.lang.Object[] ruleArgs) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.executeRule( ruleName, ruleArgs);
    }

    /**
     * Both factory and manager are forwarded unchanged. The result is the transaction's
     * PaymentTransactionAppModel.
     */
    public com.zentelio.cr.pos.PaymentTransactionAppModel getAppModel(AppModelFactory appModelFactory, IApplicationManager appManager){
       return trComp.getAppModel( appModelFactory, appManager);
    }

   public ASISTxnData getASISTxnData(){
      return trComp.getASISTxnData();
    }

    public CurrencyType getBaseCurrencyType(){
       return trComp.getBaseCurrencyType();
    }

   /**
    * The cast makes the result an ArmCurrency. If the transaction ever returned an object of
    * another type, ClassCastException would be thrown inside this wrapper rather than in the
    * caller. The same holds for every other cast amount getter below.
    */
   public ArmCurrency getCompositeNetAmount(){
      return (ArmCurrency)trComp.getCompositeNetAmount();
    }

   public ArmCurrency getCompositeReductionAmount(){
      return (ArmCurrency)trComp.getCompositeReductionAmount();
    }

   public ArmCurrency getCompositeRegionalTaxAmount(){
      return (ArmCurrency)trComp.getCompositeRegionalTaxAmount();
    }

    public ArmCurrency getCompositeRetailAmount(){
      return (ArmCurrency)trComp.getCompositeRetailAmount();
    }

   public ArmCurrency getCompositeTaxAmount(){
      return (ArmCurrency)trComp.getCompositeTaxAmount();
    }

    public ArmCurrency getCompositeTotalAmountDue(){
      return (ArmCurrency)trComp.getCompositeTotalAmountDue();
    }

   public ArmCurrency getCompositeTotalDealMkdnAmount(){
      return (ArmCurrency)trComp.getCompositeTotalDealMkdnAmount();
    }

   /**
    * Quantity totals are plain ints passed straight through, with no currency cast.
    */
   public int getCompositeTotalQuantityOfItems(){
     return trComp.getCompositeTotalQuantityOfItems();
    }

    public ArmCurrency getCompositeTotalThresholdAmount(){
       return (ArmCurrency)trComp.getCompositeTotalThresholdAmount();
    }

    public ArmCurrency getCompositeVatAmount(){
     return (ArmCurrency)trComp.getCompositeVatAmount();
    }

   /**
    * The deleted-line-item getters return arrays. The sale, layaway and return ones also have
    * Enumeration forms further down; consignment has only this array form.
    */
   public POSLineItem[] getConsignmentDeletedLineItemsArray(){
      return trComp.getConsignmentDeletedLineItemsArray();
    }

   public POSLineItemGrouping getConsignmentLineItemGroupingForItem(Item anItem){
      return trComp.getConsignmentLineItemGroupingForItem( anItem);
    }

   public POSLineItemGrouping[] getConsignmentLineItemGroupingsArray(){
      return trComp.getConsignmentLineItemGroupingsArray();
    }

   /**
    * Returns an Enumeration, so callers iterate with hasMoreElements and nextElement. Compare
    * getLayawayLineItemGroupings, which returns an Iterator.
    */
   public Enumeration getConsignmentLineItems(){
      return trComp.getConsignmentLineItems();
    }

    public POSLineItem[] getConsignmentLineItemsArray(){
       return trComp.getConsignmentLineItemsArray();
    }

   public ArmCurrency getConsignmentNetAmount(){
      return (ArmCurrency)trComp.getConsignmentNetAmount();
    }

    public ArmCurrency getConsignmentTotalAmountDue(){
       return (ArmCurrency)trComp.getConsignmentTotalAmountDue();
    }

   public ConsignmentTransaction getConsignmentTransaction(){
      return trComp.getConsignmentTransaction();
    }

    public Employee getConsultant(){
       return trComp.getConsultant();
    }

   public Date getCreateDate(){
      return trComp.getCreateDate();
    }

   public FiscalDocument getCurrFiscalDocument(){
      return trComp.getCurrFiscalDocument();
    }

    public Customer getCustomer(){
       return trComp.getCustomer();
    }

   public POSLineItem[] getDeletedLineItemsArray(){
      return trComp.getDeletedLineItemsArray();
    }

   /**
    * Returns an array of deposit line items as the transaction produced it. This getter has no
    * Enumeration counterpart.
    */
   public POSLineItem[] getDepositLineItems(){
      return trComp.getDepositLineItems();
    }
    public Discount getDiscount(){
     return trComp.getDiscount();
    }

   public Enumeration getDiscounts(){
      return trComp.getDiscounts();
    }

    public Discount[] getDiscountsArray(){
       return trComp.getDiscountsArray();
    }

    /**
     * Returns the CMS-specific employee type, whereas getConsultant and getTheOperator return the
     * general Employee type. setEmployee takes a CMSEmployee to match.
     */
    public CMSEmployee getEmployee(){
       return trComp.getEmployee();
    }

   public String getEmployeeId(){
      return trComp.getEmployeeId();
    }

    /**
     * Read side of setEmployeeSale. The boolean is passed through from the transaction.
     */
    public boolean getEmployeeSale(){
      return trComp.getEmployeeSale();
    }

    public FiscalDocument[] getFiscalDocumentArray(){
     return trComp.getFiscalDocumentArray();
    }

   public Enumeration getFiscalDocuments(){
     return trComp.getFiscalDocuments();
    }

    public Date getFiscalReceiptDate(){
      return trComp.getFiscalReceiptDate();
    }

   public String getFiscalReceiptNumber(){
     return trComp.getFiscalReceiptNumber();
    }

    public String getHandWrittenTicketNumber(){
        return trComp.getHandWrittenTicketNumber();
    }

    public String getId(){
     return trComp.getId();
    }

    public String getIsNotReturnableReason(){
     return trComp.getIsNotReturnableReason();
    }

  public String getIsNotVoidableReason(){
      return trComp.getIsNotVoidableReason();
  }

  public Enumeration getLayawayDeletedLineItems(){
      return  trComp.getLayawayDeletedLineItems();
  }

   public POSLineItem[] getLayawayDeletedLineItemsArray(){
      return trComp.getLayawayDeletedLineItemsArray();
    }

    public POSLineItemGrouping getLayawayLineItemGroupingForItem(Item item){
      return trComp.getLayawayLineItemGroupingForItem( item);
    }

    /**
     * The grouping collections for layaway, return and sale are exposed as Iterators, while line
     * items and discounts use Enumerations. Callers must use the matching iteration methods.
     */
    public java.util.Iterator getLayawayLineItemGroupings(){
       return trComp.getLayawayLineItemGroupings();
    }

   public POSLineItemGrouping[] getLayawayLineItemGroupingsArray(){
      return trComp.getLayawayLineItemGroupingsArray();
    }

   public Enumeration getLayawayLineItems(){
     return trComp.getLayawayLineItems();
    }

    public POSLineItem[] getLayawayLineItemsArray(){
       return trComp.getLayawayLineItemsArray();
    }

   public ArmCurrency getLayawayNetAmount(){
      return (ArmCurrency)trComp.getLayawayNetAmount();
    }

   /**
    * The "Original" layaway amounts are separate getters from the unprefixed layaway amounts
    * below. Each is cast to ArmCurrency in the same way.
    */
   public ArmCurrency getLayawayOriginalNetAmount(){
     return (ArmCurrency)trComp.getLayawayOriginalNetAmount();
    }

   public ArmCurrency getLayawayOriginalReductionAmount(){
     return (ArmCurrency)trComp.getLayawayOriginalReductionAmount();
    }

   public ArmCurrency getLayawayOriginalRegionalTaxAmount(){
     return (ArmCurrency)trComp.getLayawayOriginalRegionalTaxAmount();
    }

   public ArmCurrency getLayawayOriginalTaxAmount(){
     return (ArmCurrency)trComp.getLayawayOriginalTaxAmount();
    }

    public ArmCurrency getLayawayOriginalTotalAmountDue(){
      return (ArmCurrency)trComp.getLayawayOriginalTotalAmountDue();
    }

    public ArmCurrency getLayawayReductionAmount(){
       return (ArmCurrency)trComp.getLayawayReductionAmount();
    }

    public ArmCurrency getLayawayRegionalTaxAmount(){
      return (ArmCurrency)trComp.getLayawayRegionalTaxAmount();
    }

    public ArmCurrency getLayawayRetailAmount(){
     return (ArmCurrency)trComp.getLayawayRetailAmount();
    }

   public ArmCurrency getLayawayTaxAmount(){
      return (ArmCurrency)trComp.getLayawayTaxAmount();
    }

   public ArmCurrency getLayawayTotalAmountDue(){
     return (ArmCurrency)trComp.getLayawayTotalAmountDue();
    }

    public int getLayawayTotalQuantityOfItems(){
      return trComp.getLayawayTotalQuantityOfItems();
    }

   public LayawayTransaction getLayawayTransaction(){
      return trComp.getLayawayTransaction();
    }

   public ArmCurrency getLayawayVatAmount(){
      return (ArmCurrency)trComp.getLayawayVatAmount();
    }

  /**
   * Same details in two shapes: an array here and an ArrayList from the method below. Both come
   * directly from the transaction.
   */
  public POSLineItemDetail[] getLineItemDetailsArray(){
      return trComp.getLineItemDetailsArray();
  }
  public ArrayList getLineItemDetailsArrayList(){
      return trComp.getLineItemDetailsArrayList();
  }

    /**
     * Returns an array of groupings, whereas the per-kind methods such as
     * getSaleLineItemGroupingForItem each return a single grouping.
     */
    public POSLineItemGrouping[] getLineItemGroupingForItem(Item anItem){
      return trComp.getLineItemGroupingForItem( anItem);
    }

    public POSLineItem[] getLineItemsArray(){
       return  trComp.getLineItemsArray();
    }

  /**
   * The loyalty card and the loyalty points are held separately. setLoyaltyCard and
   * setLoyaltyPoints each change only one of them.
   */
  public Loyalty getLoyaltyCard(){
     return  trComp.getLoyaltyCard();
  }

    public double getLoyaltyPoints(){
      return trComp.getLoyaltyPoints();
    }

    /**
     * Returns the bare transaction, not a wrapper, so the result carries no row or alterations.
     */
    public CMSCompositePOSTransaction getNewReservationOpenTxn(){
       return trComp.getNewReservationOpenTxn();
    }

    /**
     * Forwarded with no arguments. Whether the number advances on each call is decided by the
     * transaction.
     */
    public int getNextSequenceNumber(){
      return trComp.getNextSequenceNumber();
    }

   public POSLineItem[] getNonFiscalNoSaleDeletedLineItemsArray(){
     return trComp.getNonFiscalNoSaleDeletedLineItemsArray();
    }

    public POSLineItemGrouping getNonFiscalNoSaleLineItemGroupingForItem(Item anItem){
      return trComp.getNonFiscalNoSaleLineItemGroupingForItem( anItem);
    }

   public Enumeration getNonFiscalNoSaleLineItems(){
      return trComp.getNonFiscalNoSaleLineItems();
    }

   public POSLineItem[] getNonFiscalNoSaleLineItemsArray(){
     return trComp.getNonFiscalNoSaleLineItemsArray();
    }

   public ArmCurrency getNonFiscalNoSaleNetAmount(){
     return (ArmCurrency)trComp.getNonFiscalNoSaleNetAmount();
    }

   public ArmCurrency getNonFiscalNoSaleTotalAmountDue(){
     return (ArmCurrency)trComp.getNonFiscalNoSaleTotalAmountDue();
    }

    public NonFiscalNoSaleTransaction getNonFiscalNoSaleTransaction(){
      return trComp.getNonFiscalNoSaleTransaction();
    }

    public ReservationTransaction getNoReservationOpenTransaction(){
       return trComp.getNoReservationOpenTransaction();
    }

    /**
     * The line item detail is forwarded as the argument, and the amount returned is cast to
     * ArmCurrency.
     */
    public ArmCurrency getOriginalVATAmount(POSLineItemDetail detail){
       return (ArmCurrency)trComp.getOriginalVATAmount( detail);
    }

    public Enumeration getPayments(){
       return trComp.getPayments();
    }

    public Payment[] getPaymentsArray(){
       return trComp.getPaymentsArray();
    }

  /**
   * Read side of setPostAndPack's amount argument, cast to ArmCurrency. isPostAndPack returns the
   * flag half.
   */
  public ArmCurrency getPostAndPackChargeAmount(){
   return (ArmCurrency)trComp.getPostAndPackChargeAmount();
  }
    public Date getPostDate(){
       return trComp.getPostDate();
    }

  public POSLineItem[] getPresaleDeletedLineItemsArray(){
      return trComp.getPresaleDeletedLineItemsArray();
  }

    public POSLineItemGrouping getPresaleLineItemGroupingForItem(Item anItem){
      return trComp.getPresaleLineItemGroupingForItem( anItem);
    }

   public POSLineItemGrouping[] getPresaleLineItemGroupingsArray(){
      return trComp.getPresaleLineItemGroupingsArray();
    }

    public Enumeration getPresaleLineItems(){
       return trComp.getPresaleLineItems();
    }

   public POSLineItem[] getPresaleLineItemsArray(){
      return trComp.getPresaleLineItemsArray();
    }

  public ArmCurrency getPresaleNetAmount(){
     return (ArmCurrency)trComp.getPresaleNetAmount();
  }

    public ArmCurrency getPresaleTotalAmountDue(){
      return (ArmCurrency)trComp.getPresaleTotalAmountDue();
    }

  public PresaleTransaction getPresaleTransaction(){
     return trComp.getPresaleTransaction();
  }
    public PriceEngine getPriceEngine(){
     return trComp.getPriceEngine();
    }
    public Date getProcessDate(){
      return trComp.getProcessDate();
    }

   public POSLineItemDetail[] getRegionalTaxableLineItemDetailsArray(){
     return trComp.getRegionalTaxableLineItemDetailsArray();
    }

    public String getRegionalTaxExemptId(){
        return trComp.getRegionalTaxExemptId();
    }
      public String getRegisterId(){
       return trComp.getRegisterId();
      }

    public POSLineItem[] getReservationDeletedLineItemsArray(){
       return trComp.getReservationDeletedLineItemsArray();
    }

  public POSLineItemGrouping getReservationLineItemGroupingForItem(Item anItem){
      return trComp.getReservationLineItemGroupingForItem( anItem);
  }

    public POSLineItemGrouping[] getReservationLineItemGroupingsArray(){
      return trComp.getReservationLineItemGroupingsArray();
    }

   public Enumeration getReservationLineItems(){
     return trComp.getReservationLineItems();
   }

    public POSLineItem[] getReservationLineItemsArray(){
       return trComp.getReservationLineItemsArray();
    }

   public ArmCurrency getReservationNetAmount(){
     return (ArmCurrency)trComp.getReservationNetAmount();
    }

   public ArmCurrency getReservationTotalAmountDue(){
      return (ArmCurrency)trComp.getReservationTotalAmountDue();
    }

    public ReservationTransaction getReservationTransaction(){
       return trComp.getReservationTransaction();
    }

   public Enumeration getReturnDeletedLineItems(){
     return trComp.getReturnDeletedLineItems();
    }

   public POSLineItem[] getReturnDeletedLineItemsArray(){
     return trComp.getReturnDeletedLineItemsArray();
    }

    public POSLineItemGrouping getReturnLineItemGroupingForItem(Item item){
     return trComp.getReturnLineItemGroupingForItem( item);
    }

   public java.util.Iterator getReturnLineItemGroupings(){
      return trComp.getReturnLineItemGroupings();
    }

    public POSLineItemGrouping[] getReturnLineItemGroupingsArray(){
       return trComp.getReturnLineItemGroupingsArray();
    }

   public Enumeration getReturnLineItems(){
      return trComp.getReturnLineItems();
    }

  public POSLineItem[] getReturnLineItemsArray(){
      return trComp.getReturnLineItemsArray();
  }

  public ArmCurrency getReturnNetAmount(){
    return (ArmCurrency)trComp.getReturnNetAmount();
  }

    public ArmCurrency getReturnReductionAmount(){
       return (ArmCurrency)trComp.getReturnReductionAmount();
    }

  public ArmCurrency getReturnRegionalTaxAmount(){
     return (ArmCurrency)trComp.getReturnRegionalTaxAmount();
  }

    public ArmCurrency getReturnRetailAmount(){
      return (ArmCurrency)trComp.getReturnRetailAmount();
    }

   public ArmCurrency getReturnTaxAmount(){
      return (ArmCurrency)trComp.getReturnTaxAmount();
    }

   public ArmCurrency getReturnTotalAmountDue(){
     return (ArmCurrency)trComp.getReturnTotalAmountDue();
    }

    public int getReturnTotalQuantityOfItems(){
       return trComp.getReturnTotalQuantityOfItems();
    }

   public ReturnTransaction getReturnTransaction(){
     return trComp.getReturnTransaction();
    }

    public ArmCurrency getReturnVatAmount(){
       return (ArmCurrency)trComp.getReturnVatAmount();
    }

   /**
    * The combined getters return items from two kinds of line item in one result. Their exact
    * makeup comes from the transaction.
    */
   public ArrayList getSaleAndLayawayLineItemDetailsArrayList(){
      return trComp.getSaleAndLayawayLineItemDetailsArrayList();
    }

    public POSLineItem[] getSaleAndNoSaleLineItemArray(){
     return trComp.getSaleAndNoSaleLineItemArray();
    }

    public POSLineItem[] getSaleAndReservationLineItemArray(){
      return trComp.getSaleAndReservationLineItemArray();
    }

   public Enumeration getSaleDeletedLineItems(){
      return trComp.getSaleDeletedLineItems();
    }

   public POSLineItem[] getSaleDeletedLineItemsArray(){
     return trComp.getSaleDeletedLineItemsArray();
    }

    public POSLineItemGrouping getSaleLineItemGroupingForItem(Item item){
      return trComp.getSaleLineItemGroupingForItem( item);
    }

    public java.util.Iterator getSaleLineItemGroupings(){
       return trComp.getSaleLineItemGroupings();
    }

    public POSLineItemGrouping[] getSaleLineItemGroupingsArray( ){
       return trComp.getSaleLineItemGroupingsArray();
    }

   public Enumeration getSaleLineItems( ){
      return trComp.getSaleLineItems();
    }

    public POSLineItem[] getSaleLineItemsArray( ){
       return trComp.getSaleLineItemsArray();
    }

   public ArmCurrency getSaleNetAmount( ){
      return (ArmCurrency)trComp.getSaleNetAmount();
    }

   public ArmCurrency getSaleReductionAmount( ){
      return (ArmCurrency)trComp.getSaleReductionAmount();
    }

   public ArmCurrency getSaleRegionalTaxAmount( ){
     return (ArmCurrency)trComp.getSaleRegionalTaxAmount();
    }

   public ArmCurrency getSaleRetailAmount( ){
     return (ArmCurrency)trComp.getSaleRetailAmount();
    }

    public ArmCurrency getSaleTaxAmount( ){
     return (ArmCurrency)trComp.getSaleTaxAmount();
    }

  public ArmCurrency getSaleTotalAmountDue( ){
     return (ArmCurrency)trComp.getSaleTotalAmountDue();
  }

  public int getSaleTotalQuantityOfItems( ){
      return trComp.getSaleTotalQuantityOfItems();
  }

   public SaleTransaction getSaleTransaction(){
      return trComp.getSaleTransaction();
    }

   public ArmCurrency getSaleVatAmount(  ){
      return (ArmCurrency)trComp.getSaleVatAmount();
    }

   public Discount getSettlementDiscount(  ){
     return trComp.getSettlementDiscount();
    }

    public Discount[] getSettlementDiscountsArray(  ){
      return trComp.getSettlementDiscountsArray();
    }

   /**
    * Spelled getSettlementsDiscounts. It returns an Enumeration of the settlement discounts that
    * getSettlementDiscountsArray returns as an array.
    */
   public Enumeration getSettlementsDiscounts(  ){
      return trComp.getSettlementsDiscounts();
    }

   public Enumeration getShippingRequests(  ){
     return trComp.getShippingRequests();
    }

    public ShippingRequest[] getShippingRequestsArray(  ){
      return trComp.getShippingRequestsArray();
    }

   public Store getStore(  ){
     return trComp.getStore();
    }

    public Date getSubmitDate(  ){
      return trComp.getSubmitDate();
    }

    public POSLineItemDetail[] getTaxableLineItemDetailsArray(  ){
      return trComp.getTaxableLineItemDetailsArray();
    }

   public String getTaxExemptId(  ){
      return trComp.getTaxExemptId();
    }

   public Employee getTheOperator(  ){
     return trComp.getTheOperator();
    }

    public int getTotalMerchandiseCount(  ){
      return trComp.getTotalMerchandiseCount();
    }

   /**
    * Total of the payments added through addPayment or doAddPayment, cast to ArmCurrency.
    */
   public ArmCurrency getTotalPaymentAmount(  ){
     return (ArmCurrency)trComp.getTotalPaymentAmount();

    }

   /**
    * Returns the transaction's type as a String, unchanged.
    */
   public String getTransactionType(  ){
     return trComp.getTransactionType();
    }

    public ArmCurrency getVoidableAmount(  ){
     return (ArmCurrency)trComp.getVoidableAmount();
    }

    public POSLineItem[] getVoidLineItemsArray(  ){
      return trComp.getVoidLineItemsArray();
    }

  public IVoidTransaction getVoidTransaction(  ){
     return trComp.getVoidTransaction();
  }

    public boolean hasFiscalDocuments(  ){
      return trComp.hasFiscalDocuments();
    }

    /**
     * Uses the transaction's hash, so a wrapper and its own bare transaction hash alike. Two
     * wrappers around the same transaction with different rows or alterations also hash alike,
     * matching equals, which ignores those fields.
     */
    public int hashCode(  ){
      return trComp.hashCode();
    }

   public boolean hasItemsThatHaveBeenReturned(  ){
     return trComp.hasItemsThatHaveBeenReturned();
    }

   public boolean hasShippingRequests(  ){
     return trComp.hasShippingRequests();
    }

   /**
    * The is methods return a boolean, while the matching test methods near the end return nothing
    * and signal through BusinessRuleException. Callers choose by whether they want a value or an
    * exception.
    */
   public boolean isConsignmentClose(  ){
     return trComp.isConsignmentClose();
    }

  public boolean isPostAndPack(  ){
    return trComp.isPostAndPack();
  }

  public boolean isPresaleClose(  ){
    return trComp.isPresaleClose();
  }

  public boolean isRegionalTaxExempt(  ){
     return trComp.isRegionalTaxExempt();
  }

  public boolean isReservationClose(  ){
     return trComp.isReservationClose();
  }

  public boolean isReturnable(  ){
    return trComp.isReturnable();
  }

  public boolean isSuspendable(  ){
     return trComp.isSuspendable();
  }

  public boolean isTaxExempt(  ){
    return trComp.isTaxExempt();
  }

  public boolean isTrainingFlagOn(  ){
    return trComp.isTrainingFlagOn();
  }

    /**
     * Read side of setIsTruncatedPoints.
     */
    public boolean isTruncatedPoints(  ){
      return trComp.isTruncatedPoints();
    }

    public boolean isVoidable(  ){
       return trComp.isVoidable();
    }

    public boolean isVoided(  ){
      return trComp.isVoided();
    }

  /**
   * Logging is forwarded to the transaction's own log methods, so entries come from there and not
   * from this class.
   */
  public void logCurrencyException(java.lang.String methodName, java.lang.Exception e){
    trComp.logCurrencyException( methodName, e);
  }
  /**
   * The level is an int passed through unchanged, together with the class name, method name,
   * message and exception.
   */
  public void logIt(java.lang.String className, java.lang.String methodName, java.lang.String msg, int setLevel, java.lang.Exception any){
    trComp.logIt( className, methodName, msg, setLevel, any);
  }

   /**
    * Most new methods return nothing and take no arguments. newFiscalDocument and
    * newShippingRequest are the only ones here that return the created object.
    */
   public void newConsignmentTransaction(  ){
      trComp.newConsignmentTransaction();
    }

  public FiscalDocument newFiscalDocument(  ){
      return trComp.newFiscalDocument();
  }

 public void newLayawayTransaction(  ){
     trComp.newLayawayTransaction();
 }

   public void newNonFiscalNoSaleTransaction(  ){
      trComp.newNonFiscalNoSaleTransaction();
    }

  public void newNoReservationOpenTransaction(  ){
    trComp.newNoReservationOpenTransaction();
  }

   public void newPresaleTransaction(  ){
      trComp.newPresaleTransaction();
    }

  public void newPriceEngine(  ){
    trComp.newPriceEngine();
  }
    public void newReservationTransaction(  ){
      trComp.newReservationTransaction();
    }

   public void newReturnTransaction(  ){
       trComp.newReturnTransaction();
    }

   public void newSaleTransaction(  ){
      trComp.newSaleTransaction();
    }

   public ShippingRequest newShippingRequest(  ){
      return trComp.newShippingRequest();
    }

    /**
     * Declares the broad Exception type and returns the transaction's boolean result unchanged.
     */
    public boolean post(  ) throws java.lang.Exception{
      return trComp.post();
    }

   /**
    * The remove methods declare BusinessRuleException. The doRemove forms above do not.
    */
   public void removeAllDiscounts(  ) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.removeAllDiscounts();
    }

   public void removeAllPayments(  ) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.removeAllPayments();
    }

    public void removeAllSettlementDiscounts(  ) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.removeAllSettlementDiscounts();
    }

  public void removeDiscount(Discount discount) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.removeDiscount( discount);
  }

   public void removePayment(Payment payment) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.removePayment( payment);
    }

   public void removeSettlementDiscount(Discount discount) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.removeSettlementDiscount( discount);
    }

    /**
     * The set methods declare BusinessRuleException. The doSet forms above take the same kinds of
     * value without it.
     */
    public void setASISTxnData(ASISTxnData asisData) throws com.zentelio.cr.rules.BusinessRuleException{
       trComp.setASISTxnData( asisData);
    }

    public void setConsultant(Employee consultant) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setConsultant( consultant);
    }

    public void setCurrFiscalDocument(FiscalDocument aFiscalDocument) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setCurrFiscalDocument( aFiscalDocument);
    }

   public void setCustomer(Customer customer) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.setCustomer( customer);
    }
    /**
     * Unlike setEmployeeId just below, setEmployee takes the employee object. Neither declares a
     * checked exception.
     */
    public void setEmployee(CMSEmployee employee){
       trComp.setEmployee( employee);
    }

   public void setEmployeeId(java.lang.String employeeId){
      trComp.setEmployeeId( employeeId);
    }

    public void setEmployeeSale(boolean isEmployeeSale){
       trComp.setEmployeeSale( isEmployeeSale);
    }

   public void setFiscalReceiptDate(java.util.Date dtReciept){
      trComp.setFiscalReceiptDate( dtReciept);
    }

    public void setFiscalReceiptNumber(java.lang.String sValue){
      trComp.setFiscalReceiptNumber( sValue);
    }

   public void setHandWrittenTicketNumber(java.lang.String ticketNumber) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.setHandWrittenTicketNumber( ticketNumber);
    }

    public void setId(java.lang.String id) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setId( id);
    }

  /**
   * Boolean setter read back by isTruncatedPoints.
   */
  public void setIsTruncatedPoints(boolean truncatedPoints){
     trComp.setIsTruncatedPoints( truncatedPoints);
  }

    public void setLoyaltyCard(Loyalty card){
      trComp.setLoyaltyCard( card);
    }

  public void setLoyaltyPoints(double LoyaltyPoints){
      trComp.setLoyaltyPoints( LoyaltyPoints);
  }

   /**
    * The flag and the charge amount travel together in one call. getPostAndPackChargeAmount and
    * isPostAndPack read them back separately.
    */
   public void setPostAndPack(boolean postAndPack,com.zentelio.cr.currency.ArmCurrency amount) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setPostAndPack( postAndPack, amount);
    }

    public void setPostDate(java.util.Date postDate) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setPostDate( postDate);
    }

   public void setProcessDate(java.util.Date processDate) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setProcessDate( processDate);
    }

  public void setRegionalTaxExemptId(java.lang.String regionalTaxExemptId) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setRegionalTaxExemptId( regionalTaxExemptId);
  }

    public void setRegisterId(java.lang.String registerId) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setRegisterId( registerId);
    }

   public void setStore(Store store) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.setStore( store);
    }

   public void setSubmitDate(java.util.Date submitDate) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.setSubmitDate( submitDate);
    }

    public void setTaxExemptId(java.lang.String taxExemptId) throws com.zentelio.cr.rules.BusinessRuleException{
       trComp.setTaxExemptId( taxExemptId);
    }

   public void setTheOperator(Employee operator) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.setTheOperator( operator);
    }

    /**
     * Declares BusinessRuleException, unlike doSetTrainingFlag. isTrainingFlagOn reads the result.
     */
    public void setTrainingFlagOff(  ) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setTrainingFlagOff();
    }

   public void setTrainingFlagOn(  ) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.setTrainingFlagOn();
    }

  /**
   * Returns nothing. The test outcome is signalled only by whether BusinessRuleException is
   * thrown, in contrast to isReturnable, which returns a boolean.
   */
  public void testIsReturnable(  ) throws com.zentelio.cr.rules.BusinessRuleException{
      trComp.testIsReturnable();
  }


  /**
   * Exception-signalling counterpart of isSuspendable.
   */
  public void testIsSuspendable(  ) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.testIsSuspendable();
  }

  /**
   * Exception-signalling counterpart of isVoidable.
   */
  public void testIsVoidable(  ) throws com.zentelio.cr.rules.BusinessRuleException{
     trComp.testIsVoidable();
  }

  /**
   * Prints as the transaction does. The row and alterations do not appear in the string.
   */
  public java.lang.String toString(  ){
     return trComp.toString();
  }

    /**
     * Forwarded with no arguments and no return value. The wrapper's own fields are untouched.
     */
    public void update(  ){
     trComp.update();
    }

   /**
    * The name and value pair is passed through as given.
    */
   public void updatePriceEngine(java.lang.String name, java.lang.Object value){
      trComp.updatePriceEngine( name, value);
    }

   /**
    * Returns the row reference as stored. It is null unless the three-argument constructor or
    * setRow supplied one.
    */
   public POSLineItem getRow() {
    return trRow;
   }
   /**
    * The parameter shadows the field, so the this qualifier is what stores the value. Null is
    * accepted. Replacing the row does not affect the wrapped transaction.
    */
   public void setRow(POSLineItem trRow) {
    this.trRow = trRow;
   }
}
