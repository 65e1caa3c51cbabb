/*
 * Mapping tables for the receipt header, its rows and its payments. Each entry is a three-string
 * array: a property name, the flag "F" (present in every entry), and a second name. Property names
 * such as saleType, eseCode, progRow, movValue, progPay and paymentCashCode match the getters that
 * ARMPrintReceipt reads from the serialize classes.
 */
package com.dalnoren.reports.receipt;

/**
 * Header and row tables both map cauType, to different second names (retCauType and
 * retCauTypeLine). Only the vat and tax entries have second names that start with "set" instead of
 * "ret".
 */
public interface DecodingMapConst {
	//Mappatura dell'intestazione del recipt
	String RECEIPT_MAPPING_HEAD[][] = { { "transaction" , "F", "retTransaction" }
									, { "saleType" , "F", "retSaleType" } 
									, { "cauType", "F", "retCauType" }
									, { "soc_shop_code", "F", "retSoc_shop_code" }
									, { "fiscprog", "F", "retFiscprog" }
									, { "fiscDateTime", "F", "retFiscDateTime" }
									, { "cashier", "F", "retCashier" }
									, { "cashierDescr" , "F", "retCashierDescr" }
									, { "customerCode", "F", "retCustomerCode" }
									, { "customerDetails" , "F", "retCustomerDetails" }
									, { "eseCode", "F", "retEseCode" }
									, { "eseDescr", "F", "retEseDescr" }
									, { "currencyCode", "F", "retCurrencyCode" } 
									};
	//Mappatura delle singole voci del Receipt
	String RECEIPT_MAPPING_ROW[][] = { { "progRow", "F", "retProgRow" }
									 , {"qta", "F", "retQta" } 
									 , { "cauType", "F", "retCauTypeLine" } 
									 , { "barcode", "F", "retBarcode" } 
									 , { "associateCode", "F", "retAssociateCode" } 
									 , { "associateDescr", "F", "retAssociateName" } 
									 , { "itemDescription", "F", "retProductDescr" } 
									 , { "itemDetails", "F", "retItemDetails" } 
									 , { "salePrice", "F", "retSalePrice" } 
									 , { "grosSale", "F", "retGrosSale" } 
									 , { "movValue", "F", "retMovValue" } 
									 , { "discount", "F", "retDiscount" } 
									 , { "markDown", "F", "retMarkdown" } 
									 , { "netSale", "F", "retNetSale" } 
									 , { "vat", "F", "setVat" }
									 , { "tax", "F", "setTax" }
									};
	//Mappatura dei singoli pagamenti del Receipt
	String RECEIPT_MAPPING_PAY[][] = { { "progPay", "F", "retPaymentProg" }
									 , { "paymentCashCode", "F", "retPaymentCashCode" }
									 , { "paymentCode", "F", "retPaymentCode" }
									 , { "exchange", "F", "retPaymentExchange" }
									 , { "amount", "F", "retPaymentAmount" }
									 , { "description", "F", "retPaymentDescription" }
									 , { "paymentDetails", "F", "retPaymentDetails" }
									 };

}
