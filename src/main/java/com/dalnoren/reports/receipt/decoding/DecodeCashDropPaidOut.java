package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.business.rules.ARMCustomerBR;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.utils.ARMHashTable;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItemDetail;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.paidout.CMSCashDropPaidOut;

import java.util.Date;

/**
 * <p>Decoder specifico per CASH DROP e PAID OUT</p>
 * 
 */
public class DecodeCashDropPaidOut extends ArmDecoder {

    //specifiche paid out
    CMSCashDropPaidOut trPaidOut = null;
    CMSCashDropPaidOut modelAppModel = null;
    POSLineItemDetail[] Lines = null;    
    Payment[] Payments = null;
    private Customer currCustomer = null;
    private CMSCustomer currCMSCustomer;
    private Payment currPay;

    public DecodeCashDropPaidOut() {
        super();
    }

    public void Armreceipt() {
    }

    public void CreateReceiptHeader() {
        currCustomer = trPaidOut.getCustomer();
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
    }

    /**
     * <p>Valorizza l'oggetto corrente di ReceiptPay a partire da un elemento del modello applicativo</p>
     */
    public void CreateReceiptPays() {
        // One pay per model payment. An empty array adds no pays. currPay is only set inside this
        // loop, so retPaymentAmount and retPaymentCashCode rely on being called during it.
        Payments = trPaidOut.getPaymentsArray();
        //currPayN conta i pagamenti trattati
        for (int i = 0; i < Payments.length; i++) {
            currPay = Payments[i];
            mapPay();
        }       
    }

    /**
     * <p>Valorizza l'oggetto corrente di ReceiptRow a partire da un elemento del modello applicativo</p>
     */
    public void CreateReceiptRows() {        
        // A cash drop or paid out always yields exactly one row.
        mapRow(); 
    }
    
    /**
     * <p>Restituisce il codice dell'operatore</p>
     */
    public void retAssociateCode() {
        String associate = null;
        associate = trPaidOut.getTheOperator().getExternalID();
        getReceipt().getRecRow().setAssociateCode(associate);
    }

    /**
     * <p>Restituisce il nome dell'operatore</p>
     */
    public void retAssociateName() {
        String associate = null;
        associate = trPaidOut.getTheOperator().getFirstName();
        getReceipt().getRecRow().setAssociateDescr(associate);
    }
    
    /**
     * <p>Restituisce il codice di barre</p>
     */
    public void retBarcode() {
        String retVal = null;
        trPaidOut.getTransactionType();
        //codice fisso, uguale per cash drop e paid out
        retVal = "99999995";
               
        getReceipt().getRecRow().setBarcode(retVal);

    }

    /**
     * <p>Restituisce il codice dell'operatore</p>
     */

    public void retCashier() {
        String code = trPaidOut.getTheOperator().getId();
        trPaidOut.getTheOperator().getFirstName();
        getReceipt().getRecHead().setCashier(code);
    }

    /**
     * <p>Restituisce il nome dell'operatore</p>
     */

    public void retCashierDescr() {
        trPaidOut.getTheOperator().getId();
        String descr = trPaidOut.getTheOperator().getFirstName();
        getReceipt().getRecHead().setCashierDescr(descr);
    }

    /**
     * <p>Restituisce la causale di testata</p>
     */
    public void retCauType() {
        // The total is negated first. A positive payment total gives "69", a zero or negative one
        // gives "68". For example, 50.00 gives "69" and -50.00 gives "68".
        String code = "68";
        double amount = -trPaidOut.getTotalPaymentAmount().getDoubleValue();
        if (amount < 0) code = "69";

        getReceipt().getRecHead().setCauType(code);
    }

    /**
     * <p>Restituisce la causale di riga</p>
     */
    public void retCauTypeLine() {
        int type=0;        
        // Concatenation gives the line cause "720".
        getReceipt().getRecRow().setCauType("72"+type);
    }

    /**
     * <p>Restituisce il tipo valuta</p>
     */
    public void retCurrencyCode() {

        String code = trPaidOut.getTotalPaymentAmount().getCurrencyType().getCode();
        getReceipt().getRecHead().setCurrencyCode(code);

    }

    /**
     * <p>Restituisce il codice del cliente, sempre vuoto</p>
     */
    public void retCustomerCode() {
        // Left null even when a customer survived the filtering above. The customer details are
        // still filled.
        String code = null;
        getReceipt().getRecHead().setCustomerCode(code);
    }

    /**
     * <p>Restituisce il dettaglio del cliente</p>
     */
    public void retCustomerDetails() {
        ARMHashTable details = getReceipt().getRecHead().getCustomerDetails();
        details.putAll(HelperDecodingReceipt.customerDetail(currCustomer));
    }

    /**
     * <p>Restituisce lo sconto di riga</p>
     */
    public void retDiscount() {
    }

    /**
     * <p>Restituisce il codice di esenzione IVA</p>
     */
    public void retEseCode() {
        String code = "";
        getReceipt().getRecHead().setEseCode(code);
    }

    /**
     * <p>Restituisce la descrizione esenzione IVA</p>
     */
    public void retEseDescr() {
        String value = "";
        getReceipt().getRecHead().setEseDescr(value);
    }

