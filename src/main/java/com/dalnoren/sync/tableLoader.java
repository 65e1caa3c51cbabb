/*
 * Holds the constant SQL text and fixed lookup rows used to load data, all as interface fields
 * that importing or implementing code reads directly. Two-element String arrays pair a statement
 * with a second code string; the statement is either a stored-routine call with JDBC placeholders
 * or a DDL statement. Single-element arrays hold select queries. Two-dimensional arrays hold
 * code/label rows, repeated once per language. The two nested classes are plain field holders with
 * no methods.
 */
package com.dalnoren.sync;

/**
 * Every field here is implicitly public static final, but final fixes only the array references,
 * so the array elements themselves can still be changed.
 */
public interface tableLoader {

	/**
	 * The text ends with the equals sign, so a caller must append a request value before executing
	 * it; on its own the statement is incomplete.
	 */
	public static String sqlUPDRequest="update arm_request set status='S' where request=";
	/**
	 * Only the three plain call statements with five placeholders (this one, REGISTER and
	 * INVENTORY) carry "2" as their second element; every other statement array carries "0".
	 */
	public static String[] CURRENCY_RT = {"call ARM_LOAD_DATA_PKG.load_currency_rt(?,?,?,?,?)","2"};
	public static String[] REGISTER = {"call ARM_LOAD_DATA_PKG.load_register(?,?,?,?,?)","2"};
	/**
	 * The anonymous block stores the function result in the local a and binds no placeholder to
	 * it, so only the three inputs are bound and the return value never reaches the caller.
	 */
	public static String[] ITEM = {"declare a integer; begin a:= ARM_LOAD_ITEM_PKG.LOAD_ITEM(?,?,?); end;","0"};
	public static String[] INVENTORY = {"call ARM_LOAD_DATA_PKG.load_inventory(?,?,?,?,?)","2"};
	public static String[] TAXFREE = {"","0"};
	public static String[] TAX_TABLE = {"","0"};
	/**
	 * Six placeholders must be bound in order; ARM_CFG has the same count and block shape but
	 * calls a different function.
	 */
	public static String[] TABLE = {"declare a integer; begin a:= load_tables(?,?,?,?,?,?); end;","0"};
	public static String[] ARM_CFG = {"declare a integer; begin a:= load_tables_cfg(?,?,?,?,?,?); end;","0"};
	/**
	 * Seventeen placeholders, each bound by position, so adding or removing a function argument
	 * means changing this count and every caller's bind sequence.
	 */
	public static String[] TABLE2 = {"declare a integer; begin a:= load_tables_2(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;","0"};
	/**
	 * Uses JDBC call escape syntax with no parameters, so nothing is bound before execution.
	 */
	public static String[] LOADER_LANGUAGES = {"{call loader_languages}","0"};
	public static String[] CUSTOMER = {"declare a integer; begin a:= ARM_LOAD_CUST_PKG.LOAD_CUSTOMER_DATA(?,?,?); end;","0"};


	/**
	 * The ten placeholders line up with the nine IN parameters and the one OUT parameter declared
	 * in sql, so the tenth must be registered as an output parameter.
	 */
	public static String[] RPG1 = {"{call kldadb.crmcus(?,?,?,?,?,?,?,?,?,?)}","0"};
	/**
	 * Drops the procedure by the same SPECIFIC name that sql declares, so running this before RPG3
	 * replaces the definition.
	 */
	public static String[] RPG2 = {"DROP SPECIFIC PROCEDURE KLDADB.CRMCUS","0"};
	/**
	 * All ten parameters are CHAR(50) and the body is an external program rather than SQL. The
	 * whole concatenation is a compile-time constant.
	 */
	public static String sql="CREATE PROCEDURE KLDADB.CRMCUS "+
	"(IN FTPSERVER CHAR(50),"+
	"IN FTPUSR CHAR(50),"+
	"IN FTPPWD CHAR(50),"+
	"IN PATH CHAR(50),"+
	"IN DAYS CHAR(50),"+
	"IN RANGE1 CHAR(50),"+
	"IN RANGE2 CHAR(50),"+
	"IN MOD CHAR(50),"+
	"IN FILETYPE CHAR(50),"+
	"OUT FLNAME CHAR(50) ) "+
	"LANGUAGE CL "+
	"SPECIFIC KLDADB.CRMCUS "+
	"NOT DETERMINISTIC "+
	"MODIFIES SQL DATA "+
	"CALLED ON NULL INPUT "+
    "EXTERNAL NAME 'KLDADB/RKES001C' "+
	"PARAMETER STYLE GENERAL";
	/**
	 * Because sql is a constant declared above, its full text is inlined here and RPG3 is never
	 * null.
	 */
	public static String[] RPG3 = {sql,"0"};
	
