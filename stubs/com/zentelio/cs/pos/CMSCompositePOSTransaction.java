// Stands in for the POS framework class com.zentelio.cs.pos.CMSCompositePOSTransaction.
package com.zentelio.cs.pos;

import com.zentelio.cr.appmgr.IApplicationManager;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyType;
import com.zentelio.cr.discount.Discount;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.item.Item;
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
import com.zentelio.cr.swing.AppModelFactory;
import com.zentelio.cr.transaction.IVoidTransaction;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.loyalty.Loyalty;
import com.zentelio.cs.loyalty.LoyaltyEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

public class CMSCompositePOSTransaction extends CompositePOSTransaction implements Cloneable {
    public boolean isEmployeeSale;
    private ArrayList lineItems = new ArrayList();
    private ArrayList discounts = new ArrayList();
    private ArrayList settlementDiscounts = new ArrayList();
    private ArrayList shippingRequests = new ArrayList();
    private ArrayList fiscalDocuments = new ArrayList();
    private ASISTxnData asisTxnData;
    private FiscalDocument currFiscalDocument;
    private CMSEmployee employee;
    private String employeeId;
    private String handWrittenTicketNumber;
    private String isNotReturnableReason;
    private String isNotVoidableReason;
    private boolean isTruncatedPoints;
    private Loyalty loyaltyCard;
    private double loyaltyPoints;
    private boolean postAndPack;
    private ArmCurrency postAndPackChargeAmount;
    private Date postDate;
    private Date processDate;
    private String regionalTaxExemptId;
    private Date submitDate;
    private String taxExemptId;
    private boolean trainingFlag;
    private IVoidTransaction voidTransaction;

    private POSLineItem addLine(POSLineItem line, Item item) {
        line.doSetItem(item);
        lineItems.add(line);
        return line;
    }

    private POSLineItem[] lines(Class type) {
        ArrayList l = new ArrayList();
        for (int i = 0; i < lineItems.size(); i++) if (type.isInstance(lineItems.get(i))) l.add(lineItems.get(i));
        return (POSLineItem[]) l.toArray(new POSLineItem[0]);
    }

    // 0 amount due, 1 net, 2 VAT, 3 reductions, 4 retail, over the lines of the given type
    private ArmCurrency sum(Class type, int what) {
        ArmCurrency total = new ArmCurrency(0.0);
        POSLineItem[] l = lines(type);
        for (int i = 0; i < l.length; i++) {
            ArmCurrency a;
            if (what == 0) a = l[i].getTotalAmountDue();
            else if (what == 1) a = l[i].getExtendedNetAmount();
            else if (what == 2) a = l[i].getExtendedVatAmount();
            else if (what == 3) a = l[i].getExtendedReductionAmount();
            else a = l[i].getItemRetailPrice().multiply(l[i].getQuantity());
            total = total.add(a);
        }
        return total;
    }

    private int quantity(Class type) {
        int q = 0;
        POSLineItem[] l = lines(type);
        for (int i = 0; i < l.length; i++) q += l[i].getQuantity();
        return q;
    }

