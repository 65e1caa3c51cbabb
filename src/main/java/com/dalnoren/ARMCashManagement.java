/*
 * Tracks the state of one receipt at a time for a point-of-sale printer and logs printer commands,
 * each with a timestamp, through a JavaPOS tracer writing to ARMLog.txt. The constructor runs
 * init_halfisc, which clears the header and tail rows, stores the printer type and opens the
 * tracer. end_halfisc drops the tracer, so it must be the last call. A receipt opens with
 * start_ticket, takes sales, discounts, payments and text, and ends with close_ticket or
 * clear_ticket; the middle calls change totals only while isinticket is true. Most commands share
 * one pattern: reset the shared retval field to 0, branch on postype, log a failure line if retval
 * is still 0, and return it.
 */
package com.dalnoren;

import com.dalnoren.utils.PrintfFormat;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import jpos.CashDrawer;
import jpos.FiscalPrinter;
import jpos.LineDisplay;
import jpos.POSPrinter;
import jpos.util.tracing.Tracer;
import jpos.util.tracing.TracerFactory;

public class ARMCashManagement implements ARMCashManagementConfig {

	/**
	 * Read only by the EPSONFP branch of init_halfisc.
	 */
	protected byte 					scfOpen;
	protected byte 					printerStatus;
	protected byte 					drawerStatus;
	protected byte 					displayStatus;
	protected byte 					fiscalStatus;
	protected byte					tailerStatus;	
	protected int 					ciclo;
	protected String 				currency = "\0xd5";
	private LineDisplay 			jposDisplay = null;
	private CashDrawer 				jposDrawer = null;
	protected float 				discountAmount;
	protected float 				floatValue2;
	protected float 				floatValue3;
	protected float 				floatValue4;
	protected float 				floatValue5;
	protected float 				floatValue6;
	private FiscalPrinter 			jposFp = null;
	protected String[] 				head_ticket = new String[NUMHEAD];
	protected int[] 				head_ticket_type = new int[NUMHEAD];
	protected int 					intValue1;
	protected int 					intValue2;
	protected int 					intValue3;
	protected int 					intValue4;
	protected int 					intValue5;
	protected int 					intValue6;
	/**
	 * True only between start_ticket(true) on an EPSONFP printer and the next close, clear or
	 * start of a ticket.
	 */
	protected boolean 				isfisctk = false;	
	/**
	 * Gates the sale, discount, payment and subtotal calls; set by start_ticket and cleared by
	 * close_ticket and clear_ticket.
	 */
	protected boolean 				isinticket = false;	
	protected int 					counter1;
	protected int 					counter2;
	protected int 					counter3;
	protected int 					counter4;
	/**
	 * Total quantity sold in the current ticket; start_ticket resets it to 0.
	 */
	protected int 					nitems = 0;
	/**
	 * Last ticket number issued; start_ticket increments it before a new ticket opens.
	 */
	protected int 					nticket = 0;
	private POSPrinter 				jposP = null;
	/**
	 * Compared with EPSONTM (0) and EPSONFP (1); any other value takes the default branches.
	 */
	protected int 					postype = 0;
	/**
	 * Characters that fprice writes as the decimal mark and the group separator; locale_ticket
	 * replaces both.
	 */
	protected byte 					price_dec_int = ',';
	protected int 					price_decimal = 2;
	/**
	 * Width and decimal count of the %f pattern built by fprice.
	 */
	protected int 					price_digit = 10;
	protected byte 					price_group_int = '.';
	protected String 				price_tmp = "";
	/**
	 * Result of the last command, 1 on success and 0 on failure; nested calls overwrite it.
	 */
	protected int 					retval = 0;
	protected String 				strout1;
	protected String 				strout2;
	protected String[] 				tail_ticket = new String[NUMTAIL];
	protected int[] 				tail_ticket_type = new int[NUMTAIL];
	/**
	 * Passed to fdatetime, which ignores the argument.
	 */
	protected String 				tempstr = "0123456789";
	protected float 				totpayed = 0;
	protected float 				totticket = 0;
	protected Tracer 				tracer;
	
		
	