    /**
     * <p>Restituisce la data/ora che era su lo scontrino fiscale</p>
     */
    public void retFiscDateTime() {   
        Date value = null;        
        Date fiscDate= trPaidOut.getFiscalReceiptDate();       
        if (fiscDate != null) {
            value = fiscDate;
        }
        getReceipt().getRecHead().setFiscDateTime(value);
    }
    
    /**
     * <p>Restituisce il progressivo fiscale</p>
     */
    public void retFiscprog() {
        
        String value = null;        
        String fiscNum = trPaidOut.getFiscalReceiptNumber();
        
        // Null or a number equal to 0 leaves the fiscal progressive null. A value that is not an
        // integer throws NumberFormatException.
        if (fiscNum != null && Integer.parseInt(fiscNum) != 0) {
            value = fiscNum;
        }
        
        getReceipt().getRecHead().setFiscprog(value);
    }

    /**
     * <p>Restituisce il valore di vendita lordo di riga</p>
     */
    public void retGrosSale() {
        ArmCurrency gros = (ArmCurrency) trPaidOut.getAmount();
        getReceipt().getRecRow().setGrosSale(gros.doubleValue());
    }

    /**
     * <p>Restituisce il dettaglio item</p>
     */
    public void retItemDetails() {
    }

    /**
     * <p>Restituisce lo sconto markdown di riga</p>
     */
    public void retMarkdown() {

    }

    /**
     * <p>Restituisce il movValue</p>
     */
    public void retMovValue() {
        ArmCurrency amount = (ArmCurrency) trPaidOut.getAmount();
        getReceipt().getRecRow().setMovValue(amount.doubleValue());
    }

    /**
     * <p>Restituisce il valore di vendita netto di riga</p>
     */
    public void retNetSale() {
    }

    /**
     * <p>Importo dell'incasso se non e' resto</p>
     */
    public void retPaymentAmount() {
        ArmCurrency val = (ArmCurrency) currPay.getAmount();
        getReceipt().getRecPay().setAmount(val.doubleValue());
    }

    /**
     * <p>Restituisce la descrizione del tipo pagamento</p>
     */
    public void retPaymentCashCode() {
        String code = currPay.getTransactionPaymentName();
        getReceipt().getRecPay().setPaymentCashCode(code);
    }

    /** Payment description, printed for a card on a fiscal ticket */
    public void retPaymentDescription() {
        this.getReceipt().getRecPay().setDescription(this.currPay.getGUIPaymentName());
    }

    /**
     * <p>Codice del tipo pagamento, non valorizzato</p>
     */
    public void retPaymentCode() {
    }

    /**
     * <p>Imposta il cambio del pagamento</p>
     */
    public void retPaymentExchange() {
        getReceipt().getRecPay().setExchange("");
    }

    /**
     * <p>Progressivo  del pagamento (cicla i pagamenti nel modello da 0 a n)</p>
     */
    public void retPaymentProg() {
        getReceipt().getRecPay().setProgPay(currPayN);
    }

    /**
     * <p>Restituisce la descrizione articolo</p>
     */
    public void retProductDescr() {
        String p = trPaidOut.getType();
        getReceipt().getRecRow().setItemDescription(p);
    }

    /**
     * <p>Progressivo della riga (cicla le righe del documento da 0 a n)</p>
     */
    public void retProgRow() {
        getReceipt().getRecRow().setProgRow(currRowN);
    }

    /**
     * <p>Restituisce la quantita'</p>
     */
    public void retQta() {
        // The single row always has quantity -1, while the sale price and gross sale keep the
        // amount's own sign.
        int q = -1;
        getReceipt().getRecRow().setQta(q);
    }

     /**
     * <p>Restituisce il prezzo unitario di riga del pagamento sotto forma di numero</p>
     */
    public void retSalePrice() {
        ArmCurrency prz = (ArmCurrency) trPaidOut.getAmount();
        getReceipt().getRecRow().setSalePrice(prz.doubleValue());
    }
    
    /**
     * <p>Restituisce il tipo vendita</p>
     */
    public void retSaleType() {
        // The two codes differ only in the case of the last letter: "SCF" for a zero or positive
        // payment total, "SCf" for a negative one. Comparisons downstream must stay
        // case-sensitive.
        String code = "SCF";
        double amount = trPaidOut.getTotalPaymentAmount().getDoubleValue();
        if (amount < 0) {
            code = "SCf";
        }
        getReceipt().getRecHead().setSaleType(code);

    }

    /**
     * <p>Restituisce il codice del negozio</p>
     */
    public void retSoc_shop_code() {
        String code = trPaidOut.getStore().getId();
        trPaidOut.getRegisterId();
        getReceipt().getRecHead().setSoc_shop_code(code);
    }
    
    /**
     * <p>Restituisce il numero transazione</p>
     */
    public void retTransaction() {
        String id = trPaidOut.getId();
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
        trPaidOut = (CMSCashDropPaidOut) mod;
    }

    /**
     * <p>Valore di tax di riga, non valorizzato</p>
     */
    public void setTax() {
    }

    /**
     * <p>Aliquota iva, non valorizzata</p>
     */
    public void setVat(){
    }

}
