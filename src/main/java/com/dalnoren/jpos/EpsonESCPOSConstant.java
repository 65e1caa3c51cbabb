package com.dalnoren.jpos;

/* comandi di controllo suterminali epson */
public interface EpsonESCPOSConstant
{

/* Offsets per la codifica degli errori di stampa */
public static final int OFFLINEBIT = 8;         /*0x08 off-line*/
public static final int COVERBIT = 4;           /*0x04 cover aperto */
/**
 * MANFEEDBIT, OFFLINEBIT and CUTTERBIT share 0x08. Which meaning applies depends on which status
 * byte is tested.
 */
public static final int MANFEEDBIT = 8;         /*0x08 manual cut*/
public static final int PAPERENDBIT = 32;       /*0x20 paper end*/
public static final int ERRORBIT = 64;          /*0x40 errore*/
public static final int CUTTERBIT = 8;          /*0x08 no cut */
public static final int NORECERRBIT = 32;       /*0x20*/
public static final int RECERRBIT = 64;         /*0x40*/
/**
 * NEARENDBIT and NOPAPERBIT are two-bit masks (0x0c = 0x04|0x08, 0x60 = 0x20|0x40). A !=0 test is
 * true when either bit is set.
 */
public static final int NEARENDBIT = 12;        /*0x0c near end*/
public static final int NOPAPERBIT = 96;    /*0x60 no paper*/

/* ================================================================
 *              Stampanti e display EPSON compatibili
 * ================================================================*/

public static final byte SEOT = (byte)0x04;		/* fine trasmissione ([Ctrl]+[D]) */
public static final byte SENQ = (byte)0x05;		/* richiesta di stato ([Ctrl]+[E]) */
public static final byte SBS=  (byte)0x08;		/* BackSpace ([Ctrl]+[H]) */
public static final byte SHT = (byte)0x09;		/* tabulazione ([Ctrl]+[I]) */
public static final byte SLF = (byte)0x0a;		/* salto a linea nuova ([Ctrl]+[J]) */
public static final byte SHOME = (byte)0x0b;		/* cursore a casa ([Ctrl]+[K]) */
public static final byte SCLR = (byte)0x0c;		/* cancella lo schermo ([Ctrl]+[L]) */

/**
 * Prefix of the status queries and the CLEARRES and UNCLEARRES commands below.
 */
public static final byte SDLE = (byte)0x10;		/* equivale a DLE ([Ctrl]+[P]) */
public static final byte SCAN = (byte)0x18;		/* cancella una linea ([Ctrl]+[X]) */

public static final byte SESC = (byte)0x1b;		/* equivale ad ESC */
public static final byte SFS =	(byte)0x1c;		/* equivale a FS */
public static final byte SGS =	(byte)0x1d;		/* equivale a GS */
public static final byte SUS = (byte)0x1f;		/* equivale a US */

public static final byte CODED0 = (byte)0x00;	/* parametri numerici dei comandi */
public static final byte CODED1 = (byte)0x01;
public static final byte CODED2 = (byte)0x02;
public static final byte CODED3 = (byte)0x03;
public static final byte CODED4 = (byte)0x04;
public static final byte CODED5 = (byte)0x05;

/*----------------------------------------------------------------
*                  Costanti comuni epson
*---------------------------------------------------------------*/

/*----------------------------------------------------------------
*                  Selettori di generali
*----------------------------------------------------------------*/
	/* seleziona lo stampante	*/	
public static final byte SELPRINTER[] 	={(byte)SESC,(byte)0x3d,(byte)0x01};
	/* seleziona il display ausiliario */
public static final byte SELDISPLAY[]  	={(byte)SESC,(byte)0x3d,(byte)0x02};
	/* reset per l'utente */
public static final byte RESET[]  		={(byte)SESC,(byte)0x40};

