package com.dalnoren.jpos;

import com.dalnoren.utils.Tracer;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class EpsonFPApplDataLayer implements ARMConst, EpsonFPApplDataCostant {
	//pacchetti di comunicazione
	private byte		_sPDUin[]=new byte[256];
	private byte		_sPDUout[]=new byte[256];
	protected	EpsonFPDataLinkLayer	dataLink = null;
    SimpleDateFormat epsonDate = new SimpleDateFormat("ddMMyy");
    private Date fiscalDate = null;
	protected int 		iin;
	protected int		iout;
	private boolean  	isInTicket = false;
	private int 		lasterr=0;
	private int         logLevel = 0;
	private int		 	numFiscalTicket = 0;
	private int			numNFiscalTicket = 0;
	private Hashtable 	outData = null;
	private Hashtable	statusData = null;
	protected ByteBuffer pduIn=ByteBuffer.wrap(_sPDUin);
	protected ByteBuffer pduOut=ByteBuffer.wrap(_sPDUout);
	private InputStream streamIn = null;
	private OutputStream streamOut = null;
	private long		subTotal = 0;
	protected	Tracer 				tracer = null;
	
	public EpsonFPApplDataLayer(InputStream iin, OutputStream iout) {
		super();
		dataLink = new EpsonFPDataLinkLayer(iin, iout);
		setStreamIn(iin);
		setStreamOut(iout);
	}

	protected ByteBuffer ctocn(	ByteBuffer dest
								, int start
								, String orig)  {
		return ctocn(dest, start, orig, orig.length());
	}

	protected ByteBuffer ctocn(	ByteBuffer dest
								, int start
								, String orig
								, int datalen) {
	
		int textlen=0;
		int ciclo=0;
		
		//sbianca ricezione
		for (ciclo=start;ciclo<dest.capacity();ciclo++) {
			dest.put(ciclo,(byte)' ');
		}
		
		for (ciclo=start;ciclo<dest.capacity() && ciclo<datalen+start && ciclo<orig.length()+start;ciclo++) {
			// solo caratteri ASCII a un byte (<=127), gli altri diventano spazi
			if ( orig.charAt(ciclo-start) <= 127 )
				dest.put(ciclo,(byte)orig.charAt(ciclo-start));
			else
				dest.put(ciclo,(byte)' ');
		}
			    
		return dest;  
	}

	public boolean discountFPlight(int opcode, String descr,double value,
							int abbType,int rep, int trimType) {
		return discountFPlight(opcode,descr, Math.round(value*100.0), abbType, rep,  trimType);
	}

	public boolean discountFPlight(int opcode, String descr,long value,
							int abbType,int rep, int trimType) {
		boolean ret=false;

		if (logLevel >= 4) tracer.debug("Abbuono light.");

		head_pdu(pduOut,1,83);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		ctocn(pduOut,iout,descr,25);
		iout+=25;
		dataLink.itocn(pduOut,iout,value,9);
		iout+=9;
		dataLink.itocn(pduOut,iout,abbType,1);
		iout+=1;
		dataLink.itocn(pduOut,iout,rep,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,trimType,1);
		iout+=1;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				if (getPDUH1(iin,pduIn)==1) {
					if (getPDUH2(iin,pduIn)==83) {
						ret=true;
					}
					else {
						tracer.debug("Sconto : H2 ERRATO");
						tracer.debug("H2= " + getPDUH2(iin,pduIn));
					}
				}
				else {
					tracer.debug("Sconto : H1 ERRATO");
					tracer.debug("H1= " + getPDUH1(iin,pduIn));
				}
			}
		}
		
		return ret;
	}
	
	public boolean discountFPrep(int opcode, double value) {
		boolean ret=false;

		if (logLevel >= 4) tracer.debug("Abbuono reparto.");

		head_pdu(pduOut,1,21);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		dataLink.itocn(pduOut,iout,(int)((value*100)+0.5),9);
		iout+=9;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				iin-=2;
				dataLink.cntoi(pduIn,iin,2);
				iin-=9; // somma di sconti stornati
				value=dataLink.cntoi(pduIn,iin,9)/100;
				iin-=9; // importo totale di vendite
				double amountbefore=dataLink.cntoi(pduIn,iin,9)/100;
				iin-=40;
				new String(pduIn.array()).substring(iin,iin+40);
			}
		}
		
		return ret;
	}
	
	public boolean discountFPrep(int opcode, long value) {
		return discountFPrep(opcode, value/100.0);
	}

	public boolean discountFPsub(int opcode, double value) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Abbuono subtotale.");
		
		head_pdu(pduOut,1,24);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		dataLink.itocn(pduOut,iout,(int)((value*100)+0.5),9);
		iout+=9;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				iin-=9; // sconto fattibile
				value=dataLink.cntoi(pduIn,iin,9)/100;
				iin-=9; // importo totale di vendite
			}
		}
		
		return ret;
	}
	
	public boolean discountFPsub(int opcode, long value) {
		return discountFPsub(opcode, value/100.0);
	}
	
	public boolean drawerFPopen(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("drawerFPopen: Apri cassetto.");
		
		head_pdu(pduOut,1,50);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpclose_fisc(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Chiusura fiscale.");
		
		head_pdu(pduOut,3,1);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpdescragg(int opcode, String text1) {
		boolean	ret=false;
		
		if (logLevel >= 4) tracer.debug("Descrizione aggiuntiva.");
		
		head_pdu(pduOut,1,66);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		ctocn(pduOut,iout,text1,20);
		iout+=20;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}

	public boolean fpget_msgco(int num,String[] descr) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura messaggi cortesia " + num);
		
		head_pdu(pduOut,4,227);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,1);
		iout+=1;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				iin-=34;
				descr[0]=new String(pduIn.array()).substring(iin,iin+34);
			}
		}
		
		return ret;
	}
	
	public boolean fpget_ope(int num, String[] descr, String[] secret, double[] provv)	{
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura operatore " + num);
		
		head_pdu(pduOut,4,213);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				iin-=4;
				provv[0]=dataLink.cntoi(pduIn,iin,4)/(float)100.0;
				iin-=4;
				secret[0]=new String(pduIn.array()).substring(iin,iin+4);
				iin-=20;
				descr[0]=new String(pduIn.array()).substring(iin,iin+20);
			}
		}
		
		return ret;
	}
	
	public boolean fpget_partk(int[] nric
				, int[] nrows
				, int[] nskip
				, String[] intest
				, int[] deftype) {
		
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura parametri ricevuta");
		
		head_pdu(pduOut,4,226);
		iout=4;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				iin-=1;
				deftype[0]=dataLink.cntoi(pduIn,iin,1);
				iin-=1;
				intest[0]=String.valueOf(dataLink.cntoi(pduIn,iin,1));
				iin-=2;
				nskip[0]=dataLink.cntoi(pduIn,iin,1);
				iin-=2;
				nrows[0]=dataLink.cntoi(pduIn,iin,2);
				iin-=4;
				nric[0]=dataLink.cntoi(pduIn,iin,4);
			}
		}
		
		return ret;
	}	

	public boolean fpget_totFinGiorn(int typeTot, int typeIndex, Object[] retData) {
		boolean ret=false;
	
		if (logLevel >= 4) tracer.debug("Lettura totale " + typeTot);
	
		head_pdu(pduOut,2,50);
		iout=4;
	
		dataLink.itocn(pduOut,iout,typeTot,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,typeIndex,2);
		iout+=2;
	
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			   
				iin-=9; // totale progressivo 
				int totI = dataLink.cntoi(pduIn,iin,9);
			   
				iin-=1; // segno progressivo
				String signI = new String(pduIn.array()).substring(iin,iin+1);
			   
				iin-=9; // totale parziale
				int totP = dataLink.cntoi(pduIn,iin,9);
			   
				iin-=1; // segno parziale
				String signP = new String(pduIn.array()).substring(iin,iin+1);
			   
				iin-=2; // numero finanziaria
				int number = dataLink.cntoi(pduIn,iin,2);
			   
				iin-=2; // tipo finanziaria
				int type = dataLink.cntoi(pduIn,iin,2);
			   
				retData[0]= new Integer(type);
				retData[1]= new Integer(number);
				retData[2]= signP;
				retData[3]= new Integer(totP);
				retData[4]= signI;
				retData[5]= new Integer(totI); 
			}
		}
	
		return ret;
	}	

	public boolean fpget_totFinPeriod(int typeTot, int typeIndex, Object[] retData) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura totale " + typeTot);
		
	    head_pdu(pduOut,2,51);
	    iout=4;
	    
	    dataLink.itocn(pduOut,iout,typeTot,2);
	    iout+=2;
	    dataLink.itocn(pduOut,iout,typeIndex,2);
	    iout+=2;
		
	    iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
	    if(iin != 0) {
	    	if (isPDUerr(iin,pduIn) == false) {
	    		ret=true;
	    		
			   	iin-=9;	// totale progressivo 
				int totI = dataLink.cntoi(pduIn,iin,9);
 			   
				iin-=1; // segno progressivo
				String signI = new String(pduIn.array()).substring(iin,iin+1);
			   
				iin-=9; // totale parziale
				int totP = dataLink.cntoi(pduIn,iin,9);
			   
				iin-=1; // segno parziale
				String signP = new String(pduIn.array()).substring(iin,iin+1);
			   
				iin-=2; // numero finanziaria
				int number = dataLink.cntoi(pduIn,iin,2);
			   
				iin-=2; // tipo finanziaria
				int type = dataLink.cntoi(pduIn,iin,2);
			   
				if (retData == null) retData= new Object[6];

				retData[0]= new Integer(type);
				retData[1]= new Integer(number);
				retData[2]= signP;
				retData[3]= new Integer(totP);
				retData[4]= signI;
				retData[5]= new Integer(totI);
	    	}
	    }
		
	    return ret;
	}	

	public int fplasterr() {
		return getLasterr();
	}

	public boolean fplock_keyb(int opcode)	{
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Blocco tastiera.");
		
		head_pdu(pduOut,1,55);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpnot_calc(int opcode, long amount)	{
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Non calcola.");
		
		head_pdu(pduOut,1,48);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		dataLink.itocn(pduOut,iout,(int)(amount+0.5),9);
		iout+=9;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				amount=dataLink.cntoi(pduIn,iin-9,9);
			}
		}
		
		return ret;
	}
	
	public boolean fpprint_int(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Stampa intestazione.");
		
		head_pdu(pduOut,1,49);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}

	public boolean fppromo(int opcode,String text1) {
		boolean	ret=false;
		
		if (logLevel >= 4) tracer.debug("Messaggio promozionale.");
		
		head_pdu(pduOut,1,58);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		ctocn(pduOut,iout,text1,40);
		iout+=40;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fppromo_agg(int opcode, int numRow, String text1) {
		boolean	ret=false;
		
		if (logLevel >= 4) tracer.debug("Messaggio promozionale aggiuntivo.");
		
		head_pdu(pduOut,1,68);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		dataLink.itocn(pduOut,iout,numRow,1);
		iout+=1;
		
		ctocn(pduOut,iout,text1,40);
		iout+=40;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpptot_departm(int opcode, int rep) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Stampa reparti.");
		
		head_pdu(pduOut,2,3);
		iout=4;
		dataLink.itocn(pduOut,iout,opcode,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,rep,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpptot_finanz(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Stampa finanziaria.");
		
		head_pdu(pduOut, 2, 1);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fprowagg(int opcode, int nrow, String text) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Riga aggiuntiva.");
		
		head_pdu(pduOut,1,67);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		dataLink.itocn(pduOut,iout,nrow,1);
		iout+=1;
		ctocn(pduOut,iout,text,40);
		iout+=40;

		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}	

	public boolean fpset_intesta(int num,String descr) {		
		boolean ret=false;
		
		int textlen=0;
		
		if (logLevel >= 4) tracer.debug("Impostazione intestazione " + num + ":" + descr);
		
		head_pdu(pduOut,3,16);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		ctocn(pduOut,iout,descr,27);
		iout+=27;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpset_msgco(int num,String descr) {
		boolean ret=false;
		
		int textlen=0;
		
		if (logLevel >= 4) tracer.debug("Impostazione messaggi cortesia " + num + descr);
		
		head_pdu(pduOut,4,27);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,1);
		iout+=1;
		ctocn(pduOut,iout,descr,34);
		iout+=34;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpset_ope(int num, String descr, String secret, double provv) {
		boolean ret=false;
		
		int textlen=0;
		
		if (logLevel >= 4) tracer.debug("Impostazione operatore " + num + ":" + descr + " " + "****" + "-" + provv);
		
		head_pdu(pduOut,4,13);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		ctocn(pduOut,iout,descr,20);
		iout+=20;
		
		ctocn(pduOut,iout,secret,4);
		iout+=4;
		dataLink.itocn(pduOut,iout,(int)((provv*100)+0.5),4);
		iout+=4;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpset_partk(int nric, int nrows, int nskip, char intest, char deftype)  {
		boolean ret=false;
		
		int textlen=0;
		
		if (logLevel >= 4) tracer.debug("Impostazione parametri ricevuta "+ nric + ":" + nrows +"-" + nskip + " Int: " + intest + "def: " + deftype);
		
		head_pdu(pduOut,4,26);
		iout=4;
		
		dataLink.itocn(pduOut,iout,nric,4);
		iout+=4;
		dataLink.itocn(pduOut,iout,nrows,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,nskip,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,intest,1);
		iout+=1;
		dataLink.itocn(pduOut,iout,deftype,1);
		iout+=1;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpstart_fisc(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Inizio scontrino fiscale.");
		
		head_pdu(pduOut,1,54);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	/**
	 * Inizio sezione non fiscale.
	 */
	public boolean fpstart_nfisc(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Inizio scontrino non fiscale.");
		
		head_pdu(pduOut,1,63);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}

	/**
	 * Termine sezione non fiscale.
	 */
	public boolean fpstop_nfisc(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Fine scontrino non fiscale.");
		
		head_pdu(pduOut,1,65);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}

	/**
	 * Fa scorrere la carta.
	 * 
	 * @param npaper - numero linee di carta scorse
	 */
	public boolean fptearoff(int opcode, int npaper) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Alzo carta.");
		
		head_pdu(pduOut,1,148);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		dataLink.itocn(pduOut,iout,npaper,1);
		iout+=1;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	
	public boolean fpunlock_keyb(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Sblocco tastiera.");
		
		head_pdu(pduOut,1,56);
		
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean fpuse_euro(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Attivazione euro.");
		
		head_pdu(pduOut,3,18);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;		
	}

	public boolean fpvoid_total(int opcode, double amountfisc, double amountnfisc
			, int gg, int mm, int aa, int hh, int mi, int nf) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Annullamento scontrino fiscale.");
		
		head_pdu(pduOut,1,28);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				
				nf=dataLink.cntoi(pduIn,iin-4,4); 	// numero scontrino (?)
				iin-=4;
				mi=dataLink.cntoi(pduIn,iin-2,2);	// minuti
				iin-=2;
				hh=dataLink.cntoi(pduIn,iin-2,2);	// ore
				iin-=2;
				aa=dataLink.cntoi(pduIn,iin-2,2);	// anno
				iin-=2;
				mm=dataLink.cntoi(pduIn,iin-2,2);	// mese
				iin-=2;
				gg=dataLink.cntoi(pduIn,iin-2,2);	// giorno
				iin-=2;
				amountnfisc=dataLink.cntoi(pduIn,iin-9,9)/100;	// totale non fiscale
				iin-=9;
				amountfisc=dataLink.cntoi(pduIn,iin-9,9)/100;	// totale fiscale
			}
		}
		
		return ret;
	}

	
	public boolean getDGFEbydate(int opcode, Date startDate, Date endDate, int type, Object[] dati) {
		String dataS=epsonDate.format(startDate);
		String dataE=epsonDate.format(endDate);
		return getDGFEbydate(opcode, dataS, dataE, type, dati);
	}
	
	public boolean getDGFEbydate(int opcode, String dateStart, String endDate, int type, Object[] dati) {
		boolean 			ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura dati DGFE.");
		
		head_pdu(pduOut,3,101);
		iout=4;
		dataLink.itocn(pduOut,iout,opcode,2);
		iout+=2;
		ctocn(pduOut,iout,dateStart,6);				//data inizio dgfe
		iout+=6;
		ctocn(pduOut,iout,endDate,6);					//data fine dgfe
		iout+=6;
		dataLink.itocn(pduOut,iout,type,1);		//0-estensione breve	1-estensione lunga
		iout+=1;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);

		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				if (getPDUH1(iin,pduIn)==3) {
					int retMsg=getPDUH2(iin,pduIn);
					if (retMsg==101 || retMsg==102) {
						ret=true;
						Arrays.fill(dati,null);
						if (retMsg==101) {
							Date 	datetk = null;
							Integer numtk = null;
							Integer rowtk = null;
							String  texttk = null;
							
							iin-=40;
							texttk=new String(pduIn.array()).substring(iin,iin+40);
							iin-=4;
							rowtk=new Integer(dataLink.cntoi(pduIn,iin,4));
							iin-=4;
							numtk=new Integer(dataLink.cntoi(pduIn,iin,4));
							iin-=6;
							String tmpDate=new String(pduIn.array()).substring(iin,iin+6);
							try {
								datetk=epsonDate.parse(tmpDate);
							} catch (ParseException e) {
								tracer.error("Formato data DGFE errato: "+tmpDate);
							}

							Object[] retValue={datetk,numtk,rowtk,texttk};
							for (int i=0; i<retValue.length; i++){
								dati[i]=retValue[i];
							}
											
						}
					}
					else {
						tracer.debug("Lettura DGFE : H2 ERRATO");
						tracer.debug("H2= " + getPDUH2(iin,pduIn));
					}
				}
				else {
					tracer.debug("Lettura DGFE : H1 ERRATO");
					tracer.debug("H1= " + getPDUH1(iin,pduIn));
				}
			}
		}
		
		return ret;
	}

	public boolean getDGFEstatus(int opcode) {
		boolean ret=false;
		Hashtable tmpHash=new Hashtable();
		
		setOutData(tmpHash);
		
		if (logLevel >= 4) tracer.debug("Lettura stato dgfe");
		
		head_pdu(pduOut,1,77);
		iout=4;
		dataLink.itocn(pduOut,iout,opcode,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);

		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				if (isPDUcode(iin,pduIn,1,74)) {
					String data=getPDUdata(iin,pduIn).substring(2);

					String state=data.substring(0,7);
					String perc =data.substring(1,3);
					String num  =data.substring(3,5);
					switch (state.charAt(0)) {
					case '\0' : tmpHash.put("dgfe_ok",new Boolean(true));
						break;
					case '\u0001' : tmpHash.put("dgfe_nearend",new Boolean(true));
						break;
					case '\u0002' : tmpHash.put("dgfe_empty",new Boolean(true));
						break;
					case '\u0003' : tmpHash.put("dgfe_old",new Boolean(true));
						break;
					case '\u0004' : tmpHash.put("dgfe_other",new Boolean(true));
						break;
					case '\u0005' : tmpHash.put("dgfe_full",new Boolean(true));
						break;
					case '\u0006' : tmpHash.put("dgfe_missing",new Boolean(true));
					}

					tmpHash.put("dgfe_perc",perc);
					tmpHash.put("dgfe_num",num);

				}
			}
		}
		
		return ret;
	}
	
	public String getErrDescr(int errcode) {
	    if (errcode>=0 && errcode<EpsonFPApplDataCostant.errmatrfp.length)
	    	return(EpsonFPApplDataCostant.errmatrfp[errcode]);
	    else
	    	return("");
	}

	public Date getFiscalDate() {
		return fiscalDate;
	}
	
	public boolean getFPdate() {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura data e ora");
		
		head_pdu(pduOut,4,201);
		iout=4;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				SimpleDateFormat jposDate=new SimpleDateFormat("ddMMyyHHmm");
				String dateS=new String(pduIn.array()).substring(iin-10,iin);
				try {
					fiscalDate=jposDate.parse(dateS);
				} catch (ParseException e) {
					fiscalDate=null;
					ret=false;
				}
				ret=(fiscalDate!=null);
			}
		}

		return ret;
	}

	public boolean getFPmatr(int opcode, String matricola) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura matricola.");

		head_pdu(pduOut,3,217);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				matricola=new String(pduIn.array()).substring(iin-10,iin);
			}
		}
		
		return ret;
	}

	public boolean getFPnsf(int opcode)	{
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura numero scontrino");
		
		head_pdu(pduOut,1,70);
		iout=4;
		
		dataLink.itocn(pduOut,iout,opcode,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				if (getPDUH1(iin,pduIn)==1) {
					if (getPDUH2(iin,pduIn)==70) {
						ret=true;
						iin-=1;
						isInTicket = (dataLink.cntoi(pduIn,iin,1) == 0);
						iin-=4;
						numFiscalTicket=dataLink.cntoi(pduIn,iin,4);
					}
					else {
						tracer.debug("Numero scontrino: H2 ERRATO");
						tracer.debug("H2= " + getPDUH2(iin,pduIn));
					}
				}
				else {
					tracer.debug("Numero scontrino: H1 ERRATO");
					tracer.debug("H1= " + getPDUH1(iin,pduIn));
				}
			}
		}
		return ret;
	}	
	
	public boolean getFPnsnf(int opcode) {
		boolean ret = true;
		Object[] retData = new Object[6];

		// Lettura del totale progressivo delle non fiscali
		ret = fpget_totFinGiorn(26, 0, retData);
		
		if (ret) {
			numNFiscalTicket = ((Integer)retData[5]).intValue();
		}
		return ret;
	}

	/**
	 * Returns payment description.
	 * @param	num: Payment number.
	 * @return	Payment description.
	 */
	public String getFPpayment(int num) {
		boolean ret=false;
		String	descr="";
		
		if (logLevel >= 4) tracer.debug("Lettura pagamento " + num);
		
		head_pdu(pduOut,4,253);
		iout=4;
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				iin-=20;
				descr=new String(pduIn.array()).substring(iin,iin+20);
			}
		}

		return descr;
	}	
		
	public boolean getFPrep(int num, String[] descr, double[] p1, double[] p2, double[] p3
			, int[] item, int[] taxcod, double[] limsup, int[] group, int[] sup, String[] um) {
		boolean ret=false;
		
		int textlen=0;
		
		if (logLevel >= 4) tracer.debug("Lettura reparto: " + num);
		
		head_pdu(pduOut,4,202);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				iin-=2;
				um[0]=new String(pduIn.array()).substring(iin,iin+2);
				iin-=2;
				sup[0]=dataLink.cntoi(pduIn,iin,2);
				iin-=2;
				group[0]=dataLink.cntoi(pduIn,iin,2);
				iin-=9;
				limsup[0]=dataLink.cntoi(pduIn,iin,9);
				iin-=2;
				taxcod[0]=dataLink.cntoi(pduIn,iin,2);
				iin-=1;
				item[0]=dataLink.cntoi(pduIn,iin,1);
				iin-=9;
				p3[0]=dataLink.cntoi(pduIn,iin,9);
				iin-=9;
				p2[0]=dataLink.cntoi(pduIn,iin,9);
				iin-=9;
				p1[0]=dataLink.cntoi(pduIn,iin,9);
				iin-=20;
				descr[0]=new String(pduIn.array()).substring(iin,iin+20);
			}
		}
		
		return ret;
	}
	
	public boolean getFPstatus(int opcode) {
		boolean ret=false;
		Hashtable tmpHash=new Hashtable();
		
		if (logLevel >= 4) tracer.debug("Lettura stato stampante");
		
		head_pdu(pduOut,1,74);
		iout=4;
		
		dataLink.itocn(pduOut,iout,opcode,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				if (isPDUcode(iin,pduIn,1,74)) {
					String data=getPDUdata(iin,pduIn).substring(2);
					
					String version=data.substring(0,5);
					String serial=data.substring(5,10);
					String state=data.substring(10,15);
					tmpHash.put("state",state);
					tmpHash.put("mf",version);

					switch (state.charAt(0)) {
						case '0' : tmpHash.put("printer_ok",new Boolean(true));
							break;
						case '2' : tmpHash.put("paper_nearend",new Boolean(true));
							break;
						case '3' : tmpHash.put("printer_offline",new Boolean(true));
					}

					switch (state.charAt(1)) {
						case '0' : tmpHash.put("dgfe_ok",new Boolean(true));
							break;
						case '1' : tmpHash.put("dgfe_nearend",new Boolean(true));
							break;
						case '2' : tmpHash.put("dgfe_empty",new Boolean(true));
							break;
						case '3' : tmpHash.put("dgfe_old",new Boolean(true));
							break;
						case '4' : tmpHash.put("dgfe_other",new Boolean(true));
							break;
						case '5' : tmpHash.put("dgfe_full",new Boolean(true));
					}

					switch (state.charAt(2)) {
						case '0' : tmpHash.put("drawer_open",new Boolean(true));
							break;
						case '1' : tmpHash.put("drawer_close",new Boolean(true));
					}

					switch (state.charAt(3)) {
						case '0' : tmpHash.put("fiscal_open",new Boolean(true));
							break;
						case '1' : tmpHash.put("fiscal_not_fiscal_close",new Boolean(true));
							break;
						case '2' : tmpHash.put("not_fiscal_open",new Boolean(true));
							break;
						case '3' : tmpHash.put("in_payment",new Boolean(true));
							break;
						case '4' : tmpHash.put("error_not_fiscal_close",new Boolean(true));
							break;
						case '5' : tmpHash.put("fiscal_rec_negative",new Boolean(true));
							break;
						case '6' : tmpHash.put("error_not_fiscal_open",new Boolean(true));
					}
					
					setStatusPrinter(tmpHash);
				}
			}
		}
		
		return ret;
	}
	
	public boolean getFPsubTotal(int opcode) {
		boolean ret=false;
		long subf=0;
		long subnf=0;
		long value=0;
		int type=0;
		
		if (logLevel >= 4) tracer.debug("Subtotale.");
		
		head_pdu(pduOut,1,51);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}

	public double getFPtax(int num) {
		boolean ret=false;
		double val=0;
		
		if (logLevel >= 4) tracer.debug("Lettura tassa " + num);
		
		head_pdu(pduOut,4,205);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				val=dataLink.cntoi(pduIn,iin-4,4)/100.0;
			}
		}
		
		return val;
	}	

	public boolean getFPtrailer(int num,String descr) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura operatore " + num);
		
		head_pdu(pduOut,3,216);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				iin-=27;
				descr=new String(pduIn.array()).substring(iin,iin+27);
			}
		}
		
		return ret;
	}	
	
	public boolean getFPtrailerType(int num,int val) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Lettura tiporiga " + num);
		
		head_pdu(pduOut,4,216);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,1);
		iout+=1;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
				val=dataLink.cntoi(pduIn,iin-1,1);
			}
		}
		
		return ret;
	}	
	
	public int getLasterr() {
		return lasterr;
	}

	public int getLogLevel() {
		return logLevel;
	}

	public int getNumFiscalTicket() {
		return numFiscalTicket;
	}

	public int getNumNFiscalTicket() {
		return numNFiscalTicket;
	}

	public Hashtable getOutData() {
		return outData;
	}
	
	protected String getPDUcode(int PDUlen, ByteBuffer PDU) {
		String tmpStr=new String(PDU.array());
		String retValue="";

		if (tmpStr.length()>=4)
			retValue=tmpStr.substring(1,4);

		return retValue;
	}
	
	protected String getPDUdata(int PDUlen, ByteBuffer PDU) {
		String tmpStr=new String(PDU.array());
		String retValue="";

		if (tmpStr.length()>4)
			retValue=tmpStr.substring(4,tmpStr.length());

		return retValue;
	}

	protected String getPDUgroup(int PDUlen, ByteBuffer PDU) {
		String tmpStr=new String(PDU.array());
		String retValue="";

		if (tmpStr.length()>=1)
			retValue=tmpStr.substring(0,1);

		return retValue;
	}

	protected int getPDUH1(int PDUlen, ByteBuffer PDU) {
		int retValue=0;

		if (PDUlen>=1) {
			retValue=dataLink.cntoi(PDU,0,1);
		}
		if (logLevel >= 4) tracer.debug("Sono nel getPDUH1 e RetValue è : "+retValue);
		return (retValue);
	}

	protected int getPDUH2(int PDUlen, ByteBuffer PDU) {
		int retValue=0;

		if (PDUlen>=4) {
			retValue=dataLink.cntoi(PDU,1,3);
		}
		if (logLevel >= 4) tracer.debug("Sono nel getPDUH2 e RetValue è : "+retValue);
		return (retValue);
	}
	public InputStream getStreamIn() {
		return streamIn;
	}

	public OutputStream getStreamOut() {
		return streamOut;
	}

	public long getSubTotal() {
		return subTotal;
	}

	public Tracer getTracer() {
		return tracer;
	}

	protected ByteBuffer head_pdu(ByteBuffer PDU,int h1,int h2){
		PDU.clear();
	    dataLink.itocn(PDU,0,h1,1);
	    dataLink.itocn(PDU,1,h2,3);
	    return PDU;
	}

	public boolean isDayOpened() {
		return false;
	}

	public boolean isInTicket() {
		return isInTicket;
	}

	protected boolean isPDUcode(int PDUlen, ByteBuffer PDU, int type, int code) {
		boolean retValue=false;
		retValue=(Integer.parseInt(getPDUgroup(PDUlen,PDU))==type)
				&&
				(Integer.parseInt(getPDUcode(PDUlen,PDU))==code);
		return retValue;
	}

	protected boolean isPDUerr(int PDUlen, ByteBuffer PDU){
		String tmpStr=new String(PDU.array());
		lasterr=0;
		
		if (tmpStr.substring(0,3).compareTo("ERR")==0) { //Errore
			//seleziona codice errore
			lasterr=Integer.parseInt(tmpStr.substring(5,7));
			if (logLevel >= 1) tracer.debug("appl|ERR||"+lasterr+"|"+EpsonFPApplDataCostant.errmatrfp[lasterr]+"|");
			return true;
		}
		
		return false;  
	}

	/**
	 * Pagamento con carte di credito 
	 */	  
	public boolean payFPcard(int opcode,int cardtype) {
		boolean ret=false;
		if (logLevel >= 4) tracer.debug("Pagamento.");

		head_pdu(pduOut,1,45);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;

		dataLink.itocn(pduOut,iout,cardtype,2);
		iout+=2;

		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				if (getPDUH1(iin,pduIn)==1) {
					if (getPDUH2(iin,pduIn)==45) {
						ret=true;
					}
					else {
						tracer.debug("Pagamento Credito : H2 ERRATO");
						tracer.debug("H2= " + getPDUH2(iin,pduIn));
					}
				}
				else {
					tracer.debug("Pagamento Credito : H1 ERRATO");
					tracer.debug("H1= " + getPDUH1(iin,pduIn));
				}
			}
		}

		return ret;
	}
	 
	public boolean payFPcash(int opcode, int numpay, double amount) {
        
		boolean ret=false;

		if (logLevel >= 4) tracer.debug("Pagamento.");
        
        head_pdu(pduOut,1,69);
        dataLink.itocn(pduOut,4,opcode,2);
        iout=6;
        
        dataLink.itocn(pduOut,iout,numpay,2);
        iout+=2;
        dataLink.itocn(pduOut,iout,(int)((amount*100)+0.5),9);
        iout+=9;
        // tempo di esecuzione atteso allungato per questo comando
		long attesa=dataLink.getExpectedExecutionTime();
		dataLink.setExpectedExecutionTime(attesa+200);
        iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		dataLink.setExpectedExecutionTime(attesa);
		
        if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
    			if (getPDUH1(iin,pduIn)==1) {
    				int retMsg=getPDUH2(iin,pduIn);
    				if (retMsg==183 || retMsg==182) {
    					ret=true;
    					if (retMsg==183)
    						dataLink.sleep(500);
    				}
    				else {
    					tracer.debug("Pagamento Cash(contanti) : H2 ERRATO");
    					tracer.debug("H2= " + getPDUH2(iin,pduIn));
    				}
    			}
    			else {
    				tracer.debug("Pagamento Cash(contanti) : H1 ERRATO");
    				tracer.debug("H1= " + getPDUH1(iin,pduIn));
    			}
        	}
        }
                    
        return ret;               
	}
	
	public boolean payFPcash(int opcode, int numpay, long amount) {
		return payFPcash(opcode, numpay, amount/100.0);
	}
	
	public boolean payFPlight(int opcode, int numpay, double amount,
				 String descr, int align)	 {
		boolean ret=false;

		if (logLevel >= 4) tracer.debug("Pagamento.");

        head_pdu(pduOut,1,84);
        dataLink.itocn(pduOut,4,opcode,2);
        iout=6;
        
        ctocn(pduOut,iout,descr,25);
        iout+=25;
        
        dataLink.itocn(pduOut,iout,(int)((amount*100)+0.5),9);
        iout+=9;
        dataLink.itocn(pduOut,iout,0,1);
        iout+=1;
        dataLink.itocn(pduOut,iout,3,2);
        iout+=2;
        dataLink.itocn(pduOut,iout,align,1);
        iout+=1;

        // tempo di esecuzione atteso allungato per questo comando
		long attesa=dataLink.getExpectedExecutionTime();
		dataLink.setExpectedExecutionTime(attesa+200);
        iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		dataLink.setExpectedExecutionTime(attesa);
		
        if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
    			if (getPDUH1(iin,pduIn)==1) {
    				int retMsg=getPDUH2(iin,pduIn);
    				if (retMsg==84) {
    					ret=true;
    					dataLink.sleep(500);
    				}
    				else {
    					tracer.debug("Pagamento Cash(contanti) : H2 ERRATO");
    					tracer.debug("H2= " + getPDUH2(iin,pduIn));
    				}
    			}
    			else {
    				tracer.debug("Pagamento Cash(contanti) : H1 ERRATO");
    				tracer.debug("H1= " + getPDUH1(iin,pduIn));
    			}
        	}
        }
                    
        return ret;               
	}
	
	public boolean payFPlight(int opcode, int numpay, long amount,
			 String descr, int align) {
		return payFPlight(opcode, numpay, amount/100.0,descr,align);
	}
	
	public boolean payFPcredit(int opcode) {
		if (logLevel >= 4) tracer.debug("Pagamento credito.");
		return payFPcard(opcode,0);
	}

	public boolean payFPcredit(int opcode, double amount) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Recupero credito.");
		
		head_pdu(pduOut,1,30);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		dataLink.itocn(pduOut,iout,(int)((amount*100)+0.5),9);
		iout+=9;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) ret=true;
		}
		
		return ret;
	}	
	
	public boolean printDGFEbydate(int opcode, Date startDate, Date endDate) {
		boolean ret=false;
		String dataS=epsonDate.format(startDate);
		String dataE=epsonDate.format(endDate);
		return printDGFEbydate(opcode, dataS, dataE);
	}

	public boolean printDGFEbydate(int opcode, int gg1, int mm1, int aa1,
					int gg2, int mm2, int aa2){
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Stampa dati DGFE");

		head_pdu(pduOut,3,99);
		iout=4;
		
		dataLink.itocn(pduOut,iout,opcode,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,gg1,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,mm1,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,aa1,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,gg2,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,mm2,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,aa2,2);
		iout+=2;
		
		long attesa=dataLink.getExpectedExecutionTime();
		dataLink.setExpectedExecutionTime(120000);
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		dataLink.setExpectedExecutionTime(attesa);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}

	private boolean printDGFEbydate(int opcode, String dateStart, String endDate){
		boolean 			ret=false;
		
		if (logLevel >= 4) tracer.debug("Stampa dati DGFE.");
		
		head_pdu(pduOut,3,99);
		iout=4;
		dataLink.itocn(pduOut,iout,opcode,2);
		iout+=2;
		ctocn(pduOut,iout,dateStart,6);	// data inizio dgfe
		iout+=6;
		ctocn(pduOut,iout,endDate,6);	// data fine dgfe
		iout+=6;
		
		long attesa=dataLink.getExpectedExecutionTime();
		dataLink.setExpectedExecutionTime(120000);
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		dataLink.setExpectedExecutionTime(attesa);

		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean printFPallmem(int opcode,int gg,int mm,int aa,int hh,int mi,int nf) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Stampa integrale DGFE");
		
		head_pdu(pduOut,3,15);
		iout=4;
		
		dataLink.itocn(pduOut,iout,opcode,2);
		iout+=2;

		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			
				nf=dataLink.cntoi(pduIn,iin-4,4);	// numero scontrino (?)
				iin-=4;
				mi=dataLink.cntoi(pduIn,iin-2,2);	// minuti
				iin-=2;
				hh=dataLink.cntoi(pduIn,iin-2,2);	// ore
				iin-=2;
				aa=dataLink.cntoi(pduIn,iin-2,2);	// anno
				iin-=2;
				mm=dataLink.cntoi(pduIn,iin-2,2);	// mese
				iin-=2;
				gg=dataLink.cntoi(pduIn,iin-2,2);	// giorno
				iin-=2;
			}
		}
		
		return ret;
	}
	
	public boolean printFPbarcode(int opcode, int pos, int w, int lun, int hri, int hri_f, int type, String barcode) {
		boolean ret=false;
		
		head_pdu(pduOut,1,75);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;

		dataLink.itocn(pduOut,iout,pos,3);
		iout+=3;
		dataLink.itocn(pduOut,iout,w,1);
		iout+=1;
		dataLink.itocn(pduOut,iout,lun,3);
		iout+=3;
		dataLink.itocn(pduOut,iout,hri,1);
		iout+=1;
		dataLink.itocn(pduOut,iout,hri_f,1);
		iout+=1;
		dataLink.itocn(pduOut,iout,0,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,type,2);
		iout+=2;

		if (barcode.length()!=0) {
			if (logLevel >= 4) tracer.debug("Stampa Barcode: "+barcode);
			ctocn(pduOut,iout,barcode,barcode.length());
			iout+=barcode.length();

			iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);

			if(iin != 0) {
				if (isPDUerr(iin,pduIn) == false) {
					ret=true;
				}
			}
		}
		
		return ret;
	}
	
	public boolean printFPbarcode(int opcode, int type, String barcode) {
		boolean ret=false;
		
		head_pdu(pduOut,1,71);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;

		dataLink.itocn(pduOut,iout,type,1);
		iout+=1;
		
		if (barcode.length()!=0) {
			if (logLevel >= 4) tracer.debug("Stampa Barcode: "+barcode);
			ctocn(pduOut,iout,barcode,barcode.length());
			iout+=barcode.length();

			iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
			
			if(iin != 0) {
				if (isPDUerr(iin,pduIn) == false) {
					ret=true;
				}
			}
		}
		
		return ret;
	}
	
	public boolean printFPsubtotal(int opcode,int req) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Subtotale.");
		
		head_pdu(pduOut,1,86);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;

		dataLink.itocn(pduOut,iout,req,1);
		iout+=1;

		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				int tipo=0;
				ret=true;
				iin-=1;
				tipo=dataLink.cntoi(pduIn,iin,1); 	//Subtotale
				iin-=9;								//Dato
				long value=dataLink.cntoi(pduIn,iin,9);	//Totale
				switch (tipo) {
					case 1 :
						setSubTotal(value);
						break;
					default :
				}
			}
		}
		
		return ret;
	}
	

	public boolean printFPtextNF(int opcode, int fonttype, String descr) {
		boolean ret=false;
		
		head_pdu(pduOut,1,64);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;

		dataLink.itocn(pduOut,iout,fonttype,1);
		iout+=1;

		if (descr.length()!=0) {
			if (logLevel >= 4) tracer.debug("Riga non fiscale: "+descr);
	
			ctocn(pduOut,iout,descr,40);
			iout+=40;
	
			iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
	
			if(iin != 0) {
				if (isPDUerr(iin,pduIn) == false) {
					ret=true;
				}
			}
		}
		
		return ret;
	}

	protected boolean readDGFE(	int opcode
						, Date startDate, int startTk
						, Date endDate, int endTk
						, Vector[] retData) {

		int reqType=0;
		boolean ret = true;
		int countRow=0;
		Object[] jnrRow=new Object[4];
		Vector jrnDate= new Vector();
		Vector jrnTick= new Vector();
		Vector jrnRowN= new Vector();
		Vector jrnText= new Vector();

		// primo ciclo necessario per la getDGFEbydate
		reqType=0; // 0=bydate 
		do {
			// azzero array lettura 
			java.util.Arrays.fill(jnrRow,null);
			if (readDGFEbydate(opcode, startDate, endDate, reqType+1, 0, 1, jnrRow)) {
				if (jnrRow[0] != null) {
					jrnDate.add(jnrRow[0]);
					jrnTick.add(jnrRow[1]);
					jrnRowN.add(jnrRow[2]);
					jrnText.add(jnrRow[3]);
					// dopo la prima imposta il tipo di ricerca (1=nexttick)
					reqType=1; 
					countRow++;
				}
			} else {
				if (logLevel >= 1) 
					tracer.debug("Ciclo di lettura DGFE interrotto alla riga "+countRow);
				ret = false;
			}
			if (countRow%100 ==0) { //ogni 100 righe registra l'avanzamento e attende
				tracer.info("Ciclo di lettura DGFE: riga "+countRow);
				dataLink.sleep(100);
			}
		} while ( jnrRow[0] != null );
		
        Vector[] tmpData={jrnDate,jrnTick,jrnRowN,jrnText};
        for (int i=0;i<tmpData.length;i++) {
        		retData[i]=tmpData[i];
        }
        
		return ret;
	}

