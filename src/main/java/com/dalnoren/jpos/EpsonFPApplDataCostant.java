/*
 * Shared integer and string constants for the fiscal-printer protocol, kept in an interface so a
 * class that implements it can use the names unqualified; every field is implicitly public, static
 * and final. The values fall into separate code spaces, and the same number recurs across groups
 * (1 is DATAGROUP1, TFINDAY, CLFISC, PRDATE and JOURNAL), so a value can only be read against the
 * group it came from. The text table at the end is indexed by the constants from JOURNAL to
 * NOTDATA.
 */
package com.dalnoren.jpos;

public interface EpsonFPApplDataCostant {

	public static final int DATAGROUP1 = 1;
	public static final int DATAGROUP2 = 2;
	public static final int DATAGROUP3 = 3;
	public static final int DATAGROUP4 = 4;
	public static final int ADDGET = 200;

	/**
	 * The V, R and S stems each come as three consecutive values, the plain name then INT then
	 * DEC, so VREP=3 is followed by VREPINT=4 and VREPDEC=5; the run has no gaps from 3 to 26.
	 */
	public static final int VREP  = 3;
	public static final int VREPINT  = 4;
	public static final int VREPDEC  = 5;
	public static final int VPRO  = 6;
	public static final int VPROINT  = 7;
	public static final int VPRODEC  = 8;
	public static final int RREP = 9;
	public static final int RREPINT = 10;
	public static final int RREPDEC = 11;
	public static final int RPRO = 12;
	public static final int RPROINT = 13;
	public static final int RPRODEC = 14;
	public static final int SREP = 15;
	public static final int SREPINT = 16;
	public static final int SREPDEC = 17;
	public static final int SPRO = 18;
	public static final int SPROINT = 19;
	public static final int SPRODEC = 20;
	public static final int REPABB = 21;
	public static final int REPPP = 22;
	public static final int REPPM = 23;
	public static final int SUBABB = 24;
	public static final int SUBPP =25;
	public static final int SUBPM = 26;

	/**
	 * Values here are unordered and some coincide with constants in other groups, e.g. OPEN and
	 * GETTGIO are both 50 and PAYLIGT and RETPAYLIGHTCLOSE both 84, so a switch mixing these
	 * groups would get duplicate case labels and not compile.
	 */
	public static final int SUBT = 51;
	public static final int CASHDES = 69;
	public static final int CASHCRE = 30;
	public static final int PAYCRED = 45;
	public static final int TKSTART = 54;
	/**
	 * FSTOP is defined as TKSTART, so both names always hold the same value and changing TKSTART
	 * moves FSTOP too.
	 */
	public static final int FSTOP = TKSTART;
	public static final int NFSTART = 63;
	public static final int NFSTOP = 65;
	public static final int PRINTNF = 64;
	public static final int CORR  = 27;
	public static final int VOID  = 28;
	public static final int RIST  = 47;
	public static final int NONC  = 48;
	public static final int PINT  = 49;
	public static final int PROMO  = 58;
	public static final int DESCRAGG  = 66;
	public static final int OTROW  = 67;
	public static final int PROMOAGG  = 68;
	public static final int ALZOC  = 148;
	public static final int GETF  = 70;
	public static final int PBARC  = 71;
	public static final int PBARC2  = 75;
	public static final int GSTAT  = 74;
	public static final int VLIGT  = 80;
	public static final int PRINTSUBT  = 86;
	public static final int SDGFE  = 77;
	public static final int ABBLIGT  = 83;
	public static final int PAYLIGT  = 84;
	public static final int OPEN  = 50;
	public static final int KBLK  = 55;
	public static final int KBUNLK  = 56;
	public static final int VISOR = 62;

	public static final int TFINDAY  = 1;
	public static final int TREPDAY  = 3;
	public static final int GETTGIO  = 50;
	public static final int GETTPER  = 51;

	public static final int CLFISC  = 1;
	public static final int CLFIND  = 2;
	public static final int STPROG = 12;
	public static final int STDATE = 13;
	public static final int STMEMF = 15;
	public static final int PRROW = 16;
	public static final int PREURO = 18 ;
	public static final int GETMAT = 217;
	