	/**
	 * Rows hold a code, a label, an upper-case language, a lower-case language and a fifth value
	 * that here runs one below the code (01 gives 0). 3 codes × 4 languages gives 12 rows, and the
	 * labels are the same in every language.
	 */
	public static String[][] ADDRESS_TYPE ={{"01","Home","IT","it","0"}, 
		                                    {"02","Secondary Home","IT","it","1"},
		                                    {"03","Work","IT","it","2"},
											{"01","Home","EN","en","0"},
		                                    {"02","Secondary Home","EN","en","1"},
		                                    {"03","Work","EN","en","2"},
											{"01","Home","FR","fr","0"},
		                                    {"02","Secondary Home","FR","fr","1"},
		                                    {"03","Work","FR","fr","2"},
											{"01","Home","DE","de","0"},
		                                    {"02","Secondary Home","DE","de","1"},
		                                    {"03","Work","DE","de","2"} };


	
	/**
	 * Here the fifth value equals the code itself (1, 2, 5), and codes 3 and 4 are absent, so a
	 * lookup for them finds no row.
	 */
	public static String[][] PHONE_TYPE ={{"1","Home","IT","it","1"}, 
		                                  {"2","Cellular","IT","it","2"},
		                                  {"5","Fax","IT","it","5"},
		                                  {"1","Home","EN","en","1"}, 
		                                  {"2","Cellular","EN","en","2"},
		                                  {"5","Fax","EN","en","5"},
		                                  {"1","Home","FR","fr","1"}, 
		                                  {"2","Cellular","FR","fr","2"},
		                                  {"5","Fax","FR","fr","5"},
		                                  {"1","Home","DE","de","1"}, 
		                                  {"2","Cellular","DE","de","2"},
		                                  {"5","Fax","DE","de","5"}};
	/**
	 * The languages run IT, EN, DE, FR, unlike the IT, EN, FR, DE order of the other tables. The
	 * trailing comma after the last row is legal Java and adds no row, leaving 6 codes × 4 = 24
	 * rows.
	 */
	public static String[][] SPECIAL_EVT_TYPE ={{"1","","IT","it","0"}, 
		  										{"2","BIRTHDAY","IT","it","1"},
		  										{"3","Anniversary","IT","it","2"},
		  										{"4","Baby Arrival","IT","it","3"},
		  										{"5","Religious Event","IT","it","4"},
		  										{"6","Other","IT","it","5"},
		  										{"1","","EN","en","0"}, 
                    							{"2","BIRTHDAY","EN","en","1"},
                    							{"3","Anniversary","EN","en","2"},
                    							{"4","Baby Arrival","EN","en","3"},
                    							{"5","Religious Event","EN","en","4"},
                    							{"6","Other","EN","en","5"},
		  										{"1","","DE","de","0"}, 
                    							{"2","BIRTHDAY","DE","de","1"},
                    							{"3","Anniversary","DE","de","2"},
                    							{"4","Baby Arrival","DE","de","3"},
                    							{"5","Religious Event","DE","de","4"},
                    							{"6","Other","DE","de","5"},
		  										{"1","","FR","fr","0"}, 
                    							{"2","BIRTHDAY","FR","fr","1"},
                    							{"3","Anniversary","FR","fr","2"},
                    							{"4","Baby Arrival","FR","fr","3"},
                    							{"5","Religious Event","FR","fr","4"},
                    							{"6","Other","FR","fr","5"},}; 

	
	/**
	 * 11 codes × 4 languages gives 44 rows. The fifth value runs 0 to 9, but codes 1 and 0 both
	 * map to 9, so within one language it does not pick out a single row.
	 */
	public static String[][] PRIVACY_CD  ={{"99","To be defined","IT","it","0"},
			                               {"3","Complete Consent","IT","it","1"},
			                               {"2","Marketing Consent","IT","it","2"},
			                               {"4","Profiling Consent","IT","it","3"},
			                               {"6","Loyalty Consent","IT","it","4"},
			                               {"8","Mktg + Prof.","IT","it","5"},
			                               {"7","Mktg + Loyalty","IT","it","6"},
			                               {"9","Prof. + Loyalty","IT","it","7"},
			                               {"5","No Profiling","IT","it","8"},
			                               {"1","Historical Consent","IT","it","9"},
			                               {"0","Not Autorized","IT","it","9"},
                                           {"99","To be defined","EN","en","0"},
			                               {"3","Complete Consent","EN","en","1"},
			                               {"2","Marketing Consent","EN","en","2"},
			                               {"4","Profiling Consent","EN","en","3"},
			                               {"6","Loyalty Consent","EN","en","4"},
			                               {"8","Mktg + Prof.","EN","en","5"},
			                               {"7","Mktg + Loyalty","EN","en","6"},
			                               {"9","Prof. + Loyalty","EN","en","7"},
			                               {"5","No Profiling","EN","en","8"},
			                               {"1","Historical Consent","EN","en","9"},
			                               {"0","Not Autorized","EN","en","9"},
                                           {"99","To be defined","FR","fr","0"},
			                               {"3","Complete Consent","FR","fr","1"},
			                               {"2","Marketing Consent","FR","fr","2"},
			                               {"4","Profiling Consent","FR","fr","3"},
			                               {"6","Loyalty Consent","FR","fr","4"},
			                               {"8","Mktg + Prof.","FR","fr","5"},
			                               {"7","Mktg + Loyalty","FR","fr","6"},
			                               {"9","Prof. + Loyalty","FR","fr","7"},
			                               {"5","No Profiling","FR","fr","8"},
			                               {"1","Historical Consent","FR","fr","9"},
			                               {"0","Not Autorized","FR","fr","9"},
                                           {"99","To be defined","DE","de","0"},
			                               {"3","Complete Consent","DE","de","1"},
			                               {"2","Marketing Consent","DE","de","2"},
			                               {"4","Profiling Consent","DE","de","3"},
			                               {"6","Loyalty Consent","DE","de","4"},
			                               {"8","Mktg + Prof.","DE","de","5"},
			                               {"7","Mktg + Loyalty","DE","de","6"},
			                               {"9","Prof. + Loyalty","DE","de","7"},
			                               {"5","No Profiling","DE","de","8"},
			                               {"1","Historical Consent","DE","de","9"},
			                               {"0","Not Autorized","DE","de","9"}};
		
