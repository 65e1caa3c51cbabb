package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.reports.receipt.serialize.ReceiptContainer;

import java.util.Vector;

/**
 * <p>Interfaccia di base per concretizzare le sottoclassi che decodificano una transazione con un modello
 * creato da CMS</p>
 * 
 */
public interface ArmDecoderInterface {

    /**
     * The two decoders here ignore type and cast mod directly to their own model class. A model of
     * another class fails with ClassCastException.
     */
    public void setModel(int type, Object mod);
    
    /**
     * L'operazione di creazione "vera e propria" dell'oggetto receipt
     * 
     * @return true se la creazione ha avuto successo false altrimenti
     */
    public boolean createReceipt();

    /**
     * Access method for the receipts property.
     * 
     * @return   the current value of the receipts property
     */
    public Vector getReceipts();

    /**
     * Access method for the receipt property.
     * 
     * @return   the current value of the receipt property
     */
    public ReceiptContainer getReceipt();

}
