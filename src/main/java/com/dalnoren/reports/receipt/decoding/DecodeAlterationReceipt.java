package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.ExemptionManager;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.item.Item;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.pos.AlterationDetail;
import com.zentelio.cs.pos.AlterationLineItemDetail;

import java.util.ArrayList;
import java.util.Date;

/**
 * <p>Decoder specifico per alterazioni
 * 
 */
public class DecodeAlterationReceipt extends ArmDecoder {

    //modello base
    private WrapperForAlteration trAlt = null;

    private AlterationLineItemDetail currAlt = null;
    private AlterationDetail currAltDet;
    private Customer currCustomer = null;
    private CMSCustomer currCMSCustomer;
    private CMSItem currCMSItem;
    private Item currItem;

    public DecodeAlterationReceipt() {
        super();
    }

    /**
     * <p>Valorizza l'oggetto ReceiptContainer a partire dall'oggetto modello
     * Ogni singola alterazione viene creata nel proprio receipt</p>
     */
    public boolean createReceipt() {
        // Only the header step runs. It builds one receipt per alteration, each with its own rows.
        // No pays are created. The result reflects only the receipt at index 0, the first
        // alteration.
        boolean retVal = false;
        CreateReceiptHeader();
        retVal = !getReceipt().getRecRows().isEmpty();
        return retVal;
    }
    
    public void CreateReceiptHeader() {
        currItem=null;
        currCMSItem=null;
        currItem = trAlt.getRow().getItem();
        if (currItem instanceof CMSItem) currCMSItem = (CMSItem) currItem;
        else currCMSItem = null;
        ArrayList alters = trAlt.getAlterations();
        //ciclo al contrario: inserendo in testa si mantiene l'ordine delle alterazioni
        for (int i = alters.size(); i > 0; i--) {
            ReceiptContainer newReceipt = new ReceiptContainer();
            getReceipts().add(0, newReceipt);
            currAlt = (AlterationLineItemDetail) alters.get(i - 1);

            // The customer is re-read for every alteration. A dummy or default customer becomes
            // null, so no customer code or details from them reach the receipt.
            currCustomer = trAlt.getCustomer();
            //il cliente dummy e quello di default non vengono riportati
            if (currCustomer != null && ARMCustomerBR.isDummy(currCustomer.getId())) {
                currCustomer = null;
            }
            if (currCustomer != null && ARMCustomerBR.isDefault(currCustomer.getId())) {
                currCustomer = null;
            }
            if (currCustomer instanceof CMSCustomer) currCMSCustomer = (CMSCustomer) currCustomer;
            else currCMSCustomer = null;

            mapHead();
            CreateReceiptRows();

        }
    }

    /**
     * <p>Valorizza in memoria l'oggetto corrente di ReceiptPay a partire da un elemento del modello applicativo
     * un pagamento per ogni ALTERAZIONE INTERA
     * </p>
     */
    public void CreateReceiptPays() {
        mapPay();
    }

    
    /**
     * <p>Valorizza in memoria l'oggetto corrente di ReceiptRow a partire da un elemento del modello applicativo</p>
     */
    public void CreateReceiptRows() {        
        // Every detail of the current alteration becomes one row of the current receipt. An
        // alteration with no details adds no rows.
        AlterationDetail[] altDetails= currAlt.getAlterationDetailsArray();
        
        //alterazioni multiple: un record per ogni dettaglio
        currRowN = 0;
        for (int i=0; i<altDetails.length; i++){
            currAltDet=altDetails[i];
            // A failure while reading the line item id is only printed. The row is still mapped.
            try{
                currAltDet.getLineItemID().intValue();
            }catch(RuntimeException e){
                e.printStackTrace();
            }
            
            mapRow();
            
        }      
    }
    
    /**
     * <p>Restituisce il codice del sarto</p>
     */

    public void retAssociateCode() {
        String associate = null;
        associate = currAlt.getFitterID();
        getReceipt().getRecRow().setAssociateCode(associate);
    }

    /**
     * <p>Restituisce il progressivo fiscale</p>
     */
    public void retFiscprog() {
        String value = null;
        String fiscNum = trAlt.getFiscalReceiptNumber();        
        // Null or a number equal to 0 leaves the fiscal progressive null. A value that is not an
        // integer throws NumberFormatException from parseInt.
        if (fiscNum != null && Integer.parseInt(fiscNum) != 0) {
            value = fiscNum;
        }        
        getReceipt().getRecHead().setFiscprog(value);
    }