    public CMSConsignmentLineItem addConsignmentItem(CMSItem anItem) throws BusinessRuleException { return (CMSConsignmentLineItem) addLine(new CMSConsignmentLineItem(), anItem); }
    public ReturnLineItem addConsignmentLineItemAsReturn(CMSConsignmentLineItem csgLnItm) throws BusinessRuleException { return null; }
    public SaleLineItem addConsignmentLineItemAsSale(CMSConsignmentLineItem csgLnItm) throws BusinessRuleException { return null; }
    public CMSConsignmentLineItem addConsignmentMiscItem(MiscItem aMiscItem) throws BusinessRuleException { return null; }
    public CMSConsignmentLineItem addConsignmentSpecificItem(SpecificItem aSpecificItem) throws BusinessRuleException { return null; }
    public void addDiscount(Discount discount) throws BusinessRuleException { discounts.add(discount); }
    public ReturnLineItem addEntireConsignmentLineItemAsReturn(CMSConsignmentLineItem csgLnItm) throws BusinessRuleException { return null; }
    public SaleLineItem addEntireConsignmentLineItemAsSale(CMSConsignmentLineItem csgLnItm) throws BusinessRuleException { return null; }
    public void addEntireConsignmentTransactionAsReturn(ConsignmentTransaction csgTxn) throws BusinessRuleException { }
    public void addEntireConsignmentTransactionAsSale(ConsignmentTransaction csgTxn) throws BusinessRuleException { }
    public ReturnLineItem addEntirePresaleLineItemAsReturn(CMSPresaleLineItem prsLnItm) throws BusinessRuleException { return null; }
    public SaleLineItem addEntirePresaleLineItemAsSale(CMSPresaleLineItem prsLnItm) throws BusinessRuleException { return null; }
    public void addEntirePresaleTransactionAsReturn(PresaleTransaction prsTxn) throws BusinessRuleException { }
    public void addEntirePresaleTransactionAsSale(PresaleTransaction prsTxn) throws BusinessRuleException { }
    public ReturnLineItem addEntireReservationLineItemAsReturn(CMSReservationLineItem resLnItm) throws BusinessRuleException { return null; }
    public SaleLineItem addEntireReservationLineItemAsSale(CMSReservationLineItem resLnItm) throws BusinessRuleException { return null; }
    public void addEntireReservationTransactionAsReturn(ReservationTransaction resTxn) throws BusinessRuleException { }
    public void addEntireReservationTransactionAsSale(ReservationTransaction resTxn) throws BusinessRuleException { }
    public ReturnLineItem addEntireSaleLineItemAsExchange(SaleLineItem aSaleLineItem) throws BusinessRuleException { return null; }
    public ReturnLineItem addEntireSaleLineItemAsReturn(SaleLineItem saleLineItem) throws BusinessRuleException { return null; }
    public void addEntireSaleTransactionAsReturn(SaleTransaction saleTransaction) throws BusinessRuleException { }
    public LayawayLineItem addLayawayItem(Item anItem) throws BusinessRuleException { return (LayawayLineItem) addLine(new LayawayLineItem(), anItem); }
    public LayawayLineItem addLayawayMiscItem(MiscItem miscItem) throws BusinessRuleException { return null; }
    public LayawayLineItem addLayawaySpecificItem(SpecificItem specificItem) throws BusinessRuleException { return null; }
    public CMSNoSaleLineItem addNoSaleItem(CMSItem anItem) throws BusinessRuleException { return (CMSNoSaleLineItem) addLine(new CMSNoSaleLineItem(), anItem); }
    public CMSPresaleLineItem addPresaleItem(CMSItem anItem) throws BusinessRuleException { return (CMSPresaleLineItem) addLine(new CMSPresaleLineItem(), anItem); }
    public ReturnLineItem addPresaleLineItemAsReturn(CMSPresaleLineItem prsLnItm) throws BusinessRuleException { return null; }
    public SaleLineItem addPresaleLineItemAsSale(CMSPresaleLineItem prsLnItm) throws BusinessRuleException { return null; }
    public CMSPresaleLineItem addPresaleMiscItem(MiscItem aMiscItem) throws BusinessRuleException { return null; }
    public CMSPresaleLineItem addPresaleSpecificItem(SpecificItem aSpecificItem) throws BusinessRuleException { return null; }
    public CMSReservationLineItem addReservationItem(CMSItem anItem) throws BusinessRuleException { return (CMSReservationLineItem) addLine(new CMSReservationLineItem(), anItem); }
    public ReturnLineItem addReservationLineItemAsReturn(CMSReservationLineItem resLnItm) throws BusinessRuleException { return null; }
    public SaleLineItem addReservationLineItemAsSale(CMSReservationLineItem resLnItm) throws BusinessRuleException { return null; }
    public ReturnLineItem addReservationLineItemAsVoid(CMSReservationLineItem rsvLnItm) throws BusinessRuleException { return null; }
    public CMSReservationLineItem addReservationMiscItem(MiscItem aMiscItem) throws BusinessRuleException { return null; }
    public CMSReservationLineItem addReservationSpecificItem(SpecificItem aSpecificItem) throws BusinessRuleException { return null; }
    public ReturnLineItem addReturnItem(Item anItem) throws BusinessRuleException { return (ReturnLineItem) addLine(new CMSReturnLineItem(), anItem); }
    public ReturnLineItem addReturnMiscItem(MiscItem miscItem) throws BusinessRuleException { return null; }
    public ReturnLineItem addReturnSpecificItem(SpecificItem specificItem) throws BusinessRuleException { return null; }
    public SaleLineItem addSaleItem(Item anItem) throws BusinessRuleException { return (SaleLineItem) addLine(new CMSSaleLineItem(), anItem); }
    public ReturnLineItem addSaleLineItemAsReturn(SaleLineItem saleLineItem) throws BusinessRuleException { return null; }
    public SaleLineItem addSaleMiscItem(MiscItem miscItem) throws BusinessRuleException { return null; }
    public SaleLineItem addSaleSpecificItem(SpecificItem specificItem) throws BusinessRuleException { return null; }
    public void addSettlementDiscount(Discount discount) throws BusinessRuleException { settlementDiscounts.add(discount); }
    public void assignDueBillIssueIds(String id) { }
    public void attachNewReservationOpenTxn(CMSCompositePOSTransaction theNewTxn) { }
    public void checkForNullParameter(String parameterName, Object parameter) throws NullPointerException { }
    public void checkIfValidForEmployeeSale() throws BusinessRuleException { }
    public void clearDiscountBalances() { }
    public void clearManualTax() throws Exception { }
    public void clearManualUnitPrice() throws BusinessRuleException { }
    public Object clone() throws CloneNotSupportedException { return super.clone(); }
    public void convertConsignmentToSaleTransaction() throws BusinessRuleException { }
    public void convertPresaleToSaleTransaction() throws BusinessRuleException { }
    public void convertReservationToSaleTransaction() throws BusinessRuleException { }
    public ConsignmentTransaction createConsignmentTransaction() { return null; }
    public FiscalDocument createFiscalDocument(CMSCompositePOSTransaction aCompositeTransaction) { return null; }
    public LayawayTransaction createLayawayTransaction() { return null; }
    public LoyaltyEngine createLoyaltyEngine() { return null; }
    public NonFiscalNoSaleTransaction createNonFiscalNoSaleTransaction() { return null; }
    public PresaleTransaction createPresaleTransaction() { return null; }
    public PriceEngine createPriceEngine(CompositePOSTransaction transaction) { return null; }
    public ReservationTransaction createReservationTransaction() { return null; }
    public ReturnTransaction createReturnTransaction() { return null; }
    public SaleTransaction createSaleTransaction() { return null; }
    public ShippingRequest createShippingRequest(CompositePOSTransaction transaction) { return null; }
    public void doAddConsignmentTransaction(ConsignmentTransaction aConsignmentTransaction) { }
    public void doAddDiscount(Discount discount) { discounts.add(discount); }
    public void doAddFiscalDocument(FiscalDocument aFiscalDocument) { fiscalDocuments.add(aFiscalDocument); }
    public void doAddLayawayTransaction(LayawayTransaction layawayTransaction) { }
    public void doAddNonFiscalNoSaleTransaction(NonFiscalNoSaleTransaction anfnosTransaction) { }
    public void doAddNoReservationOpenTransaction(ReservationTransaction aRSVTransaction) { }
    public void doAddPresaleTransaction(PresaleTransaction aPresaleTransaction) { }
    public void doAddPriceEngine(PriceEngine priceEngine) { }
    public void doAddReservationTransaction(ReservationTransaction aRSVTransaction) { }
    public void doAddReturnTransaction(ReturnTransaction returnTransaction) { }
    public void doAddSaleTransaction(SaleTransaction saleTransaction) { }
    public void doAddSettlementDiscount(Discount discount) { settlementDiscounts.add(discount); }
    public void doAddShippingRequest(ShippingRequest shippingRequest) { shippingRequests.add(shippingRequest); }
    public void doRemoveAllDiscounts() { discounts.clear(); }
    public void doRemoveAllSettlementDiscounts() { settlementDiscounts.clear(); }
    public void doRemoveDiscount(Discount discount) { discounts.remove(discount); }
    public void doRemoveFiscalDocument(FiscalDocument aFiscalDocument) { fiscalDocuments.remove(aFiscalDocument); }
    public void doRemoveSettlementDiscount(Discount discount) { settlementDiscounts.remove(discount); }
    public void doRemoveShippingRequest(ShippingRequest shippingRequest) { shippingRequests.remove(shippingRequest); }
    public void doSetASISTxnData(ASISTxnData asisData) { this.asisTxnData = asisData; }
    public void doSetCurrFiscalDocument(FiscalDocument aFiscalDocument) { this.currFiscalDocument = aFiscalDocument; }
    public void doSetEmployeeId(String employeeId) { this.employeeId = employeeId; }
    public void doSetHandWrittenTicketNumber(String ticketNumber) { this.handWrittenTicketNumber = ticketNumber; }
    public void doSetIsNotReturnableReason(String reason) { this.isNotReturnableReason = reason; }
    public void doSetIsNotVoidableReason(String reason) { this.isNotVoidableReason = reason; }
    public void doSetLoyaltyPoints(double LoyaltyPoints) { this.loyaltyPoints = LoyaltyPoints; }
    public void doSetPostDate(Date postDate) { this.postDate = postDate; }
    public void doSetProcessDate(Date processDate) { this.processDate = processDate; }
    public void doSetRegionalTaxExemptId(String regionalTaxExemptId) { this.regionalTaxExemptId = regionalTaxExemptId; }
    public void doSetSubmitDate(Date submitDate) { this.submitDate = submitDate; }
    public void doSetTaxExemptId(String taxExemptId) { this.taxExemptId = taxExemptId; }
    public void doSetTrainingFlag(boolean trainingFlag) { this.trainingFlag = trainingFlag; }
    public void doSetVoidTransaction(IVoidTransaction voidTransaction) { this.voidTransaction = voidTransaction; }
    public void executeRule(String ruleName) throws BusinessRuleException { }
    public void executeRule(String ruleName, Object argument) throws BusinessRuleException { }
    public void executeRule(String ruleName, Object[] arguments) throws BusinessRuleException { }
    public PaymentTransactionAppModel getAppModel(AppModelFactory appModelFactory, IApplicationManager applicationManager) { return null; }
    public ASISTxnData getASISTxnData() { return asisTxnData; }
    public CurrencyType getBaseCurrencyType() { return null; }
    public ArmCurrency getCompositeNetAmount() { return sum(POSLineItem.class, 1); }
    public ArmCurrency getCompositeReductionAmount() { return sum(POSLineItem.class, 3); }
    public ArmCurrency getCompositeRegionalTaxAmount() { return null; }
    public ArmCurrency getCompositeRetailAmount() { return sum(POSLineItem.class, 4); }
    public ArmCurrency getCompositeTaxAmount() { return null; }
    public ArmCurrency getCompositeTotalAmountDue() { return sum(POSLineItem.class, 0); }
    public ArmCurrency getCompositeTotalDealMkdnAmount() { return null; }
    public int getCompositeTotalQuantityOfItems() { return quantity(POSLineItem.class); }
    public ArmCurrency getCompositeTotalThresholdAmount() { return null; }
    public ArmCurrency getCompositeVatAmount() { return sum(POSLineItem.class, 2); }
    public POSLineItem[] getConsignmentDeletedLineItemsArray() { return null; }
    public POSLineItemGrouping getConsignmentLineItemGroupingForItem(Item anItem) { return null; }
    public POSLineItemGrouping[] getConsignmentLineItemGroupingsArray() { return null; }
    public Enumeration getConsignmentLineItems() { return Collections.enumeration(Arrays.asList(lines(CMSConsignmentLineItem.class))); }
    public POSLineItem[] getConsignmentLineItemsArray() { return lines(CMSConsignmentLineItem.class); }
    public ArmCurrency getConsignmentNetAmount() { return null; }
    public ArmCurrency getConsignmentTotalAmountDue() { return null; }
    public ConsignmentTransaction getConsignmentTransaction() { return null; }
    public FiscalDocument getFiscalDocument() { return currFiscalDocument; }
    public FiscalDocument getCurrFiscalDocument() { return currFiscalDocument; }
    public POSLineItem[] getDeletedLineItemsArray() { return null; }
    public POSLineItem[] getDepositLineItems() { return null; }
    public Discount getDiscount() { return discounts.isEmpty() ? null : (Discount) discounts.get(0); }
    public Enumeration getDiscounts() { return Collections.enumeration(discounts); }
    public Discount[] getDiscountsArray() { return (Discount[]) discounts.toArray(new Discount[0]); }
    public CMSEmployee getEmployee() { return employee; }
    public String getEmployeeId() { return employeeId; }
    public boolean getEmployeeSale() { return isEmployeeSale; }
    public FiscalDocument[] getFiscalDocumentArray() { return (FiscalDocument[]) fiscalDocuments.toArray(new FiscalDocument[0]); }
    public Enumeration getFiscalDocuments() { return Collections.enumeration(fiscalDocuments); }
    public String getHandWrittenTicketNumber() { return handWrittenTicketNumber; }
    public String getIsNotReturnableReason() { return isNotReturnableReason; }
    public String getIsNotVoidableReason() { return isNotVoidableReason; }
    public Enumeration getLayawayDeletedLineItems() { return null; }
    public POSLineItem[] getLayawayDeletedLineItemsArray() { return null; }
    public POSLineItemGrouping getLayawayLineItemGroupingForItem(Item item) { return null; }
    public Iterator getLayawayLineItemGroupings() { return null; }
    public POSLineItemGrouping[] getLayawayLineItemGroupingsArray() { return null; }
    public Enumeration getLayawayLineItems() { return Collections.enumeration(Arrays.asList(lines(LayawayLineItem.class))); }
    public POSLineItem[] getLayawayLineItemsArray() { return lines(LayawayLineItem.class); }
    public ArmCurrency getLayawayNetAmount() { return null; }
    public ArmCurrency getLayawayOriginalNetAmount() { return null; }
    public ArmCurrency getLayawayOriginalReductionAmount() { return null; }
    public ArmCurrency getLayawayOriginalRegionalTaxAmount() { return null; }
    public ArmCurrency getLayawayOriginalTaxAmount() { return null; }
    public ArmCurrency getLayawayOriginalTotalAmountDue() { return null; }
    public ArmCurrency getLayawayReductionAmount() { return null; }
    public ArmCurrency getLayawayRegionalTaxAmount() { return null; }
    public ArmCurrency getLayawayRetailAmount() { return null; }
    public ArmCurrency getLayawayTaxAmount() { return null; }
    public ArmCurrency getLayawayTotalAmountDue() { return null; }
    public int getLayawayTotalQuantityOfItems() { return 0; }
    public LayawayTransaction getLayawayTransaction() { return null; }
    public ArmCurrency getLayawayVatAmount() { return null; }
    public POSLineItemDetail[] getLineItemDetailsArray() { return (POSLineItemDetail[]) getLineItemDetailsArrayList().toArray(new POSLineItemDetail[0]); }
    public ArrayList getLineItemDetailsArrayList() {
        ArrayList l = new ArrayList();
        for (int i = 0; i < lineItems.size(); i++) l.addAll(Collections.list(((POSLineItem) lineItems.get(i)).getLineItemDetails()));
        return l;
    }
    public POSLineItemGrouping[] getLineItemGroupingForItem(Item anItem) { return null; }
    public POSLineItem[] getLineItemsArray() { return (POSLineItem[]) lineItems.toArray(new POSLineItem[0]); }
    public Loyalty getLoyaltyCard() { return loyaltyCard; }
    public double getLoyaltyPoints() { return loyaltyPoints; }
    public CMSCompositePOSTransaction getNewReservationOpenTxn() { return null; }
    public int getNextSequenceNumber() { return 0; }
    public POSLineItem[] getNonFiscalNoSaleDeletedLineItemsArray() { return null; }
    public POSLineItemGrouping getNonFiscalNoSaleLineItemGroupingForItem(Item anItem) { return null; }
    public Enumeration getNonFiscalNoSaleLineItems() { return Collections.enumeration(Arrays.asList(lines(CMSNoSaleLineItem.class))); }
    public POSLineItem[] getNonFiscalNoSaleLineItemsArray() { return lines(CMSNoSaleLineItem.class); }
    public ArmCurrency getNonFiscalNoSaleNetAmount() { return null; }
    public ArmCurrency getNonFiscalNoSaleTotalAmountDue() { return null; }
    public NonFiscalNoSaleTransaction getNonFiscalNoSaleTransaction() { return null; }
    public ReservationTransaction getNoReservationOpenTransaction() { return null; }
    public ArmCurrency getOriginalVATAmount(POSLineItemDetail lineItemDetail) { return null; }
    public ArmCurrency getPostAndPackChargeAmount() { return postAndPackChargeAmount; }
    public Date getPostDate() { return postDate; }
    public POSLineItem[] getPresaleDeletedLineItemsArray() { return null; }
    public POSLineItemGrouping getPresaleLineItemGroupingForItem(Item anItem) { return null; }
    public POSLineItemGrouping[] getPresaleLineItemGroupingsArray() { return null; }
    public Enumeration getPresaleLineItems() { return Collections.enumeration(Arrays.asList(lines(CMSPresaleLineItem.class))); }
    public POSLineItem[] getPresaleLineItemsArray() { return lines(CMSPresaleLineItem.class); }
    public ArmCurrency getPresaleNetAmount() { return null; }
    public ArmCurrency getPresaleTotalAmountDue() { return null; }
    public PresaleTransaction getPresaleTransaction() { return null; }
    public PriceEngine getPriceEngine() { return null; }
    public Date getProcessDate() { return processDate; }
    public POSLineItemDetail[] getRegionalTaxableLineItemDetailsArray() { return null; }
    public String getRegionalTaxExemptId() { return regionalTaxExemptId; }
    public POSLineItem[] getReservationDeletedLineItemsArray() { return null; }
    public POSLineItemGrouping getReservationLineItemGroupingForItem(Item anItem) { return null; }
    public POSLineItemGrouping[] getReservationLineItemGroupingsArray() { return null; }
    public Enumeration getReservationLineItems() { return Collections.enumeration(Arrays.asList(lines(CMSReservationLineItem.class))); }
    public POSLineItem[] getReservationLineItemsArray() { return lines(CMSReservationLineItem.class); }
    public ArmCurrency getReservationNetAmount() { return null; }
    public ArmCurrency getReservationTotalAmountDue() { return null; }
    public ReservationTransaction getReservationTransaction() { return null; }
    public Enumeration getReturnDeletedLineItems() { return null; }
    public POSLineItem[] getReturnDeletedLineItemsArray() { return null; }
    public POSLineItemGrouping getReturnLineItemGroupingForItem(Item item) { return null; }
    public Iterator getReturnLineItemGroupings() { return null; }
    public POSLineItemGrouping[] getReturnLineItemGroupingsArray() { return null; }
    public Enumeration getReturnLineItems() { return Collections.enumeration(Arrays.asList(lines(ReturnLineItem.class))); }
    public POSLineItem[] getReturnLineItemsArray() { return lines(ReturnLineItem.class); }
    public ArmCurrency getReturnNetAmount() { return sum(ReturnLineItem.class, 1); }
    public ArmCurrency getReturnReductionAmount() { return sum(ReturnLineItem.class, 3); }
    public ArmCurrency getReturnRegionalTaxAmount() { return null; }
    public ArmCurrency getReturnRetailAmount() { return sum(ReturnLineItem.class, 4); }
    public ArmCurrency getReturnTaxAmount() { return null; }
    public ArmCurrency getReturnTotalAmountDue() { return sum(ReturnLineItem.class, 0); }
    public int getReturnTotalQuantityOfItems() { return quantity(ReturnLineItem.class); }
    public ReturnTransaction getReturnTransaction() { return null; }
    public ArmCurrency getReturnVatAmount() { return sum(ReturnLineItem.class, 2); }
    public ArrayList getSaleAndLayawayLineItemDetailsArrayList() { return null; }
    public POSLineItem[] getSaleAndNoSaleLineItemArray() { return null; }
    public POSLineItem[] getSaleAndReservationLineItemArray() { return null; }
    public Enumeration getSaleDeletedLineItems() { return null; }
    public POSLineItem[] getSaleDeletedLineItemsArray() { return null; }
    public POSLineItemGrouping getSaleLineItemGroupingForItem(Item item) { return null; }
    public Iterator getSaleLineItemGroupings() { return null; }
    public POSLineItemGrouping[] getSaleLineItemGroupingsArray() { return null; }
    public Enumeration getSaleLineItems() { return Collections.enumeration(Arrays.asList(lines(SaleLineItem.class))); }
    public POSLineItem[] getSaleLineItemsArray() { return lines(SaleLineItem.class); }
    public ArmCurrency getSaleNetAmount() { return sum(SaleLineItem.class, 1); }
    public ArmCurrency getSaleReductionAmount() { return sum(SaleLineItem.class, 3); }
    public ArmCurrency getSaleRegionalTaxAmount() { return null; }
    public ArmCurrency getSaleRetailAmount() { return sum(SaleLineItem.class, 4); }
    public ArmCurrency getSaleTaxAmount() { return null; }
    public ArmCurrency getSaleTotalAmountDue() { return sum(SaleLineItem.class, 0); }
    public int getSaleTotalQuantityOfItems() { return quantity(SaleLineItem.class); }
    public SaleTransaction getSaleTransaction() { return null; }
    public ArmCurrency getSaleVatAmount() { return sum(SaleLineItem.class, 2); }
    public Discount getSettlementDiscount() { return settlementDiscounts.isEmpty() ? null : (Discount) settlementDiscounts.get(0); }
    public Discount[] getSettlementDiscountsArray() { return (Discount[]) settlementDiscounts.toArray(new Discount[0]); }
    public Enumeration getSettlementsDiscounts() { return Collections.enumeration(settlementDiscounts); }
    public Enumeration getShippingRequests() { return Collections.enumeration(shippingRequests); }
    public ShippingRequest[] getShippingRequestsArray() { return (ShippingRequest[]) shippingRequests.toArray(new ShippingRequest[0]); }
    public Date getSubmitDate() { return submitDate; }
    public POSLineItemDetail[] getTaxableLineItemDetailsArray() { return null; }
    public String getTaxExemptId() { return taxExemptId; }
    public int getTotalMerchandiseCount() { return 0; }
    public ArmCurrency getVoidableAmount() { return null; }
    public POSLineItem[] getVoidLineItemsArray() { return lines(CMSVoidLineItem.class); }
    public IVoidTransaction getVoidTransaction() { return voidTransaction; }
    public boolean hasFiscalDocuments() { return !fiscalDocuments.isEmpty(); }
    public boolean hasItemsThatHaveBeenReturned() { return false; }
    public boolean hasShippingRequests() { return !shippingRequests.isEmpty(); }
    public boolean isConsignmentClose() { return false; }
    public boolean isPostAndPack() { return postAndPack; }
    public boolean isPresaleClose() { return false; }
    public boolean isRegionalTaxExempt() { return false; }
    public boolean isReservationClose() { return false; }
    public boolean isReturnable() { return false; }
    public boolean isSuspendable() { return false; }
    public boolean isTaxExempt() { return false; }
    public boolean isTrainingFlagOn() { return trainingFlag; }
    public boolean isTruncatedPoints() { return isTruncatedPoints; }
    public boolean isVoidable() { return false; }
    public boolean isVoided() { return false; }
    public void logCurrencyException(String message, Exception exception) { }
    public void logIt(String source, String method, String message, int level, Exception exception) { }
    public void newConsignmentTransaction() { }
    public FiscalDocument newFiscalDocument() { return null; }
    public void newLayawayTransaction() { }
    public void newNonFiscalNoSaleTransaction() { }
    public void newNoReservationOpenTransaction() { }
    public void newPresaleTransaction() { }
    public void newPriceEngine() { }
    public void newReservationTransaction() { }
    public void newReturnTransaction() { }
    public void newSaleTransaction() { }
    public ShippingRequest newShippingRequest() { return null; }
    public boolean post() throws Exception { return false; }
    public void removeAllDiscounts() throws BusinessRuleException { discounts.clear(); }
    public void removeAllSettlementDiscounts() throws BusinessRuleException { settlementDiscounts.clear(); }
    public void removeDiscount(Discount discount) throws BusinessRuleException { discounts.remove(discount); }
    public void removeSettlementDiscount(Discount discount) throws BusinessRuleException { settlementDiscounts.remove(discount); }
    public void setASISTxnData(ASISTxnData asisData) throws BusinessRuleException { this.asisTxnData = asisData; }
    public void setCurrFiscalDocument(FiscalDocument aFiscalDocument) throws BusinessRuleException { this.currFiscalDocument = aFiscalDocument; }
    public void setEmployee(CMSEmployee employee) { this.employee = employee; }
    public void setEmployeeId(String employeeId) { this.employeeId = employeeId; }
    public void setEmployeeSale(boolean isEmployeeSale) { this.isEmployeeSale = isEmployeeSale; }
    public void setHandWrittenTicketNumber(String ticketNumber) throws BusinessRuleException { this.handWrittenTicketNumber = ticketNumber; }
    public void setIsTruncatedPoints(boolean truncatedPoints) { this.isTruncatedPoints = truncatedPoints; }
    public void setLoyaltyCard(Loyalty card) { this.loyaltyCard = card; }
    public void setLoyaltyPoints(double LoyaltyPoints) { this.loyaltyPoints = LoyaltyPoints; }
    public void setPostDate(Date postDate) throws BusinessRuleException { this.postDate = postDate; }
    public void setProcessDate(Date processDate) throws BusinessRuleException { this.processDate = processDate; }
    public void setRegionalTaxExemptId(String regionalTaxExemptId) throws BusinessRuleException { this.regionalTaxExemptId = regionalTaxExemptId; }
    public void setSubmitDate(Date submitDate) throws BusinessRuleException { this.submitDate = submitDate; }
    public void setTaxExemptId(String taxExemptId) throws BusinessRuleException { this.taxExemptId = taxExemptId; }
    public void setTrainingFlagOff() throws BusinessRuleException { trainingFlag = false; }
    public void setTrainingFlagOn() throws BusinessRuleException { trainingFlag = true; }
    public void testIsReturnable() throws BusinessRuleException { }
    public void testIsSuspendable() throws BusinessRuleException { }
    public void testIsVoidable() throws BusinessRuleException { }
    public void update() { }
    public void updatePriceEngine(String key, Object value) { }
    public void setPostAndPack(boolean postAndPack, ArmCurrency amount) throws BusinessRuleException {
        this.postAndPack = postAndPack;
        this.postAndPackChargeAmount = amount;
    }
}