	/**
	 * Contructure for ARMCashManagement instance.
	 * Setting Fiscal printer type : FP
	 * 
	 * @param typepos: atomatically set if is Fiscal printer or generic printer.
	 */
	public ARMCashManagement(int typepos) {
		// All setup, including creating the tracer, happens here, and every logging method
		// dereferences tracer.
		init_halfisc(typepos);		
	}
	
	
	/**
	 * @param clearstr: string of the total ticket.
	 * @return 1 if sales succedded.
	 */
	int clear_ticket(String clearstr) {
		// Only the EPSONFP branch changes state here, by dropping the fiscal flag; isinticket is
		// cleared below for every printer type.
		tracer.println(fdatetime(tempstr));
        tracer.println("Annulla scontrino.\n");
        
		retval = 0;
		if(isinticket) {
			switch(postype) {
				case EPSONTM:
					break;
					
				case EPSONFP:					
					if(isfisctk) {
						// annullo scontrino
						isfisctk = false;
					}
					break;
				// case UNKNOWN:
				default:					
					break;
			}

		}
		// Cleared even when no ticket was open, so calling this on an idle instance still leaves
		// isinticket false.
		isinticket = false;	
		if(retval==0) {
			tracer.println("Comando fallito.\n");
		}
		return retval;
	}
	
	
	/**
	 * @param totalstr: string of the total ticket
	 * @return 1 if sales succedded
	 */
	int close_ticket(String totalstr) {
		tracer.println(fdatetime(tempstr));
        tracer.println("Fine scontrino.");
        
		retval = 0;
		switch(postype) {
			case EPSONTM:
				break;

			case EPSONFP:

				// open_drawer overwrites the shared retval, so after this branch the method
				// returns the drawer command's result.
				if(isinticket) {
					if(isfisctk) {
						isfisctk = false;
					}
					// chiusura cassetto
					open_drawer();
				}
				// transaction END
				break;
			// case UNKNOWN:
			default:

				if(isinticket) {
					// chiusura cassetto
					open_drawer();
					totalstr = fdatetime(tempstr);
				}
				break;
		}
		// Cleared for every printer type, including EPSONTM, whose branch does nothing else.
		isinticket = false;	
		if(retval==0) {
			tracer.println("Comando fallito.\n");
		}
		return retval;
	}
	
	
	int currency_ticket(String valstr) {
        retval = 0;
		
		// Pads the text left-justified to at least three characters through FORMATCURRENCY, e.g.
		// "EU" becomes "EU "; empty text keeps the previous currency and returns 0, and null
		// throws NullPointerException.
		if(valstr.length() > 0) {
			currency = new PrintfFormat(FORMATCURRENCY).sprintf(valstr);
			retval = 1;
		}
				
		return(retval);
	}
	
	
	int disc_row(String descr, float price) {
		tracer.println(fdatetime(tempstr));
        tracer.println("Sconto riga");
        tracer.print(descr + " = ");
        tracer.println(new Float(price));
        
		retval = 0;
		if(isinticket) {
			// Applies to every printer type while a ticket is open, e.g. a 12.50 total with a 2.50
			// discount leaves 10.00; on EPSONFP fiscal tickets the amount is also kept in
			// discountAmount, each call replacing the last.
			totticket -= price;
			switch(postype) {
				case EPSONTM:
					break;

				case EPSONFP:

					if(isfisctk) {
						// registro sconto
						discountAmount = price;
					}
					break;
				// case UNKNOWN:
				default:
					break;
			}
		}
		if(retval==0) {
			tracer.println("Comando fallito.\n");
		}
		return retval;
	}
	
	
	/**
	 * Same bookkeeping as disc_row, differing only in the logged label; both write the same
	 * discountAmount field.
	 */
	int disc_ticket(String descr, float price) {
		tracer.println(fdatetime(tempstr));
        tracer.println("Sconto subtotale");
        tracer.print(descr + " = ");
        tracer.println(new Float(price));
        
		retval = 0;
		if(isinticket) {
			totticket -= price;
			switch(postype) {
				case EPSONTM:
					break;

				case EPSONFP:

					if(isfisctk) {
						// registro sconto
						discountAmount = price;
					}
					break;
				// case UNKNOWN:
				default:
					break;
			}
		}
		if(retval==0) {
			tracer.println("Comando fallito.");
		}
		return retval;
	}	
	
		
	void end_halfisc() {
		tracer.println(fdatetime(tempstr));
        tracer.println("Chiusura comunicazione.");
		switch(postype) {
			case EPSONTM:

				break;

			case EPSONFP:

				break;
			// case UNKNOWN:
			default:

				break;
		}
		// Waits one second, then drops the tracer; any later call that logs would dereference null
		// and throw, so this must be the last call.
		try {Thread.sleep(1000);} catch (InterruptedException ie) {}
		tracer = null;
	}
	