	/* apertuta cassetto monetario */
public static final byte DRAWER[] 	  	={(byte)SESC,(byte)0x70};

/*----------------------------------------------------------------
*                  Selettori generici per il charset
*----------------------------------------------------------------*/
	/* emulazione di default: tipo IBM437 */
public static final byte CHAR437 []=initCHAR437();
	/* Katakana */
public static final byte CHARKATA[]  	={(byte)SESC,(byte)0x74,(byte)0x01};
	/* multilingua */
public static final byte CHAR850[]  	={(byte)SESC,(byte)0x74,(byte)0x02};
	/* compatibile Windows */
public static final byte CHAR1252[]  	={(byte)SESC,(byte)0x74,(byte)0x10};
	/* emulazione caratteri cirillici	*/
public static final byte CHARCYR[]  	={(byte)SESC,(byte)0x74,(byte)0x11};
	/* emulazione multilingua con EURO */
public static final byte CHAR858[]  	={(byte)SESC,(byte)0x74,(byte)0x13};

/*----------------------------------------------------------------
 *                  Taglio e dimensione dei caratteri
 *---------------------------------------------------------------*/

	/* Taglio della carta */
	public static final byte CLOSECUT[]	 =initCLOSECUT();

/**
 * Same prefix as CLOSECUT, but with a final parameter of 1 where CLOSECUT has 0.
 */
public static final byte PARCUT[]   	={(byte)SGS,(byte)0x56,(byte)0x42,(byte)1};

/**
 * Same prefix as SIZE2H, SIZE2W and SIZEDOUBLE, with a final 0. The SIZEDOUBLE byte 0x11 is the
 * SIZE2H byte 0x01 ORed with the SIZE2W byte 0x10.
 */
public static final byte SIZENORM[] 	=initSIZENORM();
	/* Imposta l'altezza dei caratteri doppia */
public static final byte SIZE2H[]  		={(byte)SGS,(byte)0x21,(byte)0x01};
	/* Imposta la larghezza dei caratteri doppia */
public static final byte SIZE2W[]  		={(byte)SGS,(byte)0x21,(byte)0x10};

public static final byte SIZEDOUBLE[]  	={(byte)SGS,(byte)0x21,(byte)0x11};

public static final byte PRINTERID[]  	={(byte)SGS,(byte)0x49};
	
/* ================================================================
 *                  Gestione di Barcode
 * ================================================================*/
/*----------------------------------------------------------------
 *                  Seleziona il tipo di barcode
 *---------------------------------------------------------------*/
public static final byte BARCODE[]  	={(byte)SGS,(byte)0x6b};

/**
 * Set selectors written inside CODE128 data. print_barcode uses B and encodeEAN128C uses C, and
 * both count the two selector bytes in their length byte.
 */
public static final byte CODE128_C[] 	={(byte)0x7b,(byte)0x43};
public static final byte CODE128_B[] 	={(byte)0x7b,(byte)0x42};
public static final byte CODE128_A[] 	={(byte)0x7b,(byte)0x41};
public static final byte CODE128_1[] 	={(byte)0x7b,(byte)0x31};
public static final byte CODE128_2[] 	={(byte)0x7b,(byte)0x32};

/**
 * The third byte picks the symbology. print_barcode follows the CODE128 form with a length byte,
 * but not the EAN13 and CODE39 forms.
 */
public static final byte BARCODE_CODE128[] 	={(byte)SGS,(byte)0x6b,(byte)73};
public static final byte BARCODE_EAN13[] 	={(byte)SGS,(byte)0x6b,(byte)2};
public static final byte BARCODE_CODE39[] 	={(byte)SGS,(byte)0x6b,(byte)4};
public static final byte BARCODE_POSITION[]	={(byte)SGS,(byte)0x48};
public static final byte BARCODE_HEIGHT[]	={(byte)SGS,(byte)0x68};
public static final byte BARCODE_WIDTH[]	={(byte)SGS,(byte)0x77};
public static final byte BARCODE_FONT[]		={(byte)SGS,(byte)0x66};

