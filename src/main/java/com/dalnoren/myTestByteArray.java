/*
 * Runs a fiscal printer test through JavaPOS: main opens the device named fiscalprinter, prints a
 * chosen number of fiscal receipts, each followed by a non-fiscal document, and then releases the
 * device. The same object is registered as the printer's status, error and output-complete
 * listener and only prints each event to the console. Amounts and quantities are scaled by factors
 * that activateFiscalPrinter derives from the device's decimal places, so executeTest must run
 * after it. An optional bitmap file is read into bytes and sent through two directIO calls per
 * document: a text header, then the raw bytes.
 */
package com.dalnoren;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jpos.FiscalPrinter;
import jpos.JposException;
import jpos.events.ErrorEvent;
import jpos.events.ErrorListener;
import jpos.events.OutputCompleteEvent;
import jpos.events.OutputCompleteListener;
import jpos.events.StatusUpdateEvent;
import jpos.events.StatusUpdateListener;

public class myTestByteArray implements StatusUpdateListener, OutputCompleteListener, ErrorListener
{
    /**
     * main
     * 
     */
    public static void main(String[] args) {
        // The instance is created first because it holds the scale factors and serves as listener.
        myTestByteArray appMain = new myTestByteArray();

        // Defaults to one receipt; the first argument replaces the count and the second names the
        // bitmap file, which stays empty when absent.
        int k = 1;

        try {
            String fileName = "";
            if (args.length > 0) {
                k = Integer.parseInt(args[0]);
                if (args.length > 1) {
                    fileName = args[1];
                }
            }
            FiscalPrinter fp = appMain.activateFiscalPrinter();
            appMain.executeTest(fp, k, fileName);
            appMain.closeFiscalPrinter(fp);

        }
        catch (JposException e) {
            // Only a JposException from opening, testing or closing lands here; errors inside a
            // single receipt are caught in executeTest and do not reach this point.
            System.out.println("Exception: (" + e.getErrorCode() + "-" + e.getErrorCodeExtended() + ")");
        }
    }

    /**
     * Multiply whole units into the device's fixed-point form; both start at 1 and are set by
     * activateFiscalPrinter.
     */
    private long amntFactor = 1;
    private long qtyFactor = 1;

    /**
     * activateFiscalPrinter
     * 
     * @return FiscalPrinter -- Oggetto di tipo FiscalPrinter utilizzato nei test
     * @throws JposException
     */
    private FiscalPrinter activateFiscalPrinter() throws JposException {
        FiscalPrinter fp = null;
        fp = new FiscalPrinter();

        // Listeners are added before open so that events raised from open onward reach this
        // object.
        fp.addStatusUpdateListener(this);
        fp.addErrorListener(this);
        fp.addOutputCompleteListener(this);

        System.out.println("0 - opening logical device : ");

        try {

            System.out.println("1FP - Fiscal Printer : ");
            fp.open("fiscalprinter");

            System.out.println("2FP - Fiscal Printer claiming");
            fp.claim(1000);

            System.out.println("3FP - Fiscal Printer enabeling");
            fp.setDeviceEnabled(true);

            // Builds 10 to the power of the reported decimal places: with 2 places the loop gives
            // 100, so 4 units become 400. Zero or negative places leave the factor at 1.
            int temp = fp.getAmountDecimalPlace();
            if (temp > 0) {
                for (int i = 1; i <= temp; i++) {
                    amntFactor *= 10;
                }
            }

            temp = fp.getQuantityDecimalPlaces();
            if (temp > 0) {
                for (int i = 1; i <= temp; i++) {
                    qtyFactor *= 10;
                }
            }

        }
        catch (JposException exception) {
            // The error is logged and rethrown so main still receives it.
            System.out.println("Exception: ("
                    + exception.getErrorCode()
                    + "-"
                    + exception
                            .getErrorCodeExtended() + ")");
            throw exception;
        }

        return fp;

    }

