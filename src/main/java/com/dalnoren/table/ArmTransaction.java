/*
 * Declares the contract and shared lookup tables for a converter that parses transaction and
 * fiscal-document input, keeps the parsed header, detail and inventory-trail records as DAOPage
 * collections, and writes a page of records to an output file. Every constant is a plain string
 * table. Some tables list transaction and line codes, and the field mappings pair an output field
 * name with a short kind code and a third value. HEADER_TRX_KEY is the third value of the
 * id_serial entry in the head mapping and of the idsale entry in the row and inventory-trail
 * mappings, so all three carry the same transaction identifier.
 */
package com.dalnoren.table;

import com.dalnoren.dao.DAOItem;
import com.dalnoren.dao.DAOPage;

/**
 * Implementers get every constant below as an implicit public static final field. They hand out
 * the record classes through the get...Class methods and the parsed records through the getRec...
 * methods.
 */
public interface ArmTransaction
{
	/**
	 * TRNPSO is listed twice, so this array's length is not the number of distinct codes. TRNPOT
	 * is the code that ArmTransactionDT.getMov_value checks before reading TND_AMOUNT instead of
	 * NET_AMT_D.
	 */
	public static final String[] HEADER_TRX_TYPE_CODE = {"TRNPOS","TRNRSV","TRNNOS","TRNCOL","TRNPOT", "TRNPSO","TRNCGO","TRNPSO"};
	public static final String HEADER_TRX_KEY="TRANSACTION_ID";
	/**
	 * Equals the third column of the Open Credit row in ROW_TRX_LINE_TYPE_MAPPING. That row is the
	 * only one with an empty second column.
	 */
	public static final String CREDIT_CODE="65";
	/**
	 * M is the last column of every ROW_TRX_LINE_TYPE_MAPPING row.
	 */
	public static final String[] ROW_TRX_TYPE_CODE = {"M","A","C","P"};
	
	/**
	 * Five columns per row: a 12-character code, a label, either 1 or empty, a two-digit code, and
	 * an optional second two-digit code that only GIFT sets. The 12-character width matches the
	 * prefix that ArmTransactionDT.getProg cuts from the item string.
	 */
	public static final String[][] MISC_ITEM = {
		{"019999999500","OPEN_DEPOSIT","1","68",""},
		{"019999999500","CLOSE_DEPOSIT","1","69",""},
		{"019999999700","CREDIT_CLOSE","1","92",""},
		{"019999999700","MISC_PAID_OUT","1","95",""},
		{"019999999700","MISC_PAID_IN","1","98",""},
		{"019999999700","CASH_TRANSFER","1","77",""},
		{"019999999800","GIFT","","68","69"}
	};
		
	/**
	 * Columns: transaction type, line code, two-digit code, label, sign (+, - or N), optional link
	 * code, and M. A type and line code pair is not unique. For example, TRNPOS with 2 appears
	 * with 72, 69, 97, 93 and 89, so picking a single row needs more than the first two columns.
	 * The link values 4, 5 and 6 are also the line codes of the Open Reservation, Consignment Open
	 * and Presale Open rows.
	 */
	public static final String[][] ROW_TRX_LINE_TYPE_MAPPING = {
		{"TRNPOS","1","60","Normal Sale","-","","M"},
		{"TRNPOS","2","72","Return","+","","M"},
		{"TRNPOS","5","70","Exchange","+","","M"},
		{"TRNPOS","9","70","Return","+","","M"},
		{"TRNRSV","1","68","Open Deposit","N","","M"},
		{"TRNPOS","2","69","Close deposit","N","","M"},
		{"TRNPOS","1","69","Close deposit","-","4","M"},
		{"TRNPOS","4","69","Close deposit","-","4","M"},
		{"TRNRSV","4","68","Open Reservation","N","","M"},
		{"TRNPOS","2","97","Return from reservation","+","4","M"},
		{"TRNPOS","7","98","Left on deposit","N","","M"},
		{"TRNPOS","","65","Open Credit","-","","M"},
		{"TRNCGO","5","95","Consignment Open","N","","M"},
		{"TRNPOS","1","96","Consignment close","+","5","M"},
		{"TRNPOS","2","93","Return from consignment","+","5","M"},
		{"TRNPSO","6","87","Presale Open","N","","M"},
		{"TRNPOS","1","88","Presale close","+","6","M"},
		{"TRNPOS","2","89","Return from presale","+","6","M"}
	};

	public static final String[][] ROW_TRX_LINE_FILTER_MAPPING = {
	{"xx","99999---","yyyyyy"},
	{"yy","999999--","xxxxxx"}};
	
