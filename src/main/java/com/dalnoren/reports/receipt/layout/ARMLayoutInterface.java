package com.dalnoren.reports.receipt.layout;

import com.dalnoren.reports.ArmReceiptDocConst;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;

/**
 * Each String[] method returns one element per printed line. The implementations here return an
 * empty array, never null, when there is nothing to print. Implementers also inherit the constants
 * of ArmReceiptDocConst.
 */
public interface ARMLayoutInterface extends ArmReceiptDocConst {

	/**
	 * Prepara la riga passata per la stampa cambiando eventualmente le
	 * descrizioni
	 * @return true se la riga deve essere stampata
	 */
	public boolean prepareRow(ReceiptRow row);

	/**
	 * Righe iniziali dello scontrino, con il titolo
	 */
	public String[] formatReceiptStartingInfo(ReceiptHeader head);

	/**
	 * Formatta le informazioni del cliente; puo' restituire un array vuoto
	 * in assenza del cliente
	 */
	public String[] formatCustomerInfo(ReceiptHeader head);

	/**
	 * Eventuale informazione aggiuntiva sull' esenzione
	 */
	public String[] formatExemption(String exemptionCode, String exemptionDescr);

	/**
	 * Stringhe di stampa per formattare un' informazione sul cassiere
	 */
	public String[] formatCashier(String cashierCode, String cashierDescr);

	/**
	 * Stringhe di stampa per formattare un' informazione sul salese
	 */
	public String[] formatAssociate(String associateCode, String associateName);

	/**
	 * Formattatura con eventuali informazioni aggiuntive sull' item
	 */
	public String[] formatItemInfo(ReceiptRow row);

	/**
	 * Formatta una riga di sconto da stampare
	 * @param discDescr Descrizione dello sconto da riportare
	 * @param discValue Valore dello sconto da riportare
	 * @return Riga di stampa formattata per lo sconto
	 */
	public String formatDiscRow(String discDescr, double discValue);

	/**
	 * Formattatura delle descrizioni dell' item
	 */
	public String[] formatItemDescr(int length, ReceiptRow row);

	/**
	 * Informazioni aggiuntive dopo la riga
	 */
	public String[] formatRowAfterInfo(ReceiptRow row);

	/**
	 * Informazioni di chiusura dello scontrino
	 */
	public String[] formatReceiptEndingInfo(ReceiptContainer receipt);

}
