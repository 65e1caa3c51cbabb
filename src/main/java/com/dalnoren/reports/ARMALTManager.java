/*
 * Configures a report manager for one document layout by handing the parent class an XML
 * descriptor path and a .jasper template name at construction. It then exposes a set of create and
 * ret methods that each return a numeric status. Only createDocument calls inherited behaviour,
 * running readXML on a second descriptor. Every other method returns 0 without reading or changing
 * any state, and retTotalRefund returns that 0 as a double. No field is declared here, so any
 * state these calls share lives in ARMReportManager.
 */
package com.dalnoren.reports;

/**
 * Its behaviour beyond the parent is fixed by three path strings: the two in the constructor and
 * the one in createDocument. Editing those strings changes which files are used without touching
 * any other method.
 */
public class ARMALTManager extends ARMReportManager {

	/**
	 * Both arguments go straight to the parent constructor. The first begins with ../, so if the
	 * parent resolves it as a file path, the file it names depends on the directory the process
	 * runs from. The second is a bare template file name with no directory part.
	 */
	public ARMALTManager()
	{
		super("../files/prod/javapos/armani/conf/DDTDocument.xml","DDT.jasper");
	}
	
	/**
	 * Always returns 0 whatever readXML does, because retcode is set before the call and never
	 * reassigned, and readXML's result, if it has one, is discarded. A caller cannot learn from
	 * this value whether the base descriptor was read.
	 */
	public int createDocument(){
		int retcode = 0;
		// Uses a different descriptor from the one passed to the constructor, in the same conf
		// directory. Calling createDocument twice performs this read twice.
		readXML("../files/prod/javapos/armani/conf/baseDocument.xml");
		return retcode;
		
	}
	
	/**
	 * Like each create method after it, returns 0 at once and does no work. A caller that branches
	 * on a nonzero status therefore never takes that branch for these sections.
	 */
	public int createCustomer(){
		int retcode = 0;
		return retcode;
		
	}
	public int createOwner(){
		int retcode = 0;
		return retcode;
		
	}
	
	public int createRefCustomer(){
		int retcode = 0;
		return retcode;
		
	}
	
	public int createRefDocument(){
		int retcode = 0;
		return retcode;
		
	}
	
	/**
	 * Destination and carrier sections follow the same pattern: no parent call, no state change,
	 * status 0.
	 */
	public int createDestination(){
		int retcode = 0;
		return retcode;
		
	}
	
	public int createCarrier(){
		int retcode = 0;
		return retcode;
		
	}
	
	public int createKey(){
		int retcode = 0;
		return retcode;
		
	}
	/**
	 * The expedition, totals, descriptions, payments and rows sections also return 0 immediately,
	 * so invoking them in any order gives the same results.
	 */
	public int createExpedition(){
		int retcode = 0;
		return retcode;
		
	}
	public int createTotals(){
		int retcode = 0;
		return retcode;
		
	}
	
	public int createDescrs(){
		int retcode = 0;
		return retcode;
		
	}
	
	public int createPayments(){
		int retcode = 0;
		return retcode;
		
	}
	public int createRows(){
		int retcode = 0;
		return retcode;
		
	}
	
    /**
     * The ret methods from here to the end take no arguments and read no field. Each call
     * therefore returns the same constant whatever descriptor was read by createDocument. This
     * first group uses the C suffix on fifteen names, from Type through IdNumber.
     */
    public int retTypeC(){
    	int retcode = 0;
		return retcode;
    }
    public int retCodeC(){
    	int retcode = 0;
		return retcode;
    }
    public int retDescrC(){
    	int retcode = 0;
		return retcode;
    }