public boolean readDGFEbydate(	int opcode
					, Date startDate, Date endDate
					, int opType, int tkType, int type
					, Object[] dati) {
     
	String dataS=epsonDate.format(startDate);
	String dataE=epsonDate.format(endDate);
	return readDGFEbydate(opcode, dataS, dataE, opType, tkType, type, dati);
}
  
	public boolean readDGFEbydate(	int opcode
					, String dateStart, String endDate
					, int opType, int tkType, int type
					, Object[] dati) {
	       
		boolean 			ret=false;
	       
		if (logLevel >= 64) tracer.debug("Lettura dati DGFE.");
	       
		head_pdu(pduOut,3,103);
		iout=4;
		dataLink.itocn(pduOut,iout, opcode	,2);					// Opcode
		iout+=2;
		dataLink.itocn(pduOut,iout, opType	,1);					// Type opcode 1:first 0:last 2:next
		iout+=1;
		dataLink.itocn(pduOut,iout, tkType	,1);					// Cod. Type of record 0:all other-sold tk (Non usati)
		iout+=1;
		ctocn(pduOut,iout,dateStart,6);								// data inizio dgfe
		iout+=6;
		ctocn(pduOut,iout,endDate,6);									// data fine dgfe
		iout+=6;
		dataLink.itocn(pduOut,iout,type,1);						// 0-estensione breve	1-estensione lunga
		iout+=1;
	       
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);

		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				if (getPDUH1(iin,pduIn)==3) {
					int retMsg=getPDUH2(iin,pduIn);
					// 103: estensione lunga 102: estensione breve
					if (retMsg==103 || retMsg==102) {
						ret=true;
						Arrays.fill(dati,null);
						if (retMsg==103) {
							Date 	datetk = null;
							Integer numtk = null;
							Integer rowtk = null;
							String  texttk = null;
	
							iin-=40;
							texttk=new String(pduIn.array()).substring(iin,iin+40);
							iin-=4;
							rowtk=new Integer(dataLink.cntoi(pduIn,iin,4));
							iin-=4;
							numtk=new Integer(dataLink.cntoi(pduIn,iin,4));
							iin-=6;
							String tmpDate=new String(pduIn.array()).substring(iin,iin+6);
							try {
								datetk=epsonDate.parse(tmpDate);
							} catch (ParseException e) {
								tracer.error("Formato data DGFE errato: "+tmpDate);
							}

							Object[] retValue={datetk,numtk,rowtk,texttk};
							for (int i=0; i<retValue.length; i++){
								dati[i]=retValue[i];
							}
						}
					}
					else {
						tracer.debug("Lettura DGFE : H2 ERRATO");
						tracer.debug("H2= " + getPDUH2(iin,pduIn));
					}
				}
				else {
					tracer.debug("Lettura DGFE : H1 ERRATO");
					tracer.debug("H1= " + getPDUH1(iin,pduIn));
				}
			}
		}
       
		return ret;
	}
  
	
	public boolean reprintFPlast(int opcode) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Ristampa.");
		
		head_pdu(pduOut,1,47);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean returnFPrep(int opcode, String PLUcode, String descr, 
                        int pricetype, double price, 
                        int qta, int rep) { 
		boolean ret=false;
		
		head_pdu(pduOut,1,10);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;

		if (descr.length()!=0) {
			if (logLevel >= 4) tracer.debug("Reso reparto: "+descr);

			ctocn(pduOut,iout,PLUcode,40);
			iout+=40;
			ctocn(pduOut,iout,descr,20);
			iout+=20;
	
			dataLink.itocn(pduOut,iout,qta*1000,7);
			iout+=7;
			dataLink.itocn(pduOut,iout,pricetype,1);
			iout+=1;
			dataLink.itocn(pduOut,iout,(int)((price*100)+0.5),9);
			iout+=9;
			dataLink.itocn(pduOut,iout,rep,2);
			iout+=2;

			iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
	
			if(iin != 0) {
				if (isPDUerr(iin,pduIn) == false) {
					if (getPDUH1(iin,pduIn)==1) {
						if (getPDUH2(iin,pduIn)==10) {
							ret=true;
						}
						else {
							tracer.debug("Reso più pezzi : H2 ERRATO");
							tracer.debug("H2= " + getPDUH2(iin,pduIn));
						}
					}
					else {
						tracer.debug("Reso più pezzi : H1 ERRATO");
						tracer.debug("H1= " + getPDUH1(iin,pduIn));
					}
				}
			}
		}
		
		return ret;			
	}

	public boolean returnFPrep(int opcode, String PLUcode, String descr, 
			int pricetype, long price, 
			int qta, int rep) { 
		return returnFPrep(opcode, PLUcode, descr,pricetype, price/100.0, qta, rep);
	}
	
	public boolean returnFPrepUni(int opcode, String PLUcode, String descr, 
            int pricetype, double price, int rep) { 

		boolean ret=false;

		head_pdu(pduOut,1,9);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;

		if (descr.length()!=0) {
			if (logLevel >= 4) tracer.debug("Reso reparto: "+descr);

			ctocn(pduOut,iout,PLUcode,40);
			iout+=40;
			ctocn(pduOut,iout,descr,20);
			iout+=20;

			dataLink.itocn(pduOut,iout,1000,7);
			iout+=7;
			dataLink.itocn(pduOut,iout,pricetype,1);
			iout+=1;
			dataLink.itocn(pduOut,iout,(int)((price*100)+0.5),9);
			iout+=9;
			dataLink.itocn(pduOut,iout,rep,2);
			iout+=2;

			iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);

			if(iin != 0) {
				if (isPDUerr(iin,pduIn) == false) {
					if (getPDUH1(iin,pduIn)==1) {
						if (getPDUH2(iin,pduIn)==9) {
							ret=true;
						}
						else {
							tracer.debug("Reso unitario : H2 ERRATO");
							tracer.debug("H2= " + getPDUH2(iin,pduIn));
						}
					}
					else {
						tracer.debug("Reso unitario : H1 ERRATO");
						tracer.debug("H1= " + getPDUH1(iin,pduIn));
					}
				}
			}
		}

		return ret;				
	}
	
	public boolean returnFPrepUni(int opcode, String PLUcode, String descr, 
            int pricetype, long price, int rep) { 
		return returnFPrepUni(opcode, PLUcode, descr,pricetype, price/100.0,rep);
	}

	public boolean sellFPlight(int opcode, int align,
						 String descr, double price,
						 double qta, int rep) {

		boolean ret=false;
  
  		head_pdu(pduOut,1,80);
  		dataLink.itocn(pduOut,4,opcode,2);
  		iout=6;
  
		if (descr.length()!=0) {
			if (logLevel >= 4) tracer.debug("Vendita Light: "+descr);

			ctocn(pduOut,iout,descr,25);
			iout+=25;
	  
			dataLink.itocn(pduOut,iout,(int)((qta*1000)+0.5),7);
			iout+=7;
			dataLink.itocn(pduOut,iout,(int)((price*100)+0.5),9);
			iout+=9;
			dataLink.itocn(pduOut,iout,rep,2);
			iout+=2;
			dataLink.itocn(pduOut,iout,align,1);
			iout+=1;
			
		
			iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
	
			if(iin != 0) {
				if (isPDUerr(iin,pduIn) == false) {
					ret=true;
				}
			}
  		}
  	
		return ret;
	}
	
	public boolean sellFPrep(int opcode, String PLUcode, String descr, 
						int pricetype, double price, 
						int qta, int rep) { 
		return sellFPrep(opcode, PLUcode, descr, pricetype, Math.round(price*100.0), qta, rep);
	}
	
	public boolean sellFPrep(int opcode, String PLUcode, String descr, 
			int pricetype, long price, 
			int qta, int rep) { 
		
		boolean ret=false;

  		head_pdu(pduOut,1,4);
  		dataLink.itocn(pduOut,4,opcode,2);
  		iout=6;
  
		if (descr.length()!=0) {
			if (logLevel >= 4) tracer.debug("Vendita reparto: "+descr);

			ctocn(pduOut,iout,PLUcode,40);
			iout+=40;
			ctocn(pduOut,iout,descr,20);
			iout+=20;
	
			dataLink.itocn(pduOut,iout,qta*1000,7);
			iout+=7;
			dataLink.itocn(pduOut,iout,pricetype,1);
			iout+=1;
			dataLink.itocn(pduOut,iout,price, 9);
			iout+=9;
			dataLink.itocn(pduOut,iout,rep,2);
			iout+=2;
		
			iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
	
			if(iin != 0) {
				if (isPDUerr(iin,pduIn) == false) {
					if (getPDUH1(iin,pduIn)==1) {
						if (getPDUH2(iin,pduIn)==4) {
							ret=true;
						}
						else {
							tracer.debug("Vendita : H2 ERRATO");
							tracer.debug("H2= " + getPDUH2(iin,pduIn));
						}
					}
					else {
						tracer.debug("Vendita : H1 ERRATO");
						tracer.debug("H1= " + getPDUH1(iin,pduIn));
					}
				}
			}
  		}
  	
		return ret;
	}
	
	public boolean sellFPrepUni(int opcode, String PLUcode, String descr, 
				int pricetype, double price, int rep)	{

  		return sellFPrepUni(opcode, PLUcode, descr, pricetype, Math.round(price*100.0), rep);
	}
	
	public boolean sellFPrepUni(int opcode, String PLUcode, String descr, 
				int pricetype, long price, int rep)	{
  
		boolean ret=false;
  
  		head_pdu(pduOut,1,3);
  		dataLink.itocn(pduOut,4,opcode,2);
  		iout=6;
  
		if (descr.length()!=0) {
			if (logLevel >= 4) tracer.error("Vendita reparto: "+descr);

			ctocn(pduOut,iout,PLUcode,40);
			iout+=40;
			ctocn(pduOut,iout,descr,20);
			iout+=20;
	
			dataLink.itocn(pduOut,iout,1000,7);
			iout+=7;
			dataLink.itocn(pduOut,iout,pricetype,1);
			iout+=1;
			dataLink.itocn(pduOut,iout,price, 9);
			iout+=9;
			dataLink.itocn(pduOut,iout,rep,2);
			iout+=2;

			iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
	
			if(iin != 0) {
				if (isPDUerr(iin,pduIn) == false) {
					if (getPDUH1(iin,pduIn)==1) {
						if (getPDUH2(iin,pduIn)==3) {
							ret=true;
						}
						else {
							tracer.debug("Vendita Unitaria : H2 ERRATO");
							tracer.debug("H2= " + getPDUH2(iin,pduIn));
						}
					}
					else {
						tracer.debug("Vendita  Unitaria : H1 ERRATO");
						tracer.debug("H1= " + getPDUH1(iin,pduIn));
					}
				}
			}
  		}
  	
		return ret;
	}

	public boolean setFPdate(Date newDate) {
		boolean ret=false;
		SimpleDateFormat jposDate = new SimpleDateFormat("ddMMyyHHmm");
		String dateS=null;

		if (logLevel >= 4) tracer.debug("Imposta data ora: " + newDate);
		
		head_pdu(pduOut,4,1);
		iout=4;
		
		dateS = jposDate.format(newDate);
		ctocn(pduOut, iout, dateS);
		iout+=dateS.length();
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
			   ret=true;
			}
		}
		
		return ret;
	}	
	
	public boolean setFPpayment(int num, String descr) {
		boolean ret=false;
		
		int textlen=0;
		
		if (logLevel >= 4) tracer.debug("Impostazione pagamento " + num + ":" + descr);
		
		head_pdu(pduOut,4,53);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		ctocn(pduOut,iout,descr,20);
		iout+=20;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}
	
	public boolean setFPrep(int num,String descr,double p1,double p2,double p3,int item
				,int taxcod,double limsup,int group,int sup,String um) {
		boolean ret=false;
		int textlen=0;
		
		if (logLevel >= 4) tracer.debug("Impostazione reparto: "+num+"-"+descr+"->"+taxcod);
		
		head_pdu(pduOut,4,2);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		ctocn(pduOut,iout,descr,20);
		iout+=20;
		dataLink.itocn(pduOut,iout,(int)((p1*1000)+0.5),9);
		iout+=9;
		dataLink.itocn(pduOut,iout,(int)((p2*1000)+0.5),9);
		iout+=9;
		dataLink.itocn(pduOut,iout,(int)((p3*1000)+0.5),9);
		iout+=9;
		dataLink.itocn(pduOut,iout,item,1);
		iout+=1;
		dataLink.itocn(pduOut,iout,taxcod,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,(int)((limsup*1000)+0.5),9);
		iout+=9;
		dataLink.itocn(pduOut,iout,group,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,sup,2);
		iout+=2;
		ctocn(pduOut,iout,um,2);
		iout+=2;
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}	
	
	public boolean setFProwtype(int num, int val) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Impostazione tiporiga " + num + "=" + val);
		
		head_pdu(pduOut,4,16);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,1);
		iout+=1;
		dataLink.itocn(pduOut,iout,val,1);
		iout+=1;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}	
	
	public boolean setFPtax(int num,double val)	{
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Impostazione tassa " + num + "=" + val);
		
		head_pdu(pduOut,4,5);
		iout=4;
		
		dataLink.itocn(pduOut,iout,num,2);
		iout+=2;
		dataLink.itocn(pduOut,iout,(int)((val*100)+0.5),4);
		iout+=4;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				ret=true;
			}
		}
		
		return ret;
	}	

	public void setLogLevel(int i) {
		logLevel = i;
		dataLink.setLogLevel(i);
	}
	
	protected void setOutData(Hashtable hashtable) {
		outData = hashtable;
	}

	protected void setStatusPrinter(Hashtable hashtable) {
		statusData = hashtable;
	}
	
	protected Hashtable getStatusPrinter() {
		return statusData;
	}
	
	public void setStreamIn(InputStream stream) {
		streamIn = stream;
		dataLink.setStreamIn(stream);
	}

	public void setStreamOut(OutputStream stream) {
		streamOut = stream;
		dataLink.setStreamOut(stream);
	}

	private void setSubTotal(long l) {
		subTotal = l;
	}

	public void setTracer(Tracer ptracer) {
		tracer = ptracer;
		dataLink.setTracer(ptracer);
	}
	
	public boolean visorFPshow(int opcode, int ndisplay,String text, int curs) {
		boolean ret=false;
		
		if (logLevel >= 4) tracer.debug("Mostra Visore."+"in Fpshow");
		
		head_pdu(pduOut,1,62);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;

		dataLink.itocn(pduOut,iout,ndisplay,1);
		iout+=1;

		ctocn(pduOut,iout,text,40);
		iout+=40;

		dataLink.itocn(pduOut,iout,curs,2);
		iout+=2;

		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);

		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				if (getPDUH1(iin,pduIn)==1) {
					if (getPDUH2(iin,pduIn)==62) {
						ret=true;
					}
					else {
						tracer.debug("Visualizzazione Visore : H2 ERRATO");
						tracer.debug("H2= " + getPDUH2(iin,pduIn));
					}
				}
				else {
					tracer.debug("Visualizzazione Visore : H1 ERRATO");
					tracer.debug("H1= " + getPDUH1(iin,pduIn));
				}
			}
		}
		if (!ret) { // Comunicazione col Visore fallita
			tracer.debug("Comunicazione Visore Non Riuscita.Annullo");
			ret=fpvoid_total(1,0.0,0.0,0,0,0,0,0,0);
		}
  	return ret;	
 } 	
	public boolean visorFPshow(int opcode,int ndisplay, String text1,String text2,int curs) {
		boolean		ret=false;
		
		if (logLevel >= 4) tracer.debug("Mostra Visore.");
		
		head_pdu(pduOut,1,62);
		dataLink.itocn(pduOut,4,opcode,2);
		iout=6;
		
		dataLink.itocn(pduOut,iout,ndisplay,1);
		iout+=1;
		
		ctocn(pduOut,iout,text1,20);
		iout+=20;
		ctocn(pduOut,iout,text2,20);
		iout+=20;
		
		dataLink.itocn(pduOut,iout,curs,2);
		iout+=2;
		
		iin=dataLink.dlPDUsend(iout,pduOut,256,pduIn);
		
		if(iin != 0) {
			if (isPDUerr(iin,pduIn) == false) {
				if (getPDUH1(iin,pduIn)==1) {
					if (getPDUH2(iin,pduIn)==62) ret=true;
					else {
						tracer.debug("Sconto : H2 ERRATO");
						tracer.debug("H2= " + getPDUH2(iin,pduIn));
					}
				}
				else {
					tracer.debug("Sconto : H1 ERRATO");
					tracer.debug("H1= " + getPDUH1(iin,pduIn));
				}
			}
		}
		
		return ret;
	}
	
}
