package com.dalnoren;

import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.PrintfFormat;

import java.util.StringTokenizer;

public class TestVari {
	// printf formatting
	protected static String fprice(double price)
    {
		int price_digits = 10;
		int price_decimal_places = 2;
		byte price_dec_int  = 44;    // ","
		byte price_group_int  = 46;  // "."
		String formatstring = "";
		String decimalPart = "";
		String stmp = "";	
		
		boolean isNegative = false;
		
		isNegative = (price<0D);	
		
		double dg = Math.pow(10.0, price_decimal_places);
		price = Math.abs(price);
		// Rounds to whole hundredths so the decimal part can be cut from the integer string.
		price = Math.round(price*dg);
		
		
		Object[] params = {
			new Integer(price_digits),	// total width
			new Integer(0)              // precision
		};	
		
		PrintfFormat pf = new PrintfFormat("%%%i.%if");
		formatstring = pf.sprintf(params);
		PrintfFormat numFormat = new PrintfFormat(formatstring); 

		stmp = numFormat.sprintf(price);
		
		if (price_decimal_places > 0)
		{
			String prefix = "";
			String decimals = "";

			// integer part, without the decimal digits
			prefix = stmp.substring(0,stmp.length() - price_decimal_places);
			
			// an empty integer part gets a zero
			if (prefix.trim().length()== 0) {
			    // For 5 (0.05), the blank integer part becomes seven blanks plus "0", so the
			    // result ends in "0,05".
			    prefix = prefix.substring(1) + '0';	
			}
			
			// now get the decimal part
			decimals = stmp.substring(stmp.length() - price_decimal_places);
			
			// replace leading blanks with zeros
			while (Character.isWhitespace(decimals.charAt(0))) {
			    decimals = ('0') + decimals.substring(1);	
			}
			decimalPart = ((char)price_dec_int) + decimals;	    	// Replace decimal sign
			// Dropping the first blank keeps the total width at 10 once the 3-character decimal
			// part is appended.
			stmp = prefix.substring(1);    
		}
		
        // ariaggiunge il segno meno ...
		if(isNegative) {
			// find first blank before last digit
	        for (int i = stmp.length()-1; i >= 0; i--)
	        {
	        	char current = stmp.charAt(i);
	        	
	        	if (Character.isWhitespace(current) && !Character.isDigit(current)) {
	                String s2 = stmp.substring(i+1);           			
	        		// replace the position of the first blank
	        		stmp = stmp.substring(0,i) + '-' + s2;
	        		// found a blank so exit for loop
	        		break; 
	        	}
	        }			
	        // no blank left: put the sign in front
	        if (stmp.indexOf('-') < 0) {
	        	stmp = "-" + stmp;
	        }
		}
		

		// replace the blanks before each 3 
		for (int i = stmp.length()-3; i > 0; i -= 4)
		{
			
	    	char previous = stmp.charAt(i-1);  // char before current	
	    	char first = stmp.charAt(0);       // first char may be the minus sign
				
			if (Character.isWhitespace(first) && Character.isDigit(previous))
			{
   	            String s2 = stmp.substring(i); 				
        		// replace the position of the first blank
   	    		stmp = stmp.substring(1,i) + (char)price_group_int + s2;
			}	
		}   		    	
		stmp += decimalPart;
		return stmp;
    }
	

	public static void checkFPrice() {
		
		int espo = 0;
		
		// Exercises 10^-3 through 10^6, each value both negative and positive.
		for (espo = -3; espo <= 6; espo++) {
			
			String sString = "";
			double s = 0D;
			s = - Math.exp(espo*Math.log(10));      
			sString = fprice(s);  
			// Rounds to three decimals: -0.001 prints as -0.001.
			s = Math.round(s * 1000)/1000D;							
			System.out.println(s + " \t=\t " + sString);

			s = Math.exp(espo*Math.log(10));      
			sString = fprice(s);  
			s = Math.round(s * 1000)/1000D;							
			System.out.println(s + " \t=\t " + sString);

		}
		
		
	}
	
    /**
	 * controllo funzione or nella logica di calcolo
	 */
    public static boolean checkOr1()
    {
    	// The non-short-circuit "|" always calls both funcA and funcB, so both lines are printed.
    	return (funcA() | funcB());
    }

    /**
	 * controllo funzione or nella logica di calcolo
	 */
    public static boolean checkOr2()
    {
    	// "&&" short-circuits: when funcA returns true, funcB is never called.
    	if (!funcA() && !funcB())
    	{
    		return false;
    	}
    	
    	return true;
    }

    
    public static boolean funcA()
    {
    	String sStr = "funcA";
    	boolean retValue = ArmConfig.isGlobalFileLoaded(sStr);
    	
    	System.out.println("funcA:"+retValue);
    	
    	return retValue;
    }

    public static boolean funcB()
    {
    	String sStr = "funcB";
    	boolean retValue = ArmConfig.isGlobalFileLoaded(sStr);
    	
    	System.out.println("funcB:"+retValue);    	
    	
    	return retValue;
    }
    
    /**
     * This method reads code and description of tax exemption
     * from .cfg file a load this elements in an ARMHashTable.
     * @return ARMHashTable
     */
    public static ARMHashTable readExemptionMapFromCfg(){
        // 0  CONSTANTS
        final String EXEMPTION_CFG = 
        	"../files/prod/config/ArmaniCommon.cfg";
       
        // 1 LOCAL VARIABLES
        // tmpMap is the result table
        ARMHashTable         tmpMap   = new ARMHashTable();
        
        // 3 READ FILE
        // load config file
        ArmConfig.loadFromFile(EXEMPTION_CFG);
        // get list of exemption values separated by comma, semi-colon or empty spaces
        String codes = ArmConfig.getValue("VAT_EXEMPT_CD");
        // start tokenizer for fields
        StringTokenizer st = new StringTokenizer(codes, ", ;\t");
        // process each exemption code
        while (st.hasMoreTokens()) {
            // get a code
            String code = st.nextToken();
            // load code and description from the config file
            String taxExemptCode = ArmConfig.getValue(code+".CODE");
            // Each code needs its own .CODE and .LABEL keys in the same file.
            String taxExemptDesc = ArmConfig.getValue(code+".LABEL");
            // save in the map
            tmpMap.put(taxExemptCode, taxExemptDesc);
        }
        
        // 4 RETURN
        return tmpMap;
        
        

    }

    
	public static void main(String[] args) {
		
		readExemptionMapFromCfg();
	
		checkFPrice();
		
	}
	

}