    /**
     * <p>Restituisce la data/ora che era su lo scontrino fiscale</p>
     */
    public void retFiscDateTime() {
        Date value = null;
        Date fiscDate= trAlt.getFiscalReceiptDate();       
        if (fiscDate != null) {
            value = fiscDate;
        }        
        getReceipt().getRecHead().setFiscDateTime(value);
    }

    /**
     * <p>Restituisce il nome del sarto</p>
     */
    public void retAssociateName() {
        String associate = null;
        associate = currAlt.getFitterID();
        getReceipt().getRecRow().setAssociateDescr(associate);
    }

    /**
     * <p>Restituisce il barcode</p>
     */
    public void retBarcode() {
        String barCode = ""; 
        barCode = currAltDet.getAlterationCode(); 
                
        getReceipt().getRecRow().setBarcode(barCode);
    }

    /**
     * <p>Restituisce il codice dell'operatore</p>
     */

    public void retCashier() {
        String code = trAlt.getTheOperator().getId();
        trAlt.getTheOperator().getFirstName();
        getReceipt().getRecHead().setCashier(code);
    }

    /**
     * <p>Restituisce la descrizione dell'operatore</p>
     */

    public void retCashierDescr() {
        trAlt.getTheOperator().getId();
        String descr = trAlt.getTheOperator().getFirstName();
        getReceipt().getRecHead().setCashierDescr(descr);
    }

    /**
     * <p>Restituisce la causale di testata</p>
     */
    public void retCauType() {
        // "60" is used for a zero or positive total due, "72" for a negative one.
        String code = HCAU_SALE;
        ArmCurrency tr = trAlt.getCompositeTotalAmountDue();
        double amount = tr.doubleValue();
        if (amount < 0) code = HCAU_RETURN;
        getReceipt().getRecHead().setCauType(code);
    }
    /**
     * <p>Restituisce la causale di riga</p>
     */
    public void retCauTypeLine() {
        String type = "AL";   
        getReceipt().getRecRow().setCauType(type);
    }
    /**
     * <p>Restituisce il tipo valuta</p>
     */
    public void retCurrencyCode() {
        String code = "";
        getReceipt().getRecHead().setCurrencyCode(code);
    }
    /**
     * <p>Restituisce il codice del cliente</p>
     */
    public void retCustomerCode() {
        String code = null;
        if (currCustomer != null) {
            code = currCustomer.getId();
        }
        getReceipt().getRecHead().setCustomerCode(code);
    }
    /**
     * <p>Restituisce il dettaglio del cliente</p>
     */
    public void retCustomerDetails() {
        // Details are added to the header's existing table rather than replacing it.
        ARMHashTable details = getReceipt().getRecHead().getCustomerDetails();
        details.putAll(HelperDecodingReceipt.customerDetail(currCustomer));
    }
    /**
     * <p>Restituisce lo sconto di riga</p>
     */
    public void retDiscount() {
        double discount = 0;
        getReceipt().getRecRow().setDiscount(discount);
    }
    /**
     * <p>Restituisce il codice di esenzione IVA</p>
     */
    public void retEseCode() {
        String eseCode = "";
        getReceipt().getRecHead().setEseCode(eseCode);

    }
    /**
     * <p>Restituisce la descrizione esenzione IVA</p>
     */
    public void retEseDescr() {
        String value = "";
        String eseCode = "";
    
        eseCode = trAlt.getTaxExemptId();

        ExemptionManager exMap = new ExemptionManager();
        value = exMap.getDescription(eseCode);
        
        getReceipt().getRecHead().setEseDescr(value);

    }
    /**
     * <p>Restituisce il valore di vendita lordo di riga</p>
     */
    public void retGrosSale() {
        getReceipt().getRecRow().setGrosSale(0);
    }
    /**
     * <p>Restituisce il dettaglio item</p>
     */
    public void retItemDetails() {
        ARMHashTable details = null;
        String itemDetail = null;
        // raw_object and raw_object_alt carry the model objects themselves, next to the plain
        // fields copied below.
        details = getReceipt().getRecRow().getItemDetails();
        details.putAll(HelperDecodingReceipt.itemDetail(currCMSItem));
        //raw_object
        details.put("raw_object", currAlt);
        details.put("raw_object_alt", currAltDet);
        //trydate
        details.put("trydate", currAlt.getTryDate());
        //promisedate 
        details.put("promisedate", currAlt.getPromiseDate());
        //comments
        details.put("comments", currAlt.getComments());
        //alterationcode 
        details.put("alterationcode", currAltDet.getAlterationCode());
    }
    /**
     * <p>Restituisce lo sconto markdown di riga</p>
     */
    public void retMarkdown() {
        double markdown = 0;
        getReceipt().getRecRow().setMarkDown(markdown);

    }
    /**
     * <p>Restituisce il mov value</p>
     */
    public void retMovValue() {

        double movValue = 0;
        int qta=0;
        // Both factors are 0, so the row value is always 0. The same holds for retNetSale.
        getReceipt().getRecRow().setMovValue(movValue*qta);

    }
    /**
     * <p>Restituisce il valore di vendita netto di riga</p>
     */
    public void retNetSale() {
        double netSale = 0;
        int qta=0;
        getReceipt().getRecRow().setNetSale(netSale*qta);
    }
    