	/**
	 * Kind codes here are I, RS, RD, FS and S. RS and RD rows name an input field such as
	 * REGISTER_ID, and FS rows name a method such as getSoc. S rows hold a fixed string: empty, L
	 * for flag_state, or a newline for the closing CR entry.
	 */
	public static final String[][] FIELDS_MAPPING_HEAD = {
		{"prog_load",		"I",	"0"},
		{"id_serial", 		"RS", 	HEADER_TRX_KEY},
		{"d_flag", 			"S",	""},
		{"m_flag", 			"S",	""},
		{"pas", 			"S",	""},
		{"soc", 			"FS",	"getSoc"},
		{"shop_c", 			"FS",	"getShop_c"},
		{"cash", 			"RS",	"REGISTER_ID"},
		{"fiscprog", 		"RS",	"FISCAL_NO"},
		{"fiscdate", 		"RS",	"FISC_DATE"},
		{"fisctime", 		"RS",	"FISC_TIME"},
		{"payement_c", 		"FS",	"getPAYMENT_C"},
		{"casher", 			"RS",	"CASHIER"},
		{"dfa", 			"S",	""},
		{"fat", 			"S",	""},
		{"cli", 			"RS",	"CUSTOMER_ID"},
		{"naz", 			"FS",	"getCUSTOMER_NAZ"},
		{"ese", 			"RS",	"TAX_EXEMPT_ID"},
		{"scr", 			"RS",	"ASIS_FISCAL_RECEIPT_NO"},
		{"dar", 			"RD",	"ASIS_FISCAL_DATE"},
		{"car", 			"RS",	"ASIS_REGISTER_ID"},
		{"saletype",		"FS",	"getSaletype"},
		{"flag_state", 		"S",	"L"},
		{"idsale", 			"S",	""},
		{"lastupd", 		"S",	""},
		{"flagstate", 		"S",	""},
		{"progtr", 			"S",	""},
		{"CR",				"S",	"\n"}
	};
	
	/**
	 * Every FS entry here names a getter that ArmTransactionDT defines, and several of those
	 * getters compute their value from the DAOItem rather than returning a field. RF rows take
	 * price and discount inputs, RI takes LINE_ID, and commtext carries fixed text.
	 */
	public static final String[][] FIELDS_MAPPING_ROW = {
		{"d_flag", 			"S", 	"0"},
		{"m_flag", 			"S", 	""},
		{"pas", 			"S", 	""},
		{"flag_state", 		"S", 	""},
		{"idsale", 			"RS", 	HEADER_TRX_KEY},
		{"prog", 			"FS", 	"getProg"},
		{"cau", 			"FS", 	"getCau"},
		{"prog_row", 		"RI", 	"LINE_ID"},
		{"salesman_c", 		"RS",	"ADD_CONSULTANT_ID"},
		{"des_pro",			"FS", 	"getDes_pro"},
		{"commtext", 		"S",	"from RETEK RPOS"},
		{"size_c",			"S", 	""},
		{"size_prog", 		"FS", 	"getSize_prog"},
		{"des_size", 		"S", 	""},
		{"quant", 			"FS", 	"getQuant"},
		{"vac", 			"S", 	""},
		{"vap", 			"S", 	""},
		{"sale_price", 		"RF", 	"ITM_SEL_PRICE"},
		{"cost_price", 		"S",	"0"},
		{"gros_sell", 		"RF", 	"ITM_RTL_PRICE"},
		{"mov_value", 		"FS", 	"getMov_value"},
		{"pe1",				"FS", 	"getPe1"},
		{"pe2", 			"S", 	""},
		{"pe3", 			"S", 	""},
		{"pe4", 			"S", 	""},
		{"dis_amnt", 		"RF", 	"DSC_AMOUNT_D"},
		{"red_amnt", 		"RF", 	"REDUCTION_AMOUNT_D"},
		{"rou_amnt", 		"S", 	"0"},
		{"iva_c",			"S", 	""},
		{"ratio", 			"FS", 	"getRatio"},
		{"tot_iva", 		"S", 	"0"},
		{"cov", 			"S", 	"0"},
		{"lastupd", 		"S", 	""},
		{"flagstate", 		"S", 	""},
		{"progtr",			"S", 	""},
		{"cost_list", 		"S", 	""},
		{"cost_local",		"S", 	""},
		{"CR",				"S",	"\n"}
	};
	
	/**
	 * Both dfa and fiscdate take FISC_DATE. dar is read with kind RS here but RD in the head
	 * mapping. saletype names getSaleType, whose capitalisation differs from the head mapping's
	 * getSaletype.
	 */
	public static final String[][] FIELDS_MAPPING_INVTRAIL = {
		{"id", 				"S", 	"0"},
		{"idsale", 			"RS", 	HEADER_TRX_KEY},
		{"soc", 			"RS", 				"SOC"},
		{"shop_c",			"RS",				"SHOP"},
		{"cash", 			"RS", 				"REGISTER_ID"},
		{"fiscprog", 		"RS",				"FISCAL_NO"},
		{"fiscdate", 		"RS", 				"FISC_DATE"},
		{"fisctime", 		"RS", 				"FISC_TIME"},
		{"payement_c", 	    "FS",				"getPAYMENT_C"},
		{"dfa", 			"RS",				"FISC_DATE"},
		{"fat", 			"RS",				"DOC_NUM"},
		{"cli", 			"RS",				"CUSTOMER_ID"},
		{"ese", 			"RS", 				"TAX_EXEMPT_ID"},
		{"scr", 			"RS", 				"ASIS_FISCAL_RECEIPT_NO"},
		{"dar", 			"RS", 				"ASIS_FISCAL_DATE"},
		{"car", 			"RS", 				"ASIS_REGISTER_ID"},
		{"saletype", 		"FS", 				"getSaleType"},
		{"iva_c", 			"S", 				""},
		{"ratio", 			"RF", 				"VAT_RATE"},
		{"tot_qnt", 		"RF", 				"QTA"},
		{"tot_net", 		"RF", 				"NETAMT"},
		{"tot_val", 		"RF", 				"TOTVAL"},
		{"tot_iva", 		"RF", 				"TOTVAT"},
		{"baap", 			"S", 				""},
		{"lastupd", 		"S", 				""},
		{"flagstate", 		"S", 				""},
		{"progtr",			"S", 				""},
		{"tid", 			"RS", 				"DOC_TYPE"},
		{"CR",				"S", 				"\n"}
	};
	