	/**
	 * Formatta data/ora
	 * 
	 * @param buffer: ignored, replaced by the formatted date/time
	 * @return the formatted date/time
	 */
	String fdatetime(String buffer) {
		Calendar today = new GregorianCalendar();
		// Calendar months start at 0, hence the +1; the year keeps its last two digits, giving
		// day/month/year hour:minute:second with each field zero-padded to two digits.
		Object[] params = {
						new Integer(today.get(Calendar.DAY_OF_MONTH)),
						new Integer(today.get(Calendar.MONTH) + 1),
						new Integer(today.get(Calendar.YEAR) % 100), // mod 2000
						new Integer(today.get(Calendar.HOUR_OF_DAY)),
						new Integer(today.get(Calendar.MINUTE)),
						new Integer(today.get(Calendar.SECOND))};
		buffer = new PrintfFormat(FORMATDATETIME).sprintf(params);
		return buffer;
	}
	
	
	int fiscal_rep() {
		tracer.println(fdatetime(tempstr));
        tracer.println("Chiusura fiscale.");
        
		retval = 0;
		if(!isinticket) {
			switch(postype) {
				case EPSONTM:
					break;
	
				case EPSONFP:
					break;
				// case UNKNOWN:
				default:
					break;
			}
		}
		if(retval==0) {
			tracer.println("Comando fallito.");
		}
		return retval;
	}
	
	
	String fprice(float value) {
		String formatstring = "";				
		int pos=0;
		int dec_pos=0;
		int ciclo = 0;
		
		Object[] params = {
						new Integer(price_digit),
						new Integer(price_decimal)};
		// With the defaults 10 and 2 this yields the pattern "%10.2f"; the doubled %% produces a
		// literal percent sign.
		formatstring = new PrintfFormat("%%%i.%if").sprintf(params);
		price_tmp = new PrintfFormat(formatstring).sprintf(value);
		// dec_pos is the index of the '.' written by %f, counted from the end, e.g. 1234.5 formats
		// to "   1234.50", length 10, so dec_pos = 10 - 2 - 1 = 7 and the mark becomes ','.
		dec_pos = price_tmp.length() - price_decimal - 1;
		if(price_decimal > 0) {
			// inserimento punto decimale
			price_tmp =
				price_tmp.substring(0, dec_pos)
					+ (char) price_dec_int
					+ price_tmp.substring(dec_pos + 1);
		}
		// Each pass drops one leading pad space and inserts a separator, so the width stays fixed;
		// in the example pos = 3 turns "   1234,50" into "  1.234,50", and the loop stops when no
		// leading space is left or pos is not positive.
		for(pos = dec_pos - 4; pos > 0 && Character.isDigit(price_tmp.charAt(pos)) && price_tmp.charAt(0) == ' '; pos = pos - 4) {
			// inserimento punto separatore gruppi
			price_tmp =
				price_tmp.substring(1, pos + 1)
					+ (char) price_group_int
					+ price_tmp.substring(pos + 1);
		}
		return price_tmp;
	}
	
	
	int get_num_ticket() {
		tracer.println(fdatetime(tempstr));
        tracer.println("Numero scontrino.\n");
        
		switch(postype) {
			case EPSONTM:

				break;

			case EPSONFP:

				break;
			// case UNKNOWN:
			default:

				break;
		}
		// retval is not reset in this method, so this check reflects the previous command; nticket
		// is returned either way.
		if(retval==0) {
 			tracer.println("Comando fallito.\n");
		}
		return nticket;
	}
	
	
	int header_ticket() {
		tracer.println(fdatetime(tempstr));
        tracer.println("Stampa intestazione.");
		retval = 0;

        switch(postype) {
			case EPSONTM:
				break;

			case EPSONFP:

				// Only EPSONFP reports success; other printer types return 0.
				retval = 1;
				break;
			// case UNKNOWN:
			default:

				break;
		}
		if(retval==0) {
			tracer.println("Comando fallito.");
		}
		return retval;
	}
	
	
	void init_halfisc(int typepos) {
		
        // The same index fills the tail arrays, which fits because NUMTAIL equals NUMHEAD (both
        // 6); every row starts with style FONTNORMAL.
        for (int i=0; i<NUMHEAD; i++) {
			head_ticket[i] = "";
			head_ticket_type[i] = FONTNORMAL;
            tail_ticket[i] = "";
            tail_ticket_type[i] = FONTNORMAL;
        }
	
		postype = typepos;
		nitems = 0;
		totticket = 0;
		totpayed = 0;
			  
		// A failure to open ARMLog.txt is only printed, and the tracer is still created below.
		try {
				// file di log con le operazioni eseguite dall'applicativo
				TracerFactory.getInstance().setOutputFile(new File("ARMLog.txt"));
		} catch (IOException e) {
				e.printStackTrace();
		}
		
		tracer = TracerFactory.getInstance().createTracer("ARMCashmanagement");
        tracer.println(fdatetime(tempstr));
        tracer.println("Apertura comunicazione.");
		// retval starts at 1 so the printer branch runs; EPSONTM and unknown types then take
		// set_display's result as the outcome.
		retval = 1;
		if(retval != 0) {
			switch(postype) {
				case EPSONTM:
	
					tracer.println("EPSON TM.");
	
					tracer.println("UNKNOWN.");
					retval = set_display("Display","Ready");
					break;

				case EPSONFP:

					tracer.println("EPSON FP.");
					if(retval != 0 && scfOpen==0) {
						tracer.println("SCF aperto.");
					}
					break;
				// case UNKNOWN:
				default:

					tracer.println("UNKNOWN.");
					retval = set_display("Display","Ready");
					break;
			}
		}
		
		if(retval==0) {
			tracer.println("Comando fallito.");
		}
	}
	
	
	boolean isin_ticket() {
		return isinticket;
	}
	
	
	int locale_ticket(byte decpoint, byte grouppoint) {
		// Takes effect on the next fprice call, e.g. '.' and ',' turn "  1.234,50" into "
		// 1,234.50"; always returns 1.
		price_dec_int = decpoint;
		price_group_int = grouppoint;
		
		return 1;
	}
	
	
	int notfiscal_rep() {
		tracer.println(fdatetime(tempstr));
        tracer.println("Chiusura non fiscale.");
        
		retval = 0;
		if(!isinticket) {
			switch(postype) {
				case EPSONTM:
					break;
	
				case EPSONFP:
					break;
				// case UNKNOWN:
				default:
					break;
			}
		}
		if(retval==0) {
			tracer.println("Comando fallito.\n");
		}
		return retval;
	}
	
	
	int open_drawer() {
		tracer.println(fdatetime(tempstr));
        tracer.println("Apertura cassetto.");

		retval = 0;
		switch(postype) {
			case EPSONTM:
				break;

			case EPSONFP:

				break;
			// case UNKNOWN:
			default:

				break;
		}
		if(retval==0) {
 			tracer.println("Comando fallito.\n");
		}
		return retval;
	}
		
	
	int pay_ticket(int paytype, String descr, float price) {
		tracer.println(fdatetime(tempstr));
        tracer.println("Pagamento");
        tracer.print("tipo: " + descr);
        tracer.print(new Integer(paytype));
        tracer.print(" = ");
        tracer.println(new Float(price));
        
		retval = 0;
		if(isinticket) {
			switch(postype) {
				case EPSONTM:
					break;

				case EPSONFP:

					if(isfisctk) {
					}
					break;
				// case UNKNOWN:
				default:

					// Payments accumulate only for printer types other than EPSONTM and EPSONFP,
					// and only while a ticket is open; start_ticket resets totpayed.
					totpayed += price;
					break;
			}
		}
		if(retval==0) {
			tracer.println("Comando fallito.\n");
		}
		return(retval);
	}
	
	
	int sell_items(String descr, int qta, float price, int departm) {
		tracer.println(fdatetime(tempstr));
        tracer.println("Vendita.");
        tracer.print(descr + " qta = ");
        tracer.print(new Integer(qta));
        tracer.print(", price = ");
        tracer.print(new Float(price));
        tracer.print(", dep = ");
        tracer.println(new Integer(departm));

		retval = 0;
		if(isinticket) {
			// e.g. qta 3 at 2.50 adds 3 to nitems and 7.50 to totticket; a negative qta lowers
			// both.
			nitems += qta;
			totticket += price * qta;
			
			switch(postype) {
				case EPSONTM:
					break;

				case EPSONFP:

					if(isfisctk) {
						if(qta > 0){
						}
					}
					break;
				default:

					break;
			}
		}
		if(retval==0) {
			tracer.println("Comando fallito.\n");
		}
		return retval;
	}

		
	