    /**
     * <p>Importo dell'incasso se non e' resto</p>
     */
    public void retPaymentAmount() {
        getReceipt().getRecPay().setAmount(0);
    }
    /**
     * <p>Restituisce la descrizione del tipo pagamento in CASHPAY_TRANSCODE</p>
     */
    public void retPaymentCashCode() {
        String code="GIFT";
        getReceipt().getRecPay().setPaymentCashCode(code);
       
    }
    /**
     * <p>Imposta il codice del tipo pagamento</p>
     */
    public void retPaymentCode() {
        int i=0;
        String code="GIFT";
        getReceipt().getRecPay().setPaymentCode(code);
    }
    /**
     * <p>Imposta il cambio del pagamento</p>
     */
    public void retPaymentExchange() {
        getReceipt().getRecPay().setExchange("1");
    }
    /**
     * <p>Progressivo  del pagamento (cicla i pagamenti nel modello da 0 a n)</p>
     */
    public void retPaymentProg() {
        // Only meaningful inside mapPay, where currPayN still holds the index of the pay being
        // mapped.
        getReceipt().getRecPay().setProgPay(currPayN);
    }
    /**
     * <p>Restituisce la descrizione articolo</p>
     */
    public void retProductDescr() {

        String description="";
        description=currAltDet.getDescription();
        getReceipt().getRecRow().setItemDescription(description);      
    }
    /**
     * <p>Progressivo della riga (cicla le righe del documento da 0 a n)</p>
     */
    public void retProgRow() {
        // Read before mapRow increments the counter, so it gives the 0-based index of the row
        // being mapped.
        getReceipt().getRecRow().setProgRow(currRowN);
    }
    /**
     * <p>Restituisce la quantita'</p>
     */
    public void retQta() {
        int qta = 1;
        getReceipt().getRecRow().setQta(qta);
    }
    /**
     * <p>Restituisce il prezzo unitario di riga del pagamento sotto forma di numero</p>
     */
    public void retSalePrice() {
        double salePrice=0;
        getReceipt().getRecRow().setSalePrice(salePrice);
    }
    /**
     * <p>Restituisce il tipo vendita</p>
     */
    public void retSaleType() {
        String code = ALT;        
        getReceipt().getRecHead().setSaleType(code);
    }
    /**
     * <p>Restituisce il codice del negozio</p>
     */
    public void retSoc_shop_code() {
        String code = trAlt.getStore().getId();
        trAlt.getRegisterId();
        getReceipt().getRecHead().setSoc_shop_code(code);
    }        
    
    /**
     * <p>Restituisce il numero transazione</p>
     */
    public void retTransaction() {        
      String id="";      
      id=currAlt.getAlterationTicketID(); 
      getReceipt().getRecHead().setTransaction(id);
    }
    /**
     * <p>Imposta il riferimento al container del documento come receipt su cui operare
     * nelle altre operazioni di set</p>
     * @see ArmDecoder#setReceipt
     */
    public void setdocumentContainer(ReceiptContainer document) {
        setReceipt(document);
    }

    /**
     * @param mod Modello di dati
     */
    public void setModel(int type, Object mod) {
        //impostiamo il modello
        trAlt = (WrapperForAlteration) mod;
    }

    /**
     * <p>Imposta il valore di tax di riga</p>
     */
    public void setTax() {        
        double tax = 0;
        getReceipt().getRecRow().setTax(tax);
    }
    /**
     * <p>Imposta l'aliquota iva</p>
     */
    public void setVat() {        
        double vatRate = 0;
        getReceipt().getRecRow().setVat(vatRate);
    }
}