    public int retTitleC(){
    	int retcode = 0;
		return retcode;
    }
    public int retSurnameC(){
    	int retcode = 0;
		return retcode;
    }
    public int retNameC(){
    	int retcode = 0;
		return retcode;
    }
    public int retAddressC(){
    	int retcode = 0;
		return retcode;
    }
    public int retCityC(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryC(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryCodeC(){
    	int retcode = 0;
		return retcode;
    }
    public int retZipC(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateC(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateCodeC(){
    	int retcode = 0;
		return retcode;
    }

    public int retIdTypeC(){
    	int retcode = 0;
		return retcode;
    }

    public int retIdNumberC(){
    	int retcode = 0;
		return retcode;
    }

    /**
     * The O group repeats the same fifteen names as the C group with a different suffix, and each
     * again returns 0.
     */
    public int retTypeO(){
    	int retcode = 0;
		return retcode;
    }
    public int retCodeO(){
    	int retcode = 0;
		return retcode;
    }
    public int retDescrO(){
    	int retcode = 0;
		return retcode;
    }

    public int retTitleO(){
    	int retcode = 0;
		return retcode;
    }
    public int retSurnameO(){
    	int retcode = 0;
		return retcode;
    }
    public int retNameO(){
    	int retcode = 0;
		return retcode;
    }
    public int retAddressO(){
    	int retcode = 0;
		return retcode;
    }
    public int retCityO(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryO(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryCodeO(){
    	int retcode = 0;
		return retcode;
    }
    public int retZipO(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateO(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateCodeO(){
    	int retcode = 0;
		return retcode;
    }

    public int retIdTypeO(){
    	int retcode = 0;
		return retcode;
    }

    public int retIdNumberO(){
    	int retcode = 0;
		return retcode;
    }

    
    /**
     * The R group is a third copy of the fifteen names. Its results cannot differ from the C or O
     * groups, since none of them reads anything.
     */
    public int retTypeR(){
    	int retcode = 0;
		return retcode;
    }
    public int retCodeR(){
    	int retcode = 0;
		return retcode;
    }
    public int retDescrR(){
    	int retcode = 0;
		return retcode;
    }

    public int retTitleR(){
    	int retcode = 0;
		return retcode;
    }
    public int retSurnameR(){
    	int retcode = 0;
		return retcode;
    }
    public int retNameR(){
    	int retcode = 0;
		return retcode;
    }
    public int retAddressR(){
    	int retcode = 0;
		return retcode;
    }
    public int retCityR(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryR(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryCodeR(){
    	int retcode = 0;
		return retcode;
    }
    public int retZipR(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateR(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateCodeR(){
    	int retcode = 0;
		return retcode;
    }

    public int retIdTypeR(){
    	int retcode = 0;
		return retcode;
    }
    public int retIdNumberR(){
    	int retcode = 0;
		return retcode;
    }

    /**
     * These document-level getters share their names with the K-suffixed set further down. Because
     * both sets return 0, the two can never disagree.
     */
    public int retDocType(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocDate(){
    	int retcode = 0;
		return retcode;
    }

    public int retDocName(){
    	int retcode = 0;
		return retcode;
    }
    public int retOwnerCode(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocNote(){
    	int retcode = 0;
		return retcode;
    }

    /**
     * The D group is the fourth copy of the fifteen-name set, each method returning 0.
     */
    public int retTypeD(){
    	int retcode = 0;
		return retcode;
    }
    
    public int retCodeD(){
    	int retcode = 0;
		return retcode;
    }
    public int retDescrD(){
    	int retcode = 0;
		return retcode;
    }

    public int retTitleD(){
    	int retcode = 0;
		return retcode;
    }
    public int retSurnameD(){
    	int retcode = 0;
		return retcode;
    }
    public int retNameD(){
    	int retcode = 0;
		return retcode;
    }
    public int retAddressD(){
    	int retcode = 0;
		return retcode;
    }
    public int retCityD(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryD(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryCodeD(){
    	int retcode = 0;
		return retcode;
    }
    public int retZipD(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateD(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateCodeD(){
    	int retcode = 0;
		return retcode;
    }
    public int retIdTypeD(){
    	int retcode = 0;
		return retcode;
    }
    public int retIdNumberD(){
    	int retcode = 0;
		return retcode;
    }

    /**
     * The CR suffix marks the fifth and last fifteen-name group. It is distinct from both the C
     * and R groups, though all three return the same constant.
     */
    public int retTypeCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retCodeCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retDescrCR(){
    	int retcode = 0;
		return retcode;
    }

    public int retTitleCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retSurnameCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retNameCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retAddressCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retCityCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retCountryCodeCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retZipCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateCR(){
    	int retcode = 0;
		return retcode;
    }
    public int retStateCodeCR(){
    	int retcode = 0;
		return retcode;
    }

    public int retIdTypeCR(){
    	int retcode = 0;
		return retcode;
    }

    public int retIdNumberCR(){
    	int retcode = 0;
		return retcode;
    }

    /**
     * The K variants mirror retDocType through retDocNote, returning 0 in the same way.
     */
    public int retDocTypeK(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocDateK(){
    		int retcode = 0;
		return retcode;
    }
    public int retDocNameK(){
    	int retcode = 0;
		return retcode;
    }
    public int retOwnerCodeK(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocNoteK(){
    	int retcode = 0;
		return retcode;
    }
    /**
     * The expedition getters return an int 0 even for the date and number names, so callers
     * receive no date or text through them.
     */
    public int retExpeditionCode(){
    	int retcode = 0;
		return retcode;
    }
    public int retExpeditionDescr(){
    	int retcode = 0;
		return retcode;
    }
    public int retExpeditionNo(){
    	int retcode = 0;
		return retcode;
    }
    public int retExpeditionDate(){
    	int retcode = 0;
		return retcode;
    }
    /**
     * The totals getters are all int-typed apart from retTotalRefund, so any fractional amount
     * would be truncated by the return type; today each simply returns 0.
     */
    public int retTotalQty(){
    	int retcode = 0;
		return retcode;
    }
    public int retCurrency(){
    	int retcode = 0;
		return retcode;
    }
    public int retTotalPriceabstract(){
    	int retcode = 0;
		return retcode;
    }
    public int retTotalDiscount(){
    	int retcode = 0;
		return retcode;
    }
  
   public int retTotalFinalPrice(){
    	int retcode = 0;
		return retcode;
    }
    public int retTotalVat(){
    	int retcode = 0;
		return retcode;
    }
    public int retTotalNet(){
    	int retcode = 0;
		return retcode;
    }
    public int retTotalCost(){
    	int retcode = 0;
		return retcode;
    }
    /**
     * The only method here declared double. The int literal 0 is widened to 0.0, so a caller
     * testing it against 0 still sees equality.
     */
    public double retTotalRefund(){
    	double retcode = 0;
		return retcode;
    }
    
    /**
     * The package-related getters, together with retTotalWeight, return 0 like the rest of the
     * file.
     */
    public int retRefDocundType(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocPackType(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocPackDesc(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocPackNo(){
    	int retcode = 0;
		return retcode;
    }
    public int retTotalWeight(){
    	int retcode = 0;
		return retcode;
    }
    /**
     * The descriptions and values form five numbered pairs, 01 to 05, each getter returning 0.
     * Adding a sixth pair would mean adding both a Descr and a Value method.
     */
    public int retDocDescr01(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocValue01(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocDescr02(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocValue02(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocDescr03(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocValue03(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocDescr04(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocValue04(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocDescr05(){
    	int retcode = 0;
		return retcode;
    }
    public int retDocValue05(){
    	int retcode = 0;
		return retcode;
    }
    /**
     * The P-suffixed getters cover row number, code, currency, value, date and note, and all
     * return 0.
     */
    public int retRowNoP(){
    	int retcode = 0;
		return retcode;
    }
    public int retCodeP(){
    	int retcode = 0;
		return retcode;
    }
    public int retCodeDescrP(){
    	int retcode = 0;
		return retcode;
    }
    public int retCurrencyP(){
    	int retcode = 0;
		return retcode;
    }
    public int retValueP(){
    	int retcode = 0;
		return retcode;
    }
    public int retDateP(){
    	int retcode = 0;
		return retcode;
    }
    public int retNoteP(){
    	int retcode = 0;
		return retcode;
    }
    /**
     * The RO group is the largest set of row getters. Every one returns 0, so a row number of 0 is
     * reported for any row.
     */
    public int retRowNoRO(){
    	int retcode = 0;
		return retcode;
    }
    
    public int retDescrRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retPackTypeRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retPackDescrRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retQtyRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retCurrencyRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retPriceRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retVatRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retVatPercRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retVatNetRO(){
    	int retcode = 0;
		return retcode;
    }
    
    /**
     * Three numbered discounts each have a matching Desc getter, giving six methods that all
     * return 0.
     */
    public int retDiscount01RO(){
    	int retcode = 0;
		return retcode;
    }
    public int retDiscount02RO(){
    	int retcode = 0;
		return retcode;
    }
    public int retDiscount03RO(){
    	int retcode = 0;
		return retcode;
    }
    public int retDiscount01DescRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retDiscount02DescRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retDiscount03DescRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retFinalPriceRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retTotalPriceRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retCostRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retRefundRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retRefundTypeRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retPackNoRO(){
    	int retcode = 0;
		return retcode;
    }
    public int retWeightRO(){
    	int retcode = 0;
		return retcode;
    }
    /**
     * Desc01RO to Desc05RO and Value01RO to Value05RO follow the same five-slot numbering as the
     * document-level pairs above.
     */
    public int retDesc01RO(){
    	int retcode = 0;
		return retcode;
    }
   
    public int retDesc02RO(){
    	int retcode = 0;
		return retcode;
    }
   
    public int retDesc03RO(){
    	int retcode = 0;
		return retcode;
    }
    public int retDesc04RO(){
    	int retcode = 0;
		return retcode;
    }
    public int retDesc05RO(){
    	int retcode = 0;
		return retcode;
    }
    public int retValue01RO(){
    	int retcode = 0;
		return retcode;
    }
    public int retValue02RO(){
    	int retcode = 0;
		return retcode;
    }
   
    public int retValue03RO(){
    	int retcode = 0;
		return retcode;
    }
    public int retValue04RO(){
    	int retcode = 0;
		return retcode;
    }
   
    public int retValue05RO(){
    	int retcode = 0;
		return retcode;
    }
   
    /**
     * retTotalPrice, retTotalPriceRO and retTotalPriceabstract are three separately named methods.
     * Each returns 0, so choosing among them changes nothing in the result.
     */
    public int retTotalPrice(){
    	int retcode = 0;
		return retcode;
    }
      
    /**
     * retDocNumber and retDocNumberK follow the same plain and K-suffixed pairing as the other
     * document getters, and both return 0.
     */
    public int retDocNumber(){
    	int retcode = 0;
		return retcode;
    }
    
    public int retDocNumberK(){
    	int retcode = 0;
		return retcode;
    }
}