	int set_display(String line1, String line2) {
		tracer.println(fdatetime(tempstr));
        tracer.println("Display.");
        tracer.println(line1);
        tracer.println(line2);

		retval = 0;
		switch(postype) {
			case EPSONTM:

				break;

			case EPSONFP:

				break;
			// case UNKNOWN:
			default:

				break;
		}
		if(retval==0) {
 			tracer.println("Comando fallito.");
		}
		return retval;
	}
	
	
	/**
	 * @param numrow: Row number in the ticket's header.
	 * @param typetext: Type of the text to write.
	 * @param rowtext: header's row text
	 * @return 1 if sales succedded
	 */
	int set_head_ticket(int numrow, int typetext, String rowtext) {
		retval = 0;		
		// Rows are numbered from 1, so numrow 1 maps to index 0, while 0 or anything above NUMHEAD
		// returns 0 and leaves the arrays untouched; text is cut to 39 characters (LENHEAD - 1).
		if((numrow > 0) && (numrow <= NUMHEAD)) {
			head_ticket[numrow-1] = strncpy(head_ticket[numrow-1], rowtext, LENHEAD);
			head_ticket_type[numrow-1] = typetext;
			retval = 1;
		}				
		return(retval);
	}

	
	boolean set_num_ticket(int numtick) {
		// Only positive numbers are stored; because start_ticket increments before use, setting
		// 100 makes the next ticket 101.
		if(numtick > 0) {
			nticket=numtick;
		}
		
		if(numtick > 0) {
			return true;
		}
		return false;
	}	

	
	int set_tail_ticket(int numrow, int typetext, String rowtext) {
		retval = 0;
		// Same rules as set_head_ticket, checked against NUMTAIL and LENTAIL.
		if((numrow > 0) && (numrow <= NUMTAIL)) {
			tail_ticket[numrow-1] = strncpy(tail_ticket[numrow-1], rowtext, LENTAIL);
			tail_ticket_type[numrow-1] = typetext;
			retval = 1;
		}

		return(retval);
	}
	
	
	int start_ticket(boolean isfisc) {
		Object[] params = new Object[0];
		tracer.println(fdatetime(tempstr));
        tracer.print("Inizio scontrino " + (isfisc ? "fiscale" : "non fiscale"));
        tracer.print(" n.");
        // Logs nticket + 1 because the increment below has not yet run, so the log shows the
        // number of the ticket about to open.
        tracer.println(new Integer(nticket + 1));

		retval = 0;
		// The flag is cleared before the open-ticket check, so calling this while a ticket is open
		// returns 0 but still turns isfisctk off.
		isfisctk = false;
		if(!isinticket) {
			nitems = 0;
			totticket = 0;
			totpayed = 0;

			// incremento numero documento
			nticket++;
			isinticket = true;

			retval = 1;
			switch(postype) {
				case EPSONTM:
					break;

				case EPSONFP:

					// Only EPSONFP records a fiscal ticket; for other types isfisc affects just
					// the log line.
					if(isfisc) {
						// start transaction
						isfisctk = true;
					}
					break;
				default:

					break;
			}
		}
		if(retval==0) {
			tracer.println("Comando fallito.");
		}
		return(retval);
	}
	
	
	// copies at most len - 1 characters of orig
	private String strncpy(String dest, String orig, int len) {
		// dest is overwritten, so the previous row text plays no part; e.g. a 45-character orig
		// with len 40 gives its first 39 characters, and null orig throws NullPointerException.
		dest = orig.substring(0, Math.min(orig.length(), len-1));
		return dest;
	}
	
