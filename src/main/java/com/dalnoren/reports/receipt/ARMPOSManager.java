/*
 * Drives a point-of-sale station through JavaPOS: a fiscal printer when postype is 1, a receipt
 * printer for any other postype, plus a line display and a cash drawer. It turns sale, discount,
 * payment and void calls into printed receipt lines. The constructor reads localized strings and
 * counter file names from ArmConfig and then opens the devices. A receipt is opened with
 * startTicket, filled with sellItems, discount, subtotal, text and payment calls, and closed with
 * endTicket or clearTicket. The flags inTicket and isFiscal and the running totals totTicket,
 * totPayed and nItems are shared state that most of these calls read or change. Receipt numbers
 * come from two CounterPersistance files, one fiscal and one non-fiscal; they are advanced and
 * written back when a receipt closes or is voided, and release closes the devices.
 */
package com.dalnoren.reports.receipt;

import com.dalnoren.jpos.ARMConst;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.CounterPersistance;
import com.dalnoren.utils.PrintfFormat;
import com.dalnoren.utils.Tracer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jpos.CashDrawer;
import jpos.FiscalPrinter;
import jpos.JposException;
import jpos.LineDisplay;
import jpos.POSPrinter;

public class ARMPOSManager implements ARMPrintReceiptConst, ARMConst 
{
    /**
     * Multiplier that turns a decimal amount into the integer units the fiscal printer expects.
     * initHW sets it to 10 raised to the printer's amount decimal places, so 2 places gives 100
     * and 3.45 becomes 345.
     */
    private long amomult = 100;
    private String barcodeStr = "";
    /**
     * Barcode symbology code; printBarcode passes it unchanged to the fiscal printer and maps it
     * to another code for the receipt printer.
     */
    private int barcodeType = 120;
    /**
     * Localized texts set by readConfig; each stays null when its key is absent from the
     * configuration.
     */
    private String clearStr;
    protected String currencyStr = "";
    protected String fiscalFile = "Fiscal";
    /**
     * Header and trailer rows, each with a parallel array of style flags. They start with six
     * entries, initHW fills them with empty text and flag 0, and addHeadTicket and addTailTicket
     * can append more.
     */
    protected String[] headerTicket = new String[6];
    protected Integer[] headerTicketType = new Integer[6];
    /**
     * True between a startTicket that opened a receipt and the next endTicket or clearTicket; most
     * receipt commands send nothing to the printer while it is false.
     */
    protected boolean inTicket = false;
    /**
     * Whether the open receipt is fiscal; it also decides which counter file endTicket and
     * clearTicket advance.
     */
    protected boolean isFiscal = false;
    private String itemsStr;
    private LineDisplay jposDisplay = null;
    private CashDrawer jposDrawer = null;
    private FiscalPrinter jposFP = null;
    private POSPrinter jposTM = null;
    protected int nItems = 0;
    protected String notFiscalFile = "NoFiscal";
    /**
     * Number of the current or last receipt, as read from a counter file or from the fiscal
     * printer.
     */
    protected int nTicket = 0;
    /**
     * The value 1 selects the fiscal printer; every other value is handled with the receipt
     * printer.
     */
    protected int postype = 0;    
    /**
     * Decimal and grouping separators stored as char codes (44 is ',' and 46 is '.'); fprice casts
     * them back to char, and localeSettings replaces them.
     */
    protected byte price_dec_int = 44;
    /**
     * price_decimal is the number of digits after the separator, and price_digit is the total
     * field width used by fprice.
     */
    protected int price_decimal = 2;
    protected int price_digit = 10;
    protected byte price_group_int = 46;
    private boolean printBarcode = false;
    /**
     * Quantity multiplier, 10 raised to the fiscal printer's quantity decimal places, set in
     * initHW.
     */
    private long qtamult = 1;
    private String returnStr;
    private String totalStr;
    /**
     * Running sums for the open receipt, reset by startTicket. totTicket feeds subtotals and the
     * fiscal total; totPayed decides when payTicket prints the totals block.
     */
    protected float totPayed = 0f;    
    protected float totTicket = 0f;
    protected String[] trailerTicket = new String[6];
    protected Integer[] trailerTicketType = new Integer[6];
/**
 * Configuration is read before initHW because initHW and the later commands use the strings and
 * file names it sets. A false result from initHW becomes an exception, so no half-opened instance
 * is returned.
 */
public ARMPOSManager(int tmpPosType) throws Exception    {
        super();
        readConfig();
        if (!initHW(tmpPosType)){
        	throw new Exception("Impossible");
        }
    }
/**
 * Comando annulla scontrino
 */
public boolean clearTicket() {
        CounterPersistance fiscNum = null;
    	getTracer().info("Annulla scontrino. " + clearStr);        
        boolean retval = true;
        // Outside a receipt nothing is printed or counted, but the display still shows the void
        // text below.
        if (inTicket) {
            switch (postype) {
            case 1:
            {
            	// A voided fiscal receipt still uses up a number: the fiscal counter is
            	// incremented and written before the void is sent. For example, a stored 41
            	// becomes 42 and is written, then printRecVoid runs.
            	if (isFiscal) 
            	{
                    try 
                    {
                        fiscNum = new CounterPersistance(fiscalFile);
                        //The Current Ticket Number
                        nTicket = fiscNum.getCounter();
                        nTicket++;
                        fiscNum.setCounter(nTicket);
                        fiscNum.setDate(new Date());

                        //The Modified Ticket Number
                        try
                        {
                                fiscNum.writeCounter(nTicket);
                        }
                        catch(IOException IOErr)
                        {
                        	getTracer().error("Fallita scrittura numero scontrino");
                        }
                        // printRecVoid prints clearStr and cancels the receipt, then
                        // endFiscalReceipt closes it. A failure in the first skips the second and
                        // marks the command failed; isFiscal is reset either way.
                        this.jposFP.printRecVoid(clearStr);
                        this.jposFP.endFiscalReceipt(false);
                    } catch (JposException e) 
                    {
                    	retval = false;
                    	getTracer().error("Fallito annullamento scontrino fiscale");
                    }
                    isFiscal = false;
                } 
            	else 
                {
                    try {
                        // A non-fiscal document on the fiscal printer is closed with the void text
                        // as a plain line and does not advance any counter.
                        this.jposFP.printNormal(0, clearStr);
                        this.jposFP.endNonFiscal();
                    } catch (JposException e) {
                    	retval = false;
                    	getTracer().error("Fallito annullamento scontrino non fiscale");
                    }
                }
                break;
            }
            case 0:            	
            default:
            {
            	fiscNum = null;
            	// On the receipt printer, both kinds of receipt advance their own counter file,
            	// chosen by isFiscal.
            	if(isFiscal)
            		fiscNum = new CounterPersistance(fiscalFile);
            	else
            		fiscNum = new CounterPersistance(notFiscalFile);

            	//The Current Ticket Number
            	nTicket = fiscNum.getCounter();            	
            	nTicket++;
            	fiscNum.setCounter(nTicket);
            	fiscNum.setDate(new Date());
            	//The Modified Ticket Number
            	try
            	{
            		fiscNum.writeCounter(nTicket);
            	}
            	catch(IOException IOErr)
            	{
            		getTracer().error("Fallita scrittura numero scontrino");                            
            	}                        
            	// The void text is padded to 40 columns and wrapped in the same directIO commands
            	// used around highlighted lines. The trailer and a paper cut follow, and a cut
            	// failure is ignored.
            	try {
                    this.jposTM.directIO(21, null, null);
                    this.jposTM.directIO(10, null, null);
                    this.jposTM.printNormal(0, new PrintfFormat("%-40s").sprintf(clearStr));
                    this.jposTM.directIO(11, null, null);
                    this.jposTM.directIO(26, null, null);
            	} catch (JposException e) {
            		retval = false;
            		getTracer().error("Fallito annullamento scontrino TM");
            	}
            	// The &= keeps a false from the void line even when the trailer prints.
            	retval &= printTrailer();
            	try {
            		this.jposTM.cutPaper(0);
            	} catch (JposException e) {
                }
                break;
            }
            }
        }
        showDisplay(new PrintfFormat("%-20s").sprintf(clearStr), "");

        // inTicket is cleared even when a device call failed, so a second call only updates the
        // display.
        inTicket = false;
        if (!retval) getTracer().error("Comando fallito.\n");
        return retval;
    }
/**
 * Sconto riga
 */
public boolean discountRow(String descr, double amount, int departm) {
        getTracer().debug("Sconto riga");
        getTracer().debug(descr + " = " + new Float(amount).toString() );
        boolean retval = true;
        if (inTicket) {
            // The total drops before anything is printed, so it changes even when the printer call
            // fails. A postype other than 0 or 1 changes the total but prints nothing.
            totTicket -= amount;
            switch (postype) {
            case 1:
                if (isFiscal) {
                    try {
                        // Sends adjustment type 1 with the amount in printer units and the given
                        // department; for example, 1.5 with amomult 100 gives 150.
                        this.jposFP.printRecItemAdjustment(1, descr, Math.round(amount * amomult), departm);
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallito sconto riga FP");
                    }

                } else {
                    try {
                    	// Description left-aligned in 25 columns, amount right-aligned in 10,
                    	// currency in 3. The receipt printer layout below widens the description
                    	// to 40 columns.
                    	Object[] params = {descr,fprice(-amount),currencyStr};
                        this.jposFP.printNormal(0, new PrintfFormat("%-25s %10s %-3s").sprintf(params));
                    } catch (JposException e) {
                    	retval = false;
                    	getTracer().error("Fallito sconto riga FP non fiscale");
                    }
                }
                break;
            case 0:            	
                try {
                	Object[] params = {descr,fprice(-amount),currencyStr};
                    this.jposTM.printNormal(0, new PrintfFormat("%-40s %10s %-3s").sprintf(params));
                } catch (JposException e) {
                	retval = false;
                	getTracer().error("Fallito sconto riga TM");
                }
                break;
            default:
                break;
            }
        }
        Object[] param = {fprice(-amount),currencyStr};
        if (!retval) getTracer().error("Comando fallito.\n");
        return retval;
    }
/**
 *  Sconto subtotale
 */
public boolean discountTicket(String descr, double price) {
    getTracer().info("Sconto subtotale");
    getTracer().info(descr + " = "  );
    getTracer().info(new Float(price));
    boolean retval = true;
    if (inTicket) {
        totTicket -= price;
        switch (postype) {
        case 1:
            if (isFiscal) {
                try {
                    this.jposFP.printRecSubtotalAdjustment(1, descr, Math.round(price * amomult));
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Fallito sconto subtotale FP");
                }

            } else {
                try {
                	Object[] params = {descr,fprice(-price),currencyStr} ;
                    this.jposFP.printNormal(0, new PrintfFormat("%-25s %10s %-3s").sprintf(params));
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Fallito sconto subtotale FP non fiscale");
                }
            }
            break;
        case 0:            	
            try {
            	Object[] params = {descr,fprice(-price),currencyStr} ;
                this.jposTM.printNormal(0, new PrintfFormat("%-40s %10s %-3s").sprintf(params));
            } catch (JposException e) {
                retval = false;
                getTracer().error("Fallito sconto subtotale TM");
            }
            break;
        default:
            break;
        }
    }
    Object[] params = {fprice(-price),currencyStr} ;
    if (!retval) getTracer().error("Comando fallito.");
    return retval;
}
/**
 * Chiusura scontrino
 */
public boolean endTicket() {
        getTracer().debug("Fine scontrino.");        
        boolean retval = true;        
        CounterPersistance fiscNum = null;
        
        // The counter file is chosen here, before the fiscal branch below resets isFiscal, so a
        // fiscal receipt advances the fiscal counter.
        if(isFiscal)
            {
            	fiscNum = new CounterPersistance(fiscalFile);
            }
            else
            {
                fiscNum = new CounterPersistance(notFiscalFile);
            }
        switch (postype) {
        case 1:
            if (inTicket) {
                if (isFiscal) {
                    // isFiscal is cleared before the close is attempted, whatever the close's
                    // outcome.
                    isFiscal = false;
                    try {
                        this.jposFP.endFiscalReceipt(false);
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallita chiusura fiscale FP");                        
                    }
                    //The Current Ticket Number
                    nTicket = fiscNum.getCounter();                   
                    nTicket++;
                    fiscNum.setCounter(nTicket);
                    fiscNum.setDate(new Date());
                    
                    //The Modified Ticket Number
                    try
                    {
                            fiscNum.writeCounter(nTicket);
                    }
                    catch(IOException IOErr)
                    {
                            getTracer().error("Numero scontrino non salvato su file");
                            
                    }
                } else {
                    // printTrailer prints on the fiscal printer only while inTicket is true and
                    // isFiscal is false, which is why inTicket is reset only at the end of this
                    // method. The trailer's result does not affect retval here.
                    printTrailer();
                    if (printBarcode) printBarcode();
                    try {
                        this.jposFP.endNonFiscal();
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallita chiusura non fiscale FP");
                    }
                }
            }
            break;
        case 0:            	
        default:
            if (inTicket) {
            	// The receipt printer looks up the counter file again. The closing line is the
            	// fdatetime text, " - ", and the new number.
            	if(isFiscal)
            		fiscNum = new CounterPersistance(fiscalFile);
            	else
            		fiscNum = new CounterPersistance(notFiscalFile);

            	//The Current Ticket Number
            	nTicket = fiscNum.getCounter();
            	nTicket++;
            	fiscNum.setCounter(nTicket);
            	fiscNum.setDate(new Date());
            	//The Modified Ticket Number
            	try
            	{
            		fiscNum.writeCounter(nTicket);
            	}
            	catch(IOException IOErr)
            	{
            		getTracer().error("Numero scontrino non salvato");
            	}                        
            	try {
                    this.jposTM.printNormal(0, fdatetime() + " - " + nTicket);
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Fallita chiusura scontrino TM");
                }
                retval &= printTrailer();
                if (printBarcode) printBarcode();
                try {
                    // Cut argument 100; clearTicket uses 0 and initHW uses 1. A cut failure is
                    // logged but does not change the result.
                    this.jposTM.cutPaper(100);
                } catch (JposException e) {
                    getTracer().error("Fallito taglio carta TM");
                }
            }
            break;
        }
        // The drawer opens after every call, inside a receipt or not, and its result does not
        // affect retval.
        openDrawer();

        inTicket = false;
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * Ritorna la data in formato dd/MM/yy HH:mm.ss
 */
	protected String fdatetime() {
		String buffer;
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy HH:mm.ss");
		buffer = df.format(new Date());
		return buffer;
	}
/**
 * Chiude stampante, display e cassetto
 */
protected void finalHW() {
        if (getTracer() != null) getTracer().info("Chiusura comunicazione.");
        // Only the printer that initHW opened for this postype is disabled and closed.
        switch (postype) {
        case 1:
            try {   
                this.jposFP.setDeviceEnabled(false);
                this.jposFP.close();
            } catch (JposException e) {
            	getTracer().error("Chiusura FP non riuscita");
            }
            break;
        case 0:            	
        default:
            try {
                this.jposTM.setDeviceEnabled(false);
                this.jposTM.close();
                 
            } catch (JposException e) {
            	getTracer().error("Chiusura TM non riuscita");
            }
            break;
        }

        // Drawer and display share one try block, so an exception at any of the four calls skips
        // the calls after it.
        try {
            this.jposDrawer.setDeviceEnabled(false);
            this.jposDisplay.setDeviceEnabled(false);
            this.jposDrawer.close();
            this.jposDisplay.close();            
        } catch (JposException e) {
        	getTracer().error("Chiusura display/cassetto non riuscita");
        }
        try {
            // Pauses one second after closing; an interrupt just ends the wait early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
    }
/**
 * Formatta un importo con separatori decimali e delle migliaia
 */
protected String fprice(double value) {
        String formatstring = "";
        String priceTmp = "";
        String returnS = "";
        boolean isNegative = false;

        isNegative = (value < 0);
        // digit10 is 10 to the power price_decimal, for example 100 for two decimals, so 12.345
        // becomes 1235 after rounding.
        double digit10 = Math.pow(10, price_decimal);

        value = Math.abs(value);
        value = Math.round(value * digit10);

        // The pattern "%%%i.%if" with width price_digit and precision 0 produces "%10.0f" for the
        // default width of 10.
        formatstring = "%%%i.%if";
        // larghezza price_digit, nessuna cifra decimale (l'importo e' gia' moltiplicato)
        Object[] params = {new Integer(price_digit),new Integer(0)};
        formatstring = new PrintfFormat(formatstring).sprintf(params);
        PrintfFormat numFormat = new PrintfFormat(formatstring);
        // For 12345.67, priceTmp is "   1234567", integerPart is "   12345" and decimalPart is
        // "67".
        priceTmp = numFormat.sprintf(value);
        String integerPart = "";
        String decimalPart = "";
        integerPart = priceTmp.substring(0, priceTmp.length() - price_decimal);
        // Below one unit the integer part is all blanks, so its first blank is dropped and a '0'
        // appended. For 0.05 this gives "       0" with decimals "05".
        if (integerPart.trim().length() == 0)
        {
        	integerPart = integerPart.substring(1) + '0';
        }
        if (price_decimal > 0)
        {
        	decimalPart = priceTmp.substring(priceTmp.length() - price_decimal);
            // Leading blanks inside the decimal part become zeros, so 5 units with two decimals
            // read "05".
            while (Character.isWhitespace(decimalPart.charAt(0)))
            {
            	decimalPart = '0' + decimalPart.substring(1);
            }
            returnS = (char) price_dec_int + decimalPart;
            // Drops one leading blank to make room for the decimal separator. With price_decimal 0
            // no separator is added and nothing is dropped.
            integerPart = integerPart.substring(1);
         }
        
        // Scanning right to left, the first blank found marks where the sign goes: the first
        // character of the string is dropped and '-' replaces that blank. For -12.5 the integer
        // part "     12" becomes "   -12", so the result is "   -12,50".
        if (isNegative) {
            //il segno si sposta a sx rispetto allo spazio che precede la prima cifra intera non nulla
            //cioè passo in tras a ritroso la stringa e quando trovo una blank non seguita da una cifra
            //la sostituisco con '-'
        	int pos = 0;
            // pos stops at 1, so index 0 is never used as the sign position.
            for (pos = integerPart.length() - 1; pos > 0; pos--) {
                char charAt = integerPart.charAt(pos);                                              
                if (Character.isWhitespace(charAt) && !Character.isDigit(charAt)) {
                	priceTmp = integerPart.substring(pos + 1);
                	integerPart = integerPart.substring(1, pos) + '-' + priceTmp;
                    break;
                }
            }
        }
        int pos = 0;
        // Steps back four positions each time (three digits plus the inserted separator). A
        // separator is inserted only when a digit precedes pos and the first character is still a
        // blank, which is then dropped. "  12345" becomes " 12.345", giving " 12.345,67" with the
        // default separators.
        for (pos = integerPart.length() - 3; pos > 0; pos -= 4) {
            char charPre = integerPart.charAt(pos - 1);
            char charDel = integerPart.charAt(0);
            if (Character.isWhitespace(charDel)  && Character.isDigit(charPre)) {
            	priceTmp = integerPart.substring(pos);
            	integerPart = integerPart.substring(1, pos) + (char) price_group_int + priceTmp;
            }
        }        
        returnS = integerPart + returnS;
        return returnS;
    }
/**
 * Ritorna il corrente numero scontrino
 */
	public int get_numTicket() {
        getTracer().info("Numero Scontrino.");

        return this.nTicket;
    }
/**
 * Ritorna la stringa del barcode
 */
	public String getBarcodeStr() {
        return this.barcodeStr;
    }
/**
 * Ritorna il tipo di barcode
 */
	public int getBarcodeType() {
        return this.barcodeType;
    }
/**
 * Ritorna la descrizione della valuta
 */
	public String getCurrency() {
        return this.currencyStr;
    }
/**
 * Ritorna il timbro data e ora corrente
 */
	public Date getFiscDate() {
        Date hwDate = null;

        getTracer().info("Legge data e ora.");

        // The fiscal printer's date string is parsed as day, month, four-digit year, hours and
        // minutes. On a printer error or an unparsable string the result is null. Other postypes
        // return the system clock.
        switch (postype) {
        case 1:
            try {
                String[] data = { "" };
                this.jposFP.getDate(data);
                SimpleDateFormat jposDate = new SimpleDateFormat("ddMMyyyyHHmm");
                hwDate = jposDate.parse(data[0]);
            } catch (ParseException e1) {
                hwDate = null;
                getTracer().error("Fallito data FP - errore formato");
            } catch (JposException e) {
            	getTracer().error("Fallito data FP");
            }
            break;
        case 0:            	
        default:
            hwDate = new Date();
            break;
        }
        if (hwDate == null) getTracer().error("Comando fallito.");
        return hwDate;
    }
/**
 * Ritorna il numero per lo scontrino fiscale
 */
	public int getFiscNum() {
        int retValue = 0;

        getTracer().info("Numero scontrino fiscale.");

        switch (postype) {
        case 0:            	
            retValue = (new CounterPersistance(this.fiscalFile)).getCounter();
            retValue++;
            break;

        case 1:
            int optArgs[] = new int[1];
            String[] data = { "" };
            try {
            	retValue = (new CounterPersistance(this.fiscalFile)).getCounter();
                retValue++;
                nTicket = retValue;
            } catch (Exception e) {
            	getTracer().error("Eccezione: " + e.getMessage());
            }
            break;
        default:
            break;
        }
        if (retValue == 0) getTracer().error("Comando fallito.");
        return retValue;
    }
/**
 * Verifica numero scontrino
 */
private void CheckCounter(int numticket)
{
	CounterPersistance cp = new CounterPersistance(fiscalFile);
	int FileValue= cp.getCounter();
	if( FileValue+1 != numticket)
	{
		// Only the local copy is decremented; the caller's nTicket keeps the printer's value.
		numticket--;
		cp.setCounter(numticket);
		cp.setDate(new Date());
		try
		{
			cp.writeCounter(numticket);
		}
		catch(IOException IOErr)
		{
			getTracer().error("Numero scontrino non salvato");
		}
	}
}
/**
 * Ritorna il numero scontrino verificato col numero scontrino della stampante fiscale
 */

public int getFiscNum(boolean Asktoprint) {
        int retValue = 0;
        int ValueFromFile = 0;
        // postype 0 returns the non-fiscal counter plus one. postype 1 reads getData item 20 from
        // the fiscal printer and parses it as an int. Any exception, including a non-numeric
        // reply, is logged and leaves 0.
        switch (postype) {
        case 0:            	
            retValue = (new CounterPersistance(notFiscalFile)).getCounter();            
            retValue++;
            break;
        case 1:   
            int optArgs[] = new int[1];
            String[] data = { "" };
            try {
                
            	this.jposFP.getData(20, optArgs, data);
                retValue = Integer.parseInt(data[0].toString());
                nTicket = retValue;
                CheckCounter(nTicket);                
            } catch (Exception e) {
            	getTracer().error("Eccezione: " + e.getMessage());
            }
	break;
        default:
            break;
        }
        if (retValue == 0) getTracer().error("Comando fallito.");
        return retValue;
    }
/**
 * Ritorna la lunghezza del testo in riga
 */
	public int getItemLength() {
        int retValue = 40;
        switch (postype) {
        case 1:
            try {
                retValue = this.jposFP.getDescriptionLength();
            } catch (JposException e) {
            	getTracer().error("Fallita lettura lunghezza FP");
            }
            break;
        case 0:            	
        default:
            break;
        }

        return retValue;
    }
/**
 * Ritorna il jpos del cassetto
 */
public CashDrawer getJposCashDrawer() {
        return this.jposDrawer;
    }
/**
 * Ritorna il jpos della stampante fiscale
 */
public FiscalPrinter getJposFiscalPrinter() {
        return this.jposFP;
    }
/**
 * Ritorna il jpos del display
 */	
public LineDisplay getJposLineDisplay() {
        return this.jposDisplay;
    }
/**
 * Ritorna il jpos della TM
 */	
public POSPrinter getJposPOSPrinter() {
        return this.jposTM;
    }
/**
 * Ritorna il numero di items
 */
public int getNItems() {
        return this.nItems;
    }
/**
 * Ritorna il numero per lo scontrino non fiscale
 */
public int getNotFiscNum() {
        int retValue = 0;

        getTracer().info("Numero scontrino non fiscale.");
        switch (postype) {
        case 0:            	
            retValue = (new CounterPersistance(this.notFiscalFile)).getCounter();
            retValue++;
            break;
        case 1:   
            int optArgs[] = new int[1];
            String[] data = { "" };
            try {
                this.jposFP.getData(24, optArgs, data);
                // Only JposException is caught, so a non-numeric reply makes Integer.parseInt
                // throw out of this method.
                retValue = Integer.parseInt(data[0].toString());
                retValue++;
                nTicket = retValue;
            } catch (JposException e) {
            	getTracer().error("Eccezione GetNumFis: " + e.getMessage());
            }
	break;
        default:
            break;
        }
        if (retValue == 0) getTracer().error("Comando fallito.");
        return retValue;
    }
/**
 * Ritorna il numero dello scontrino correntemente aperto
 */
public int getOpenTicketNum() {
        int retValue = 0;
        if (this.isInTicket()) {
            if (isFiscal)
                retValue = this.getFiscNum();
            else
                retValue = this.getNotFiscNum();
        }
        return retValue;
    }
/**
 * Ritorna le cifre nei decimali
 */
public int getPrice_decimal() {
        return this.price_decimal;
    }
/**
 * Ritorna l'importo pagato
 */
public float getTotPayed() {
        return this.totPayed;
    }
/**
 * Ritorna il subtotale dello scontrino aperto
 */
public float getTotTicket() {
        return this.totTicket;
    }
/**
 * Builds a new AutoTracer for this instance on every call, because the null test is on a fresh
 * local variable; no tracer is kept between calls.
 */
public Tracer getTracer() {
    	Tracer tracer=null;
    	if (tracer == null)
    		tracer = new AutoTracer(this);
        return tracer;
    }
/**
 * inizializza la stampante (fiscale o TM), il display e il cassetto
 */
protected boolean initHW(int typepos) throws Exception {
    boolean retval = true;
    String LogicalNameDisplay = "";
    String LogicalNameDrawer = "";
        Exception eRet=null;
        // Header and trailer go back to six empty rows with flag 0, dropping any rows added
        // earlier.
        for (int i = 0; i < 6; i++) {
            headerTicket[i] = "";
            headerTicketType[i] = new Integer(0);
        }

        for (int i = 0; i < 6; i++) {
            trailerTicket[i] = "";
            trailerTicketType[i] = new Integer(0);
        }

        this.postype = typepos;
        this.nItems = 0;
        this.totTicket = 0f;
        this.totPayed = 0f;

        getTracer().info("Apertura comunicazione.");
        // Drawer and display objects are created before the printer switch; their logical names
        // depend on the printer type.
        this.jposDrawer = new CashDrawer();
        this.jposDisplay = new LineDisplay();
        switch (postype) {
        case 1:
        	getTracer().info("EPSON FP.");
            
            LogicalNameDisplay = ArmConfig.getValue("JPOSFISCALDISPLAY_LOGICALNAME");
            LogicalNameDrawer = ArmConfig.getValue("JPOSFISCALDRAWER_LOGICALNAME");
            this.jposFP = new FiscalPrinter();
            try {
                this.jposFP.open(ArmConfig.getValue("JPOSFISCAL_LOGICALNAME"));
                this.jposFP.setDeviceEnabled(true);
            } catch (JposException e) {
                retval = false;
                getTracer().error("Inizializzazione FP non riuscita");
                eRet = new JposException(this.jposFP.getErrorState(),this.jposFP.getErrorString(),e);
                throw(eRet);
            }
            // For example, 2 amount decimal places give amomult 100, and 3 quantity places give
            // qtamult 1000.
            this.amomult = 1;
            for (int i = 0; i < this.jposFP.getAmountDecimalPlaces(); i++) {
                this.amomult = this.amomult * 10;
            }
            this.qtamult = 1;
            for (int i = 0; i < this.jposFP.getQuantityDecimalPlaces(); i++) {
                this.qtamult = this.qtamult * 10;
            }
            break;
        // case 0 has no break, so it logs and then runs the shared receipt-printer setup. Any
        // other postype logs the unknown notice and takes the same path.
        case 0:
            getTracer().info("EPSON TM.");
        default:
            if (postype != 0) {
            	getTracer().info("UNKNOWN.");
            }
            	LogicalNameDisplay = ArmConfig.getValue("JPOSDISPLAY_LOGICALNAME");
                LogicalNameDrawer = ArmConfig.getValue("JPOSDRAWER_LOGICALNAME");
            this.jposTM = new POSPrinter();
            try {
            	String ready_msg="";
                this.jposTM.open(ArmConfig.getValue("JPOSPOSPRINTER_LOGICALNAME"));
                this.jposTM.setDeviceEnabled(true);
                // A non-empty PRINTER_READY_MSG is printed and the paper cut right after opening.
                ready_msg = ArmConfig.getValue("PRINTER_READY_MSG");
                if (ready_msg.length() > 0)
                {
                	this.jposTM.printNormal(0, ready_msg);
                	this.jposTM.cutPaper(1);
                }
            } catch (JposException e) {
                retval = false;
                eRet = e;
                getTracer().error("Inizializzazione TM non riuscita");
            }
            
            break;
        }

        /* Opening the display */
        try {
        	String ready_msg1="";
        	String ready_msg2="";
            this.jposDisplay.open(LogicalNameDisplay);
            this.jposDisplay.setDeviceEnabled(true);
            // Cursor type 0 is set before the optional two-line ready text is shown.
            this.jposDisplay.setCursorType(0);

            ready_msg1 = ArmConfig.getValue("DISPLAY_READY1");
            ready_msg2 = ArmConfig.getValue("DISPLAY_READY2");
            if(ready_msg1.length() > 0 || ready_msg2.length() > 0) showDisplay(ready_msg1,ready_msg2);
        } catch (JposException e) {
            retval = false;
            getTracer().error("Inizializzazione DM non riuscita");
        }

        try {
            this.jposDrawer.open(LogicalNameDrawer);
            this.jposDrawer.setDeviceEnabled(true);
        } catch (JposException e) {
            retval = false;
            getTracer().error("Inizializzazione cassetto non riuscita");
        }
        // Display or drawer failures only make the result false; the constructor turns that into
        // an exception.
        if (!retval) getTracer().error("Comando fallito.");
        if (eRet!=null)throw(eRet);
        return retval;
    }
/**
 * Returns inTicket for every postype; no device is queried.
 */
public boolean isHWinTicket() {
        switch (this.postype) {
        default:
            return this.inTicket;
        }
    }
public boolean isInTicket() {
        return inTicket;
    }
protected boolean isPrintBarcode() {
        return printBarcode;
    }
/**
 * Replaces the separators fprice uses; the chars are stored as bytes and cast back to char when
 * formatting.
 */
public void localeSettings(char decpoint, char grouppoint) {
        price_dec_int = (byte) decpoint;
        price_group_int = (byte) grouppoint;
    }
/**
 * Sends openDrawer to the cash drawer and reports false on a JposException.
 */
public boolean openDrawer() {
        getTracer().info("Apertura cassetto.");        
        boolean retval = true;
        try {
            this.jposDrawer.openDrawer();
        } catch (JposException e) {
             retval = false;
             getTracer().error("Apertura cassetto fallita.");
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * Pagamento dello scontrino
 */
public boolean payTicket(int payType, String descr, double amount) {
        getTracer().debug("Pagamento");
        getTracer().debug("Tipo:" + new Integer(payType).toString()+ " : " + descr);
        getTracer().debug(( "Importo = " + (new Double(amount)).toString() ));
        boolean retval = true;
        // The printer description is the payment type number followed by descr; type 2 with
        // "Contanti" gives "2Contanti".
        String description = (new Integer(payType)).toString() + descr;
        if (isInTicket()) {
            // The item count and total block is printed before the first payment, while totPayed
            // is still 0. A failed payment leaves totPayed at 0, so the block is printed again on
            // the next attempt.
            if (totPayed == 0f) printAfterRows();
            switch (postype) {
            case 1:
                if (isFiscal) {
                    switch (payType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:                    	
                    case 5:
                        
                    	try {
                            
                    		// Types 1 to 5 send printRecTotal with the whole receipt total and
                    		// this payment in printer units. A total of 12.50 and a payment of 20
                    		// with amomult 100 give 1250 and 2000.
                    		this.jposFP.printRecTotal(Math.round(totTicket * amomult), Math.round(amount * amomult), description);
                        } catch (JposException e) {
                            retval = false;
                            getTracer().error("Fallito pagamento FP");
                        }
                        break;
                    case 0:
                    	// Type 0 records the amount as not paid, using descr without the type
                    	// prefix.
                    	try {
                            this.jposFP.printRecNotPaid(descr, Math.round(amount * amomult));
                        } catch (JposException e) {
                            retval = false;
                            getTracer().error("Fallito pagamento credito FP");
                        }
                        break;
                    default:
                        retval = false;
                        getTracer().error("Tipo pagamento FP non supportato");
                        break;
                    }
                } else {
                	Object[] params = {descr,fprice(amount),currencyStr};
                	try {
                        this.jposFP.printNormal(0, new PrintfFormat("%-25s %10s %-3s").sprintf(params));
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallito pagamento FP");
                    }
                }
                break;
            case 0:	
            default:
            	Object[] params = {descr,fprice(amount),currencyStr};
            	try {
                    this.jposTM.printNormal(0, new PrintfFormat("%-40s %10s %-3s").sprintf(params));
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Fallito pagamento TM");
                }
                break;
            }
            // Only successful payments count towards totPayed.
            if (retval) totPayed += amount;
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * Stampa numero articoli e totale
 */	
private void printAfterRows() {
        switch (postype) {
        case 1:
            try {
            	// Item count line: label in 15 columns, count in 3.
            	Object params1[] = { itemsStr, new Integer(nItems) };
                this.jposFP.printNormal(0, new PrintfFormat("%-15s %3i").sprintf(params1));
                
            } 
            catch (JposException je)
            {
            	getTracer().debug("Errore totitems");
            }
            ;        

            if(isFiscal)
            {
            if (printBarcode) {                	
            	try	
            	{
            		// On a fiscal receipt the barcode is printed only when printBarcode is set and
            		// the printer state reads 2.
            		if (jposFP.getPrinterState() == 2 )
            			printBarcode();            	            	
            	}
            	catch (JposException je)
                {
            		getTracer().debug("Afterrows fiscale non possibile");
                }                     
            }
            }
            	else
            	{
            	// On a non-fiscal document the total is printed as a plain line.
            	try	
            	{
            		Object params2[] = { totalStr, fprice(totTicket), currencyStr };                
                	this.jposFP.printNormal(0, new PrintfFormat("%-25s %10s %-3s").sprintf(params2));            	
                } 
            	catch (JposException je)
            	{
            		getTracer().debug("Errore after_rows non fiscale");
            	}; 
            	}
            break;
        case 0: 
        default:
            try {
            	// The item line has its own try block, so a failure there still lets the total
            	// line print. The total is wrapped in the same directIO pair that subtotTicket
            	// uses.
            	try 
            	{
            		Object params1[] = { itemsStr, new Integer(nItems) };
            		this.jposTM.printNormal(0, new PrintfFormat("%-15s %3i").sprintf(params1));

                }
            	catch (JposException je)
                {
            		getTracer().debug("Errore totitems");
                };        
            	Object params2[] = { totalStr, fprice(totTicket), currencyStr };
            	this.jposTM.directIO(21, null, null);
            	this.jposTM.printNormal(0, new PrintfFormat("%-40s %10s %-3s").sprintf(params2));
            	this.jposTM.directIO(26, null, null);
            } 
            catch (JposException je)
            {
            	getTracer().debug("Errore totTM");
            };        
            
            break;
        }
    }
/**
 *  Stampa il barcode
 */
protected void printBarcode() {
        boolean retval = true;
        getTracer().info("Stampa barcode:" + barcodeStr);
        switch (postype) {
        case 1:
            try {
                // Passes six values to directIO command 1 in this order: barcodeType, then the
                // fixed hri, w, lun, hri_f and pos. Failures are only logged.
                int hri = 2;
                int w = 1;
                int lun = 50;
                int hri_f = 1;
                int pos = 100;
                int[] params = { barcodeType, hri, w, lun, hri_f, pos };
                this.jposFP.directIO(1, params, barcodeStr);
            } catch (JposException e) {
                retval = false;
                getTracer().error("Fallito barcode FP");
            }
            break;
        case 0: 
        default:
            int typeBC = 0;
            // Translates barcode type codes for printBarCode: 104 and 108 pass through, 120
            // becomes 110, and anything else becomes 0.
            switch (barcodeType) {
            case 104:
                typeBC = 104;
                break;
            case 108:
                typeBC = 108;
                break;
            case 120:
                typeBC = 110;
                break;
            default:
                typeBC = 0;
                break;
            }

            try {
                this.jposTM.directIO(10, null, null);
                this.jposTM.printNormal(0, "");
                // Arguments in JavaPOS printBarCode order: data, mapped symbology, height 50,
                // width 1, alignment 0 and text position 2.
                this.jposTM.printBarCode(0, barcodeStr, typeBC, 50, 1, 0, 2);
                this.jposTM.directIO(11, null, null);
            } catch (JposException e) {
                retval = false;
                getTracer().error("Fallito barcode TM");
            }
            break;
        }
    }
/**
 *  Chiusura fiscale
 */

public boolean printFiscalReport() {
        getTracer().info("Chiusura fiscale.");
        boolean retval = true;
        CounterPersistance fiscNum = null;
        // While a receipt is open no report is made, and the method returns true.
        if (!inTicket) {
            switch (postype) {
            case 1:
                try {
                	// On the fiscal printer, the fiscal counter is zeroed, written and its file
                	// deleted before the Z report. A file error is logged and the Z report is
                	// still sent; only a printer error makes the result false.
                	try 
                	{
                		fiscNum = new CounterPersistance(fiscalFile);
                		fiscNum.setCounter(0);
                		fiscNum.writeCounter(0);
                		fiscNum.deteteFile(fiscalFile);
                	}                        
                	catch(IOException IOErr)
                	{
                		getTracer().error("Errore sul File Contatore Scontrini");
                	}
                    this.jposFP.printZReport();
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Rapporto Z fallito");
                }
                break;
            case 0:
            	// On the receipt printer this only zeroes both counter files. File errors are
            	// logged, but the result stays true; other postypes do nothing.
            	try 
            	{
            		fiscNum = null;
            		fiscNum = new CounterPersistance(fiscalFile);
            		fiscNum.setCounter(0);
            		fiscNum.writeCounter(0);
                    
                    fiscNum = new CounterPersistance(notFiscalFile);
                    fiscNum.setCounter(0);
                    fiscNum.writeCounter(0);
                    fiscNum.setDate(new Date());
            	}
            	catch(IOException IOErr)
            	{
            		getTracer().error("Rapporto Z TM fallito");
            	}
                retval = true;
                break;
            default:
                break;
            }
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * Stampa intestazione
 */
protected boolean printHeader() {
        getTracer().info("Stampa intestazione.");
        boolean retval = true;
        switch (postype) {
        // The fiscal printer prints no header here.
        case 1:
            retval = true;
            break;
        case 0: 
        default:
            try {
                // Each row's style flags 0x10, 4, 8 and 0x40 each send one directIO command before
                // the text and a matching one after, closed in reverse order so the styles nest.
                // Rows with flag 0 print plain, empty rows included. A failure on any row stops
                // the remaining rows.
                this.jposTM.directIO(10, null, null);
                this.jposTM.directIO(1, null, null);
                int currHType = 0;
                for (int i = 0; i < headerTicketType.length; i++) {
                    currHType = headerTicketType[i];
                    if ((currHType & 0x10) != 0) this.jposTM.directIO(21, null, null);

                    if ((currHType & 4) != 0) this.jposTM.directIO(22, null, null);

                    if ((currHType & 8) != 0) this.jposTM.directIO(23, null, null);

                    if ((currHType & 0x40) != 0) this.jposTM.directIO(25, null, null);

                    this.jposTM.printNormal(0, headerTicket[i]);

                    if ((currHType & 0x40) != 0) this.jposTM.directIO(20, null, null);

                    if ((currHType & 8) != 0) this.jposTM.directIO(28, null, null);

                    if ((currHType & 4) != 0) this.jposTM.directIO(27, null, null);

                    if ((currHType & 0x10) != 0) this.jposTM.directIO(26, null, null);
                }
                this.jposTM.directIO(99, null, new Integer(2));
                this.jposTM.directIO(2, null, null);
                this.jposTM.directIO(11, null, null);

            } catch (JposException e) {
                retval = false;
                getTracer().error("Fallita stampa intestazione TM");
            }
            break;
        }
        if (!retval) getTracer().error("Comando fallito.");
        
        return retval;
    }
/**
 * Rapporto non fiscale
 */
public boolean printNotFiscalReport() {
        boolean retval = true;
        getTracer().info("Chiusura non fiscale.");
        if (!isInTicket()) {
            switch (postype) {
            case 1:
                try {
                    this.jposFP.printXReport();
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Fallito rapporto X");
                }
                break;
            case 0:
            default:                
                retval = true;
                break;
            }
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 *  Stampa chiusura
 */
protected boolean printTrailer() {
        getTracer().info("Stampa tailer.");
        boolean retval = true;
        switch (postype) {
        case 1:
            // Only a non-fiscal document on the fiscal printer gets trailer rows here. They are
            // printed without style flags, and only the first six rows, even if more were added.
            if (inTicket && !isFiscal) {
                try {
                    for (int i = 0; i < 6; i++)
                        this.jposFP.printNormal(0, trailerTicket[i]);
                    retval = true;
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Fallita stampa chiusura TM");
                }
            }
            break;
        case 0:            	
        default:
            // Receipt printer: the same flag nesting as printHeader, except that flag 0x40 opens
            // with command 24 instead of 25, and the directIO 99 call comes before the rows rather
            // than after them.
            try {
                this.jposTM.directIO(10, null, null);
                this.jposTM.directIO(1, null, null);
                this.jposTM.directIO(99, null, new Integer(2));
                int currTType = 0;
                for (int i = 0; i < trailerTicket.length; i++) {
                    currTType = trailerTicketType[i];
                    if ((currTType & 0x10) != 0) this.jposTM.directIO(21, null, null);

                    if ((currTType & 4) != 0) this.jposTM.directIO(22, null, null);

                    if ((currTType & 8) != 0) this.jposTM.directIO(23, null, null);

                    if ((currTType & 0x40) != 0) this.jposTM.directIO(24, null, null);

                    this.jposTM.printNormal(0, trailerTicket[i]);

                    if ((currTType & 0x40) != 0) this.jposTM.directIO(20, null, null);

                    if ((currTType & 8) != 0) this.jposTM.directIO(28, null, null);

                    if ((currTType & 4) != 0) this.jposTM.directIO(27, null, null);

                    if ((currTType & 0x10) != 0) this.jposTM.directIO(26, null, null);

                }
                this.jposTM.directIO(2, null, null);
                this.jposTM.directIO(11, null, null);

            } catch (JposException e) {
                retval = false;
                getTracer().error("Fallita stampa chiusura TM");
            }
            break;
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * Legge le impostazioni da configurazione
 */
private void readConfig() {
        String propValue = null;

        if (ArmConfig.hasLocalString("CURRENCY")) this.currencyStr = ArmConfig.getLocalString("CURRENCY");

        if (ArmConfig.hasLocalString("TOTAL")) this.totalStr = ArmConfig.getLocalString("TOTAL");

        if (ArmConfig.hasLocalString("CLEAR")) this.clearStr = ArmConfig.getLocalString("CLEAR");

        if (ArmConfig.hasLocalString("RETURN")) this.returnStr = ArmConfig.getLocalString("RETURN");

        if (ArmConfig.hasLocalString("ITEMNO")) this.itemsStr = ArmConfig.getLocalString("ITEMNO");

        // A non-numeric DECIMALS value is logged and the default of 2 is kept.
        if (ArmConfig.hasLocalString("DECIMALS")) {
            propValue = ArmConfig.getLocalString("DECIMALS");
            try {
                this.price_decimal = Integer.parseInt(propValue);
            } catch (NumberFormatException nfe) {
            	getTracer().error("Errore nelle cifre decimali");
            }
        }
        
		// FISCALFILE and NOTFISCALFILE rename the counter files only when present and non-empty;
		// otherwise "Fiscal" and "NoFiscal" remain.
		if (ArmConfig.hasGlobalValue("FISCALFILE")) {
	     	  propValue = ArmConfig.getGlobalValue("FISCALFILE");
	     	  if (propValue.length()>0)
	     		  fiscalFile=propValue;
	    }    
		if (ArmConfig.hasGlobalValue("NOTFISCALFILE")) {		
	     	  propValue = ArmConfig.getGlobalValue("NOTFISCALFILE");
	     	  if (propValue.length() > 0)
	     		  notFiscalFile = propValue;
	    }
    }
/**
 * Rilascio risorse
 */
public void release() {
        finalHW();
    }
/**
 * Vendita di un articolo sullo scontrino
 */
public boolean sellItems(String descr, int qta, double price, int departm) {
        getTracer().info("Vendita.");
        getTracer().info(descr);
        getTracer().info("Qta = " + new Integer(qta).toString() + ", price = " + new Float(price).toString() + ", dep = " + (new Integer(departm)).toString());

        boolean retval = true;
        if (isInTicket()) {
            // nItems adds qta as given, so a return with qta -1 lowers the count by one, while
            // totTicket always grows by price times the absolute quantity.
            this.nItems += qta;
            this.totTicket += price * Math.abs(qta);
            if (descr == null) descr = "";
            switch (postype) {
            case 1:
                if (this.isFiscal) {
                    try {
                        if (qta > 0) {
                            // With amomult 100 and qtamult 1000, selling 3 at 2.50 sends amount
                            // 750, quantity 3000 and unit price 250.
                            this.jposFP.printRecItem(descr, Math.round(price * qta * amomult), (int) (qta * qtamult), departm, Math.round(price * amomult), "");
                        }
                        else
                        this.jposFP.printRecVoidItem(descr, Math.round(-price * amomult), (int) (Math.abs(qta) * qtamult), 1, Math.round(-price * amomult), departm);
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallita scrittura Item su scontrino");
                    }
                } else {
                    try {
                        // Non-fiscal layout on the fiscal printer: the return text first for
                        // negative quantities, then a quantity line with the unit price when more
                        // than one is sold, then the description with the extended amount.
                        if (qta < 0) this.jposFP.printNormal(0, returnStr);
                        if (Math.abs(qta) > 1) {
                            Object[] params1 = { "", new Integer(qta), fprice(price), currencyStr };
                            jposFP.printNormal(0, new PrintfFormat("%-15s %3ix %10s %-3s").sprintf(params1));
                        }
                        Object[] params1 = { descr, fprice(price * Math.abs(qta)), currencyStr };
                        jposFP.printNormal(0, new PrintfFormat("%-25s %10s %-3s").sprintf( params1));
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Vendita fallita FP non fiscale");
                    }
                }
                break;
            case 0: 
            default:
            	try {
                    // The receipt printer prints the description with the unit price first and the
                    // quantity line with the extended amount after it. Selling 3 at 2.50 prints
                    // "2,50", then "X   3" with "7,50".
                    if (qta < 0) {
                    	this.jposTM.printNormal(0, returnStr);
                    }
                    Object params1[] = { descr, fprice(price), currencyStr};
                    this.jposTM.printNormal(0, new PrintfFormat("%-40s %10s %-3s").sprintf( params1));
                    if (Math.abs(qta) > 1) {
                    	Object[] params2 = { "", new Integer(qta), fprice(price*Math.abs(qta)), currencyStr};
                    	this.jposTM.printNormal(0, new PrintfFormat("%-34s X %3i %10s %-3s").sprintf(params2));
                    }
                                        
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Vendita fallita TM non fiscale");
                }
                break;
            }

        }
        Object[] params = { new Integer(qta), fprice(price), currencyStr };
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * Sets nTicket only for a positive number and reports whether it did; the counter files are not
 * touched.
 */
public boolean set_num_ticket(int numTicket) {
        if (numTicket > 0) this.nTicket = numTicket;
        if (numTicket > 0)
            return true;
        else
            return false;
    }
public void setBarcodeStr(String barcodeStr) {
        this.barcodeStr = barcodeStr;
    }
public void setBarcodeType(int barcodeType) {
        this.barcodeType = barcodeType;
    }
/**
 * Empty text is rejected. Otherwise the text is padded on the right to at least three characters,
 * so "L" becomes "L  ".
 */
public boolean setCurrencyStr(String valStr) {
        boolean retval = false;
        if (valStr.length() > 0) {
            this.currencyStr = (new PrintfFormat("%-3s").sprintf(valStr));
            retval = true;
        }
        return retval;
    }
/**
 * On the fiscal printer, sends the date formatted as ddMMyyyyHHmm, the same layout getFiscDate
 * parses. Other postypes accept the call without changing anything.
 */
public boolean setFiscDate(Date fiscDate) 
{
	getTracer().info("Imposta data e ora.");	
        boolean retval = true;		
        switch (postype) 
        {
            case 1:
            try 
            {
            	SimpleDateFormat jposDate = new SimpleDateFormat("ddMMyyyyHHmm");            
                this.jposFP.setDate(jposDate.format(fiscDate));
            }
            catch (JposException e) 
            {                                                
            	retval = false;
            	getTracer().error("Fallito data FP");
            }
            break;
            case 0:            	
            default:            
            	retval = true;
            	break;
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * numRow counts from 1. A row beyond the current size first appends empty rows with flag 0 until
 * it fits, so row 8 with six rows adds two. numRow of 0 or less returns false.
 */
public boolean setHeaderTicket(int numRow, int typeText, String rowText) {
        boolean retval = false;

        while (headerTicket.length < numRow)
            addHeadTicket(0, "");

        if ((numRow > 0) && (numRow <= headerTicket.length)) {
            // rowText must not be null, since its length is read; the text is cut to 40
            // characters.
            this.headerTicket[numRow - 1] = rowText.length() >= 40 ? rowText.substring(0, 40) : rowText;
            this.headerTicketType[numRow - 1] = new Integer(typeText);
            retval = true;
        }
        return retval;
    }
/**
 * Rebuilds both arrays through Vectors with the new row appended at the end. A null rowText
 * rebuilds them unchanged and returns false.
 */
public boolean addHeadTicket(int typeText, String rowText) {
        boolean retval = false;
        List textRows = new Vector();
        List typeRows = new Vector();
        textRows.addAll(Arrays.asList(headerTicket));
        typeRows.addAll(Arrays.asList(headerTicketType));

        if (rowText != null) {
            textRows.add(rowText);
            typeRows.add(new Integer(typeText));
            retval = true;
        }
        headerTicket = (String[]) textRows.toArray(new String[0]);
        headerTicketType = (Integer[]) typeRows.toArray(new Integer[0]);
        return retval;
    }
public void setPrice_decimal(int i) {
        price_decimal = i;
    }
public void setPrintBarcode(boolean printBarcode) {
        this.printBarcode = printBarcode;
    }
/**
 * Uses the same growth and 40-character cut as setHeaderTicket. On the fiscal printer the row is
 * also sent with setTrailerLine, using the same 1-based number and the uncut text.
 */
public boolean setTailTicket(int numRow, int typeText, String rowText) 
{
        boolean retval = false;

        while (trailerTicket.length < numRow)
            addTailTicket(0, "");

        if ((numRow > 0) && (numRow <= trailerTicket.length))
        {        	
            if (rowText.length() >= 40)
            	this.trailerTicket[numRow - 1] = rowText.substring(0, 40);
            else
            	this.trailerTicket[numRow - 1] = rowText;            
            this.trailerTicketType[numRow - 1] = new Integer(typeText);
            retval = true;
        }
        
        if (retval && postype == 1){
        	try{
        		jposFP.setTrailerLine(numRow, rowText, false);
        	}
        	catch (JposException e){
        		// The local row is already stored when setTrailerLine fails, yet the result is
        		// false.
        		retval = false;
        		getTracer().error("Errore impostazione trailer");
        	}
        }
        return retval;
    }
/**
 * Trailer counterpart of addHeadTicket: the new row and flag go to the end of both arrays.
 */
public boolean addTailTicket(int typeText, String rowText) {
        boolean retval = false;

        List textRows = new Vector();
        List typeRows = new Vector();
        textRows.addAll(Arrays.asList(trailerTicket));
        typeRows.addAll(Arrays.asList(trailerTicketType));

        if (rowText != null) {
            textRows.add(rowText);
            typeRows.add(new Integer(typeText));
            retval = true;
        }
        trailerTicket = (String[]) textRows.toArray(new String[0]);
        trailerTicketType = (Integer[]) typeRows.toArray(new Integer[0]);
        return retval;
    }
/**
 * Performs the same steps as the two-argument form below.
 */
public boolean showDisplay(String line1, String line2, Boolean vai) {
        boolean retval = true;
        getTracer().info("Display.");
        getTracer().info(line1);
        getTracer().info(line2);
        if (line1 == null) line1 = "";
        if (line2 == null) line2 = "";

        try {
            while (line1.length() < this.jposDisplay.getColumns())
                line1 = line1 + " ";
            while (line2.length() < this.jposDisplay.getColumns())
                line2 = line2 + " ";
        } catch (JposException e) {
        	getTracer().error("Errore nelle colonne display");
        }

        try {
            this.jposDisplay.displayText(line1 + line2, 0);
        } catch (JposException e) {
            retval = false;
            getTracer().error("Fallito display");
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * Null lines become empty, and each line is padded with spaces to the display's column count; both
 * are then sent as one string. Text longer than the display is not shortened, and if the column
 * count cannot be read the lines are sent unpadded.
 */
public boolean showDisplay(String line1, String line2) {
        boolean retval = true;
        
        getTracer().info("Display.");
        getTracer().info(line1);
        getTracer().info(line2);
        if (line1 == null) line1 = "";
        if (line2 == null) line2 = "";

        try {
            while (line1.length() < this.jposDisplay.getColumns())
                line1 = line1 + " ";
            while (line2.length() < this.jposDisplay.getColumns())
                line2 = line2 + " ";
        } catch (JposException e) {
        	getTracer().error("Errore nelle colonne display");
        }

        try {
            this.jposDisplay.displayText(line1 + line2, 0);
        } catch (JposException e) {
            retval = false;
            getTracer().error("Fallito display");
        }
        if (!retval) getTracer().error("Comando fallito.");    
        return retval;
    }
/**
 * Returns str without any occurrence of c; removing '.' from "1.234.567" gives "1234567".
 */
public String skipCharacter(char c, String str) {
        String strNew = new String();
        for (int i = 0; i < str.length(); i++) 
        {
            if (str.charAt(i) != c)
            {
            	strNew = strNew + str.charAt(i);
            }
        }
        return strNew;
    }
public boolean startTicket(boolean isFisc) {
        boolean retval = true;
        getTracer().debug("** Inizio Scontrino ::" + (isFisc?"fiscale":"non fiscale"));
        getTracer().debug(" n." + (new Integer(nTicket + 1)).toString());
        // A call while a receipt is already open changes nothing and returns true.
        if (!inTicket) {
            // Totals and the item count are reset before any device call, so they restart even if
            // the printer refuses the receipt.
            this.isFiscal = false;
            this.nItems = 0;
            this.totTicket = 0f;
            this.totPayed = 0f;
            this.nTicket++;
            this.inTicket = true;
            retval = true;
            try {
                this.jposDisplay.clearText();
            } catch (JposException e) {
            	getTracer().error("Fallito display clear");                
            }
            
            switch (postype) {
            case 1:
                if (isFisc) {
                    // isFiscal is set before beginFiscalReceipt, so after a failed open the
                    // instance is still marked as in a fiscal receipt with inTicket true.
                    nTicket = getFiscNum();
                    this.isFiscal = true;
                    try {
                        this.jposFP.beginFiscalReceipt(true);
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallita apertura scontrino fiscale FP");
                    }
                } else {
                    nTicket = getNotFiscNum();
                    try {
                        this.jposFP.beginNonFiscal();
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallita apertura scontrino non fiscale FP");
                    }
                }
                break;
            case 0: 
            default:
            	// nTicket is replaced by the predicted number from the matching counter. The
            	// header is printed next, and isFiscal is set only afterwards.
            	if(isFisc)
                	nTicket = getFiscNum();
                else                	
                	nTicket = getNotFiscNum();
                retval = printHeader();
                this.isFiscal = isFisc;
                break;
            }
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
public boolean subtotTicket(String totalDescr) {
        boolean retval = true;
        getTracer().info("Subtotale.");
        getTracer().info(totalDescr);
        if (inTicket) {
        	// Formats the running totTicket with fprice. Outside a receipt nothing is printed and
        	// true is returned.
        	Object params[] = { totalDescr, fprice(totTicket), currencyStr };
            switch (postype) {
            case 1:
                if (isFiscal) {
                 	String tmp;
                	tmp = new PrintfFormat("%-25s %10s %-3s").sprintf(params);
                	try {
                        // The fiscal printer gets the subtotal in printer units, followed by
                        // totalDescr as a plain line.
                        this.jposFP.printRecSubtotal(Math.round(totTicket * amomult));
                        this.jposFP.printNormal(0, totalDescr);
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallito subtotale fiscale FP");
                    }

                } else {
                    try {
                        this.jposFP.printNormal(0, new PrintfFormat("%-25s %10s %-3s").sprintf(params));
                    } catch (JposException e) {
                        retval = false;
                        getTracer().error("Fallito subtotale non fiscale FP");
                    }
                }
                break;
            case 0: 
            default:
                try {
                    // The subtotal line is wrapped in directIO 21 and 26, the same pair used
                    // around the total in printAfterRows.
                    this.jposTM.directIO(21, null, null);
                    this.jposTM.printNormal(0, new PrintfFormat("%-40s %10s %-3s").sprintf(params));
                    this.jposTM.directIO(26, null, null);
                } catch (JposException e) {
                    retval = false;
                    getTracer().error("Fallito subtotale TM");
                }

                break;
            }
        }
        Object[] params = { new Integer(nItems), fprice(totTicket), currencyStr };
        String txt = new PrintfFormat("%-20s").sprintf(totalDescr) + new PrintfFormat("X %3i %10s %-3s").sprintf(params);
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
/**
 * Prints descr as a plain line on the active printer, whether or not a receipt is open.
 */
public boolean textTicket(String descr) {
        boolean retval = true;
        getTracer().info("Riga commento.");
        getTracer().info(descr);
        switch (postype) {
        case 1:
            try {
                this.jposFP.printNormal(0, descr);
            } catch (JposException e) {
                retval = false;
                getTracer().error("Fallito commento FP");
            }
            break;
        case 0: 
        default:
            try {
                this.jposTM.printNormal(0, descr);
            } catch (JposException e) {
                retval = false;
                getTracer().error("Fallito commento TM");
            }
            break;
        }
        if (!retval) getTracer().error("Comando fallito.");
        return retval;
    }
}