	/**
	 * Covers ratio and the four tot_ fields, which FIELDS_MAPPING_INVTRAIL fills with RF from
	 * VAT_RATE, QTA, NETAMT, TOTVAL and TOTVAT. This table fills them through method names with
	 * kinds FS and FL, and getRatio matches the ArmTransactionDT method of that name.
	 */
	public static final String[][] FIELDS_MAPPING_FINANCIAL_INFO = {
		{"ratio", 			"FS", 	"getRatio"},
		{"tot_qnt", 		"FL", 			"getTotQnt"},
		{"tot_net", 		"FL", 			"getTotNet"},
		{"tot_val", 		"FL", 			"getTotVal"},
		{"tot_iva", 		"FL", 			"getTot_iva"}
	};
	
	/**
	 * Uses its own kind codes, V and F. Every entry except FFACT (0) and FFSOC holds the
	 * four-letter text null, which is a string and not a Java null. The FFSOC method name includes
	 * parentheses, unlike the method names in the other tables.
	 */
	public static final String[][] FIELDS_MAPPING_INVTRAIL_AS400 = {
		{"FFACT", 			"V", 	"0"},
		{"FFSOC", 			"F", 	"getTRANSACTION_ID()"},
		{"FFNEG", 			"V", 	"null"},
		{"FFCAS", 			"V", 	"null"},
		{"FFSCF", 			"V", 	"null"},
		{"FFDAT", 			"V", 	"null"},
		{"FFORA", 			"V", 	"null"},
		{"FFPAV", 			"V", 	"null"},
		{"FFNFA", 			"V", 	"null"},
		{"FFDAV", 			"V", 	"null"},
		{"FFPAP", 			"V", 	"null"},
		{"FFALI", 			"V", 	"null"},
		{"FFESE", 			"V", 	"null"},
		{"FFSEG", 			"V", 	"null"},
		{"FFQTA", 			"V", 	"null"},
		{"FFSE1", 			"V", 	"null"},
		{"FFIMN", 			"V", 	"null"},
		{"FFSE2", 			"V", 	"null"},
		{"FFIML", 			"V", 	"null"},
		{"FFSE3", 			"V", 	"null"},
		{"FFIMI", 			"V", 	"null"},
		{"FFBAN", 			"V", 	"null"},
		{"FFRNF", 			"V", 	"null"},
		{"FFRDF", 			"V", 	"null"},
		{"FFCLI", 			"V", 	"null"},
		{"FFFL1", 			"V", 	"null"},
		{"FFFL2", 			"V", 	"null"},
		{"FFFLF", 			"V", 	"null"},
		{"FFFLG", 			"V", 	"null"},
		{"FFRIM", 			"V", 	"null"},
		{"FFRDO", 			"V", 	"null"},
		{"FFRDT", 			"V", 	"null"},
		{"FFRE1", 			"V", 	"null"},
		{"FFPRR", 			"V", 	"null"},
		{"FFDAR", 			"V", 	"null"},
		{"FFDTT", 			"V", 	"null"},
		{"FFURDT", 			"V", 	"null"},
		{"FFURAT", 			"V", 	"null"},
		{"FFURAB", 			"V", 	"null"},
		{"FFURRF", 			"V", 	"null"},
		{"FFPID", 			"V", 	"null"},
		{"FFUSER", 			"V", 	"null"},
		{"FFJOBN", 			"V", 	"null"},
		{"FFUPMJ", 			"V", 	"null"},
		{"FFUPMT", 			"V", 	"null"}
	};

	
	public ArmTransactionHD getHDTransactionClass();
	/**
	 * Returns an ArmTransactionDT, whose getters are the FS entries of FIELDS_MAPPING_ROW.
	 */
	public ArmTransactionDT getDTTransactionClass();
	public ArmTransactionInvTrail getArmTransactionInvTrailClass();
	public void setDAOItem (DAOItem DAOItem);	
	public void parseTrn(String pathFile, String keyInbox);
	public void parseFiscDoc(String pathFileFiscDoc, String keyInboxDoc, String keyInboxDetailDoc);
	public void createFile(String pathOutFile, DAOPage recs, String typeOutFile);
	public DAOPage getRecDTs();
	public DAOPage getRecHDs();

	public DAOPage getRecInvTrails();
}