	int subtot_ticket(String totalstr) {
		tracer.println(fdatetime(tempstr));
        tracer.println("Subtotale.");
        tracer.println(totalstr);

		retval = 0;
		if(isinticket) {
			switch(postype) {
				case EPSONTM:
					break;

				case EPSONFP:
									
					break;
				// case UNKNOWN:
				default:

					break;
			}
		}
		if(retval==0) {
			tracer.println("Comando fallito.");
		}
		return retval;
	}
	
	
	int tailer_ticket() {
		Object[] params = new Object[0];
		
		tracer.println(fdatetime(tempstr));
        tracer.println("Stampa tailer.");
		retval = 0;
  		
		switch(postype) {
			case EPSONTM:

				break;

			case EPSONFP:

				// As with header_ticket, only EPSONFP returns 1.
				retval = 1;
				break;
			// case UNKNOWN:
			default:

				break;
		}
		if(retval==0) {
 			tracer.println("Comando fallito.\n");
		}
		return retval;
	}
	
	
	int text_ticket(String descr) {
		tracer.println(fdatetime(tempstr));
        tracer.println("Riga commento.");
        tracer.println(descr);
		retval = 0;

		// Unlike the sale commands, this runs without checking isinticket.
		switch(postype) {
			case EPSONTM:
				break;
			case EPSONFP:
				if(isfisctk) {
				}
  				break;
			// case UNKNOWN:
			default:
				break;
		}
		if(retval==0) {
 			tracer.println("Comando fallito.\n");
		}
		return(retval);
	}
}