    /**
     * closeFiscalPrinter
     * 
     * Rilascia la fiscal printer
     * 
     * @param fp
     *                oggetto di tipo FiscalPrinter utilizzato nei test
     * @throws JposException
     */
    private void closeFiscalPrinter(FiscalPrinter fp) throws JposException {

        // Reverses the activation steps: disable, release the claim, then close.
        fp.setDeviceEnabled(false);
        fp.release();
        fp.close();

    }

    /**
     * errorOccurred
     * 
     * Gestisce gli errori occorsi con il FP senza distinguerne il tipo:
     * l'errore viene stampato con i suoi codici.
     * 
     * 
     * @param errorEvent:
     *                oggetto di tipo ErrorEvent che contiene le informazioni
     *                riguardanti l' errore
     * 
     */

    public void errorOccurred(ErrorEvent errorEvent) {
        String errorCodestr = String.valueOf(errorEvent
                .getErrorCode());
        String errorExtstr = String.valueOf(errorEvent
                .getErrorCodeExtended());

        String msg = "Occurred Error : ("	+ errorCodestr + "," + errorExtstr + ")";
        System.out.println(msg);
    }

    /**
     * executeTest
     * 
     * @param fp
     *                oggetto di tipo FiscalPrinter utilizzato nei test
     * @param k
     *                numero di scontrini da stampare
     * @param fileName
     *                file con i dati della bitmap
     * @throws JposException
     * 
     */
    private void executeTest(FiscalPrinter fp, int k, String fileName) throws JposException {

        byte[] imageData = null;

        long TOTAL = 0;

        // One-element array passed as the data argument of each directIO call; its value is set
        // before each bitmap block.
        int[] dD = new int[1];

        TOTAL = 0;
        // The File is created once and read again for each document. With the default empty name
        // the open normally fails, so the error is printed and no bitmap is sent.
        File f = new File(fileName);
        for (int i = 1; i <= k; i++) {
            try {
                // The total restarts for every receipt and adds each item's price; with a factor
                // of 100 the four prices 400, 200, 200 and 750 sum to 1550.
                TOTAL = 0;
                fp.beginFiscalReceipt(true);
                // Arguments are description, price, quantity, VAT info, unit price and unit name;
                // the scaled quantity is cast to int.
                fp.printRecItem("Salame", 4 * amntFactor, (int) (2 * qtyFactor), 1, 2 * amntFactor,
                        "");
                TOTAL += (4 * amntFactor);
                fp.printRecItem("Farina", 2 * amntFactor, (int) (4 * qtyFactor), 2, amntFactor / 2,
                        "");
                TOTAL += (2 * amntFactor);
                fp.printRecItem("Pere", 2 * amntFactor, (int) (1 * qtyFactor), 2, 2 * amntFactor,
                        "");
                TOTAL += (2 * amntFactor);
                // Fractional prices are truncated to long after scaling, so 7.5 with a factor of 1
                // becomes 7, and TOTAL uses the same cast.
                fp.printRecItem("Vino", (long) (7.5 * amntFactor), (int) (3 * qtyFactor), 1,
                        (long) (2.5 * amntFactor), "");
                TOTAL += (long) (7.5 * amntFactor);

// BITMAP -----------------------------------------         	
                dD[0] = 1099;
                try {
                    // imageData is declared outside the loop, so if a later read fails, the bytes
                    // from an earlier read are sent again.
                    imageData = this.getbytesFromFile(f);
                }
                catch (IOException ex) {
                    System.out.println("Errore -> " + ex.getMessage());
                }
                StringBuffer header;
                if (imageData != null) {
                    header = new StringBuffer(getStringBuffer(imageData));
                    // The header is sent before the total and the raw bytes after the receipt
                    // ends; both calls for one image share dD.
                    fp.directIO(0, dD, header);
                }
// FINE BITMAP -----------------------------------------

                fp.printRecTotal(TOTAL, 50 * amntFactor, "0");
                fp.endFiscalReceipt(false);
                if (imageData != null) {
                    fp.directIO(imageData.length, dD, imageData);
                }
         
// TEST NON FISCALE       
                fp.beginNonFiscal();
                fp.printNormal(1, "Esempio N.F. 1 Riga 1");
                fp.printNormal(1, "Esempio N.F. 1 Riga 2");
                fp.printNormal(1, "Esempio N.F. 1 Riga 3");
                fp.printNormal(1, "Esempio N.F. 1 Riga 4");
// BITMAP -----------------------------------------         	
                dD[0] = 1099;
                try {
                    imageData = this.getbytesFromFile(f);
                }
                catch (IOException ex) {
                    System.out.println("Errore -> " + ex.getMessage());
                }
                if (imageData != null) {
                    header = new StringBuffer(getStringBuffer(imageData));
                    fp.directIO(0, dD, header);
                }
// FINE BITMAP -----------------------------------------      
                if (imageData != null) {
                    fp.directIO(imageData.length, dD, imageData);
                }
                fp.endNonFiscal();

/*
 *  FINE TEST NON FISCALE
 */
                
            } // End try
            catch (JposException ex) {
                // Catching inside the loop lets the test go on with the next receipt after a
                // failure.
                System.out.println("Jpos exception ("
                        + ex.getErrorCode() + ","
                        + ex.getErrorCodeExtended()
                        + ")");
            }
        }
    }