	public static final int  PDGFEDA = 99;
	public static final int  GDGFEDA= 101;
	public static final int  GDGFEDANEW = 103;
	/**
	 * The PR values restart at 1 with gaps and overlap other groups, e.g. PRREP and DATAGROUP2 are
	 * both 2.
	 */
	public static final int  PRDATE= 1;
	public static final int  PRREP= 2;
	public static final int  PRTAX= 5;
	public static final int  PRVAL= 6;
	public static final int  PROPE= 13;
	public static final int  PRCONF= 15;
	public static final int  PRINT= 16;
	public static final int  PRPARTK= 26;
	public static final int  PRMSGC= 27;
	public static final int  PRDESPAY= 53;
	
		
				/**
				 * JOURNAL to NOTDATA run 1, 2, 3, then 7 to 31 without gaps; each value is the
				 * index of its text in errmatrfp, so SLIPERR 7 gives "Slip damaged" and NOTDATA 31
				 * gives "PC does not have data".
				 */
				public static final int JOURNAL = 1;
				public static final int PAPER = 2;
				public static final int OFFLINE = 3;
				public static final int SLIPERR = 7;
				public static final int KEYERR = 8;
				public static final int DATEINF = 9;
				public static final int DATEERR = 10;
				public static final int SEQERR = 11;
				public static final int DATANUL = 12;
				public static final int VALERR = 13;
				public static final int MATPROG = 14;
				public static final int EXISTS = 15;
				public static final int NOTPREV = 16;
				public static final int NOTNOW = 17;
				public static final int NOTPOSS = 18;
				public static final int STRERR = 19;
				public static final int VALSUP = 20;
				public static final int LIMSUP = 21;
				public static final int NOTPROG = 22;
				public static final int CLOSETK = 23;
				public static final int CLOSEPA = 24;
				public static final int NOTOP = 25;
				public static final int CASHINF = 26;
				public static final int PROGSUP = 27;
				public static final int NOTPC = 28;
				public static final int NOTMOD = 29;
				public static final int CHECKRR = 30;
				public static final int NOTDATA = 31;
				public static  final int RETPAYCLOSE=183;
				public static  final int RETPAYLIGHTCLOSE=84;
				public static  final int RETPAYNCLOSE=182;
				public static final int DGFEDATAEND=102;
				public static final int H1LEN = 1;
				public static final int H2LEN = 3;
				public static final int HERRLEN = 3;
				public static final int QTALEN = 7;
				public static final int REPLEN = 2;
				public static final int TAXLEN = 2;
				/**
				 * QTADIV and PRICEDIV are 1000 and 100, so dividing an integer by them moves it
				 * three or two decimal places: 1250 over PRICEDIV is 12.50.
				 */
				public static final int QTADIV = 1000;
				public static final int PRICEDIV = 100;
				public static final int PRICELEN = 9;
				public static final int ERRCODELEN = 2;
				public static final int OPCODELEN = 2;
				public static final int VISORROWLEN = 20;
				public static final int PROMOROWLEN = 40;
				public static final int FPAMOUNTLEN = 9;
				public static final int TKTYPEALL = 0;
				public static final int TKTYPEFIS = 1;
				public static final int TKTYPENON = 2;
				public static final int TKTYPETIT = 3;
				/**
				 * Same size as the 256-byte frame buffers and BUFFER_LEN of the data-link layer.
				 */
				public static final int PDULEN = 256;

				/**
				 * Holds 32 texts at indices 0 to 31, so any other index throws
				 * ArrayIndexOutOfBoundsException; index 0 is "OK", and 4, 5 and 6, which no
				 * constant above names, read "Unknown error".
				 */
				public static final String errmatrfp[] = {
						"OK",
							"Change DGFE",
							"Paper end",
							"Printer offline",
							"Unknown error",
							"Unknown error",
							"Unknown error",
							"Slip damaged",
							"Wrong key pressed?",
							"Date less than last",
							"Wrong date",
							"Code sequence error",
							"Wrong data",
							"Wrong value",
							"Error in matr code",
							"Already exists",
							"Not allowed",
							"Impossible now",
							"Impossible",
							"Wrong text",
							"Overflow!",
							"Over limit",
							"Not programmed",
							"Need to close receipt",
							"Need to close payment",
							"Wrong operator",
							"Wrong cash",
							"Over program",
							"PC not connected",
							"Wrong modulus",
							"Wrong checksum",
							"PC does not have data" };
}