	/* Stampa di Test; */
public static final byte PRINTTEST[] 	=initPRINTTEST();

	/* seleziona stampante e display */
public static final byte SELBOTH[]  	={(byte)0x1b,(byte)0x3d,(byte)0x03};


/*----------------------------------------------------------------
 *                  Funzioni per la stampa
 *---------------------------------------------------------------*/
	/* aliment text to left */
public static final byte LEFT[] 	=initLEFT();
	/* aliment text to center */
public static final byte CENTER[]  	={(byte)0x1b,(byte)0x61,(byte)0x01};
	/* aliment text to rigth */
public static final byte RIGHT[]  	={(byte)0x1b,(byte)0x61,(byte)0x02};
	/* avanza n righe */
public static final byte SKIPLINE[] ={(byte)0x1b,(byte)0x64};

/**
 * Each NO* array is the matching on-command with its last byte 0. For example, NOUNDERLINE is
 * UNDERLINE with 0x01 replaced by 0.
 */
public static final byte NOUNDERLINE[]=initNOUNDERLINE();
public static final byte UNDERLINE[]  	={(byte)0x1b,(byte)0x2d,(byte)0x01};
public static final byte UNDERLINE2[]  	={(byte)0x1b,(byte)0x2d,(byte)0x02};
	/* setta  enphasis	*/
public static final byte ENPHASIS[]  	={(byte)0x1b,(byte)0x45,(byte)0x01};
public static final byte NOENPHASIS[]=initNOENPHASIS();

public static final byte STRIKE[]  		={(byte)0x1b,(byte)0x47,(byte)1};
public static final byte NOSTRIKE[]=initNOSTRIKE();

/*----------------------------------------------------------------
 *                  Selettori di attributi per il font attivo
 *---------------------------------------------------------------*/
	/* Seleziona il font */
public static final byte SET_FONT[] 	=  	{(byte)0x1B,(byte)0x4D};
/**
 * Single bytes sent after SET_FONT by setfontA, setfontB and setfontC.
 */
public static final byte FONT_A		= 	(byte)0x00;
public static final byte FONT_B		= 	(byte)0x01;
public static final byte FONT_C		= 	(byte)0x02;

/*----------------------------------------------------------------
 *                  Sensore di carta
 *---------------------------------------------------------------*/	
public static final byte SENSORON[] ={(byte)0x1b,(byte)0x63,(byte)0x33,(byte)15};	

/* ================================================================
 *                  Interfacce parallela EPSON e compatibili
 * ================================================================*/
public static final byte ENQSTAT[] 	=  {(byte)SDLE,(byte)SEOT,(byte)0x01};
/**
 * The last byte selects which status is returned. getextstatus sends all four in this order and
 * expects the replies in the same order.
 */
public static final byte ENQOFFL[] 	=  {(byte)SDLE,(byte)SEOT,(byte)0x02};
public static final byte ENQERROR[]	=  {(byte)SDLE,(byte)SEOT,(byte)0x03};
public static final byte ENQSENSOR[]	=  {(byte)SDLE,(byte)SEOT,(byte)0x04};

/**
 * getstatus sends these for REQCLEAR and REQUNCLEAR and then reads one reply byte.
 */
public static final byte CLEARRES[] 	=  {(byte)SDLE,(byte)0x05,(byte)0x01};
public static final byte UNCLEARRES[]	=  {(byte)SDLE,(byte)0x05,(byte)0x02};
	
/* ================================================================
 *                  Interfacce parallela EPSON e compatibili
 *                          Codici per i display
 * ================================================================*/
	/* Test del display */
public static final byte DISPTEST[] 	=  {(byte)SUS,(byte)0x40};
	/* Modo di indirizzamento del cursore */
public static final byte DISPCLEAR 	=  (byte)SCLR;
/**
 * These display codes are single control bytes, so they go through the flushing single-byte write.
 */
public static final byte DISPCLEARL 	=  (byte)SCAN;

public static final byte DISPGOUP[] 	=  {(byte)SUS,(byte)0x0a};
public static final byte DISPGODW 	=  (byte)SLF;
public static final byte DISPGOHOME =  (byte)SHOME;
public static final byte DISPGORIGHT =  (byte)SHT;
public static final byte DISPGOLEFT = (byte)SBS;
	/* imposta posizione (x,y) del cursore */
public static final byte DISPGOTO [] =  {(byte)SUS,(byte)0x24};
	/* imposta on/off cursore */
public static final byte DISPCUR[]  	=	{(byte)SUS,(byte)0x43,(byte)1};
/**
 * Same as DISPCUR, with its last byte 0.
 */
public static final byte DISPNOCUR[]  =initDISPNOCUR();
	/* stampa logo */
public static final byte LOGOPRINT[]  ={(byte)SFS,(byte)0x50};

/**
 * Upper bounds that goto_xy clamps the column and line to.
 */
public static final int DMMAX_X = 20;
public static final int DMMAX_Y = 2;