    /**
     * Reads the whole file into an array sized from file.length(). The loop keeps reading because
     * read may return fewer bytes than asked, and it stops at end of stream.
     */
    public byte[] getbytesFromFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        try {

        // Get the size of the file
        long length = file.length();

        byte[] bytes = new byte[(int) length];

        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length
                && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new IOException("Lettura del file non completata " +
                                  file.getName());
        }

        // The finally block closes the stream on both a normal return and any exception.
        return bytes;
        } finally {
            // Close the input stream
            is.close();
        }
    }

    /**
     * Restituisce l'intestazione con il numero di byte da stampare
     */
    private String getStringBuffer(byte[] data)
    {
		// Builds "01", then the byte count with leading zeros, then "00000". The loop re-tests i
		// against 6 minus the current length of s on each pass; for 1234 bytes it adds two zeros,
		// giving 0100123400000.
		int nb = data.length;
		String s = String.valueOf(nb);
		for(int i=0; i <= 6-s.length();s = "0"+ s,i++);
		
		s = "01"+s+"00000";
		return s;
    }


    /**
     * Prints the ID of each asynchronous output that finished.
     */
    public void outputCompleteOccurred(OutputCompleteEvent outputCompleteEvent) {
        String msg = "Completed Async Output N. : "
                + (String.valueOf(outputCompleteEvent.getOutputID()));
        System.out.println(msg);
    }

    /**
     * statusUpdateOccurred(StatusUpdateEvent statusUpdateEvent) Fornisce il
     * valore dello status (Update) Settato a motivo di eventi occorsi durante le
     * operazioni.
     */
    public void statusUpdateOccurred(StatusUpdateEvent statusUpdateEvent) {
        String msg = "Status Update Event: ";

        // Only the codes handled below get a label; any other status prints just the prefix. Code
        // 2 adds no trailing newline, unlike the others.
        switch (statusUpdateEvent.getStatus()) {
        case 0:
            msg += "Drawer Closed\n";
            break;
        case 1:
            msg += "Drawer Opened\n";
            break;
        case 2:
            msg += "printer is IDLE";
            break;
        case 11:
            msg += "Cover is Open\n";
            break;
        case 12:
            msg += "Cover is OK\n";
            break;
        case 21:
            msg += "Jrn is Empty\n";
            break;
        case 22:
            msg += "Jrn is NearEmpty\n";
            break;
        case 23:
            msg += "Jrn is OK\n";
            break;
        case 24:
            msg += "Rec is Empty\n";
            break;
        case 25:
            msg += "Rec is NearEmpty\n";
            break;
        case 26:
            msg += "Rec is OK\n";
            break;
        }
        System.out.println(msg);
    }
}