	/**
	 * Only two columns and no language columns, unlike the tables above: eight rows with codes 01
	 * to 08.
	 */
	public static String[][] AGE_RANGE  ={{"01","Under 18"},
			                      {"02",">=18 - < 25"},
			                      {"03",">=25 - < 35"},
			                      {"04",">=35 - < 45"},
			                      {"05",">=45 - < 55"},
			                      {"06",">=55 - < 65"},
			                      {"07","Over 65"}, 
			                      {"08","Not Define"}};

	/**
	 * A single-element array, unlike the two-element statement arrays. It unions base-table rows
	 * tagged language '1' with translation rows carrying their own language column. UNION drops
	 * duplicate rows, and substr(x,11,3) takes three characters starting at position 11.
	 */
	public static String[] CUSTOMER_TYPE = {"select substr(tacod,11,3) as cod,substr(tadat,1,30) as des,'1' as lang from gruppo.tabel00f where taacr='CTI'union select substr(tdcod,11,3) as cod,substr(tddat,1,30) as des,tdlin as lang from armani.tdsli00f where tdacr='CTI' order by lang,cod"};
	/**
	 * Runs the same filtered select four times with constant languages '1' to '4', so each code
	 * appears once per language with an identical description. Rows are ordered by language, then
	 * by code descending.
	 */
	public static String[] GENDER = { "select substr(k00001, 5, 2) as cod, substr(f00002, 9, 30) as des,'1' as lang from armani.artab00f where substr(k00001, 1, 4)='01SX' union select substr(k00001, 5, 2) as cod, substr(f00002, 9, 30) as des,'2' as lang from armani.artab00f where substr(k00001, 1, 4)='01SX' union select substr(k00001, 5, 2) as cod, substr(f00002, 9, 30) as des,'3' as lang from armani.artab00f where substr(k00001, 1, 4)='01SX' union select substr(k00001, 5, 2) as cod, substr(f00002, 9, 30) as des,'4' as lang from armani.artab00f where substr(k00001, 1, 4)='01SX' order by lang,cod desc"};
	/**
	 * Same shape as CUSTOMER_TYPE, with an extra equality filter on the act column in both union
	 * branches.
	 */
	public static String[] PROFESSION= {"select substr(tacod,11,3) as cod, substr(tadat,1,30) as des, '1' as lang from gruppo.tabel00f where taacr='ATT' and taact = '' union select substr(tdcod,11,3) as cod, substr(tddat,1,30) as des,tdlin as lang from armani.tdsli00f where tdacr='ATT' and tdact = '' order by lang,cod"};
	/**
	 * EDUCATION, SUPP_PAY_TYPE and COUNTRY repeat CUSTOMER_TYPE's query shape and differ only in
	 * the table code each branch filters on.
	 */
	public static String[] EDUCATION={"select substr(tacod,11,3) as cod, substr(tadat,1,30) as des, '1' as lang from gruppo.tabel00f where taacr='TIS' union select substr(tdcod,11,3) as cod,substr(tddat,1,30) as des,tdlin as lang from armani.tdsli00f where tdacr='TIS' order by lang,cod"};		
	public static String[] SUPP_PAY_TYPE={"select substr(tacod,11,3) as cod, substr(tadat,1,30) as des, '1' as lang from gruppo.tabel00f where taacr='PAP' union select substr(tdcod,11,3) as cod,substr(tddat,1,30) as des,tdlin as lang from armani.tdsli00f where tdacr='PAP' order by lang,cod"};
	public static String[] COUNTRY={"select substr(tacod,11,3) as cod, substr(tadat,1,30) as des, '1' as lang from gruppo.tabel00f where taacr='NAZ' union select substr(tdcod,11,3) as cod,substr(tddat,1,30) as des,tdlin as lang from armani.tdsli00f where tdacr='NAZ' order by lang,cod"};
	
	/**
	 * A class nested in an interface is implicitly public static. Its field has package access and
	 * starts as sixteen null slots.
	 */
	class controlTable {
		String[] field=new String[16];
	}
	/**
	 * All three fields start null. data has the same String[][] shape as the lookup tables above,
	 * so one instance can carry a statement together with its rows.
	 */
	class schemaLoader {
		String sql=null;
		String[][] data=null;
		String type=null;
	}


}