	/* numero delle varie tipologie di logo in memoria */
public static final int LOGONORMAL= 0;	/* normale formato */
public static final int LOGO2W	= 1;	/* 2 larghezza */
public static final int LOGO2H	= 2;	/* doppia altezza */
public static final int LOGODOUBLE= 3;	/* 2 larghezza e 2 altezza */

/**
 * Status types for getstatus and getextstatus. getextstatus uses them as 1-based indices into the
 * four status bytes, so only 1 to 3 return a byte there.
 */
public static final int PRINTSTAT	= 1;
public static final int LINESTAT	= 2;
public static final int ERRORSTAT	= 3;
public static final int SENSORSTAT	= 4;

/**
 * Only getstatus handles these; getextstatus returns -1 for them.
 */
public static final int REQCLEAR	= 128;
public static final int REQUNCLEAR	= 129;

public static final int BARCEAN13	= 2;


// I byte non assegnati restano a zero.
static byte[] initCHAR437() {
	// Static interface methods need Java 8 or later. They run during interface initialisation, so
	// the constant fields above can call them.
	byte code[] = new byte[3];
	code[0]=(byte)SESC;
	code[1]=(byte)0x74;
	return code;
}
static byte[] initCLOSECUT() {
	// Four bytes, the same layout as PARCUT.
	byte code[] = new byte[4];
	code[0]=(byte)SGS;	
	code[1]=(byte)0x56;
	code[2]=(byte)0x42;
	return code;
}

static byte[] initSIZENORM() {
	byte code[] = new byte[3];
	code[0]=(byte)SGS;	
	code[1]=(byte)0x21;
	return code;
}

static byte[] initPRINTTEST() {
	// Seven bytes; indices 4 and 5 stay 0.
	byte code[] = new byte[7];
	code[0]=(byte)SGS;	
	code[1]=(byte)0x28;
	code[2]=(byte)0x41;
	code[3]=(byte)0x02;
	code[6]=(byte)0x02;
	return code;
}

static byte[] initLEFT() {
	byte code[] = new byte[3];
	code[0]=(byte)0x1b;	
	code[1]=(byte)0x61;
	return code;
}
static byte[] initNOUNDERLINE() {
	byte code[] = new byte[3];
	code[0]=(byte)0x1b;	
	code[1]=(byte)0x2d;
	return code;
}
static byte[] initNOENPHASIS() {
	byte code[] = new byte[3];
	code[0]=(byte)0x1b;	
	code[1]=(byte)0x45;
	return code;
}
static byte[] initNOSTRIKE() {
	byte code[] = new byte[3];
	code[0]=(byte)0x1b;	
	code[1]=(byte)0x47;
	return code;
}
static byte[] initDISPNOCUR() {
	byte code[] = new byte[3];
	code[0]=(byte)SUS;	
	code[1]=(byte)0x43;
	return code;
}

}
