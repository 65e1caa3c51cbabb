package com.zentelio.cr.peripherals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import jpos.JposException;
import jpos.POSPrinter;
import jpos.POSPrinterConst;

/**
 * This class represents a printer on a POS peripheral set. This object can
 * print to and control a printer.
 *
 */
public class JPOSPrinter {
    /**
     * Singleton instance of JposPrinter
     */
    private static JPOSPrinter printer;
    /**
     * Name of file defining a printer
     */
    private static final String fileName =
            ".."
                    + File.separatorChar
                    + "files"
                    + File.separatorChar
                    + "prod"
                    + File.separatorChar
                    + "config"
                    + File.separatorChar
                    + "JPOS_peripherals.cfg";
    /**
     * Properties filem contains the JPOS peripheral objects to use
     */
    private static Properties properties;

    /**
     * Name of the printer as it is registered in jpos.xml
     */
    private static String printerName;
    /**
     * Name of image file to print as a header
     */
    private static String headerLogo;
    /**
     * Character set used....
     */
    private static int characterSet;
    /**
     * JPOS printer object to use
     */
    private POSPrinter jposPrinter;
    /**
     * open() sets this flag and close() clears it, so a later open() calls jposPrinter.open again.
     */
    private boolean printerOpened;
    /**
     * Set to true if a bitmap has been added to the printer
     */
    private boolean bitMapSet;

    /**
     * Claim timeout in milliseconds, used by openClaimEnable. It is public and mutable, so a
     * change affects later claims.
     */
    public static int defaultClaimTime = 3000;

    /**
     * If the config file cannot be read, setProperties is skipped and the printer name stays
     * null, so a later open fails in the JavaPOS layer.
     */
    private JPOSPrinter() {
        try {
            this.jposPrinter = new POSPrinter();
            this.readProperties();
            this.setProperties();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Only lazy creation is synchronized. The returned instance itself has no locking.
     */
    public static synchronized JPOSPrinter getJPOSPrinter() {
        if (printer == null) {
            printer = new JPOSPrinter();
        }
        return printer;
    }

    public long open() throws JposException {
        TimeInterval ti = new TimeInterval();
        if (!this.printerOpened) {
            jposPrinter.open(printerName);
            printerOpened = true;
        }
        return ti.stop();
    }

    /**
     * JavaPOS requires this order: open before claim, and claim before enabling the device. The
     * returned value is the sum of the three timings.
     */
    public long openClaimEnable() throws JposException {
        long time = 0;

        time += this.open();
        time += this.claim(defaultClaimTime);
        time += this.setDeviceEnabled(true);

        return time;
    }

    /**
     * Resets printerOpened and bitMapSet, since the printer opened next holds no bitmap.
     */
    public long close() throws JposException {
        TimeInterval ti = new TimeInterval();
        jposPrinter.close();
        printerOpened = false;
        bitMapSet = false;
        return ti.stop();
    }

    public long release() throws JposException {
        TimeInterval ti = new TimeInterval();
        jposPrinter.release();
        return ti.stop();
    }

    public long claim(int time) throws JposException {
        TimeInterval ti = new TimeInterval();
        jposPrinter.claim(time);
        return ti.stop();
    }

    public long setDeviceEnabled(boolean state) throws JposException {
        TimeInterval ti = new TimeInterval();
        jposPrinter.setDeviceEnabled(state);
        return ti.stop();
    }

    public long validateData(String data) throws JposException {
        TimeInterval ti = new TimeInterval();
        jposPrinter.validateData(POSPrinterConst.PTR_S_RECEIPT, data);
        return ti.stop();
    }

    public long println(String data) throws JposException {
        // Appends the line feed and then delegates to printNormal on the receipt station.
        return this.printNormal(data + '\n');
    }

    public long printNormal(String data) throws JposException {
        TimeInterval ti = new TimeInterval();

        jposPrinter.printNormal(POSPrinterConst.PTR_S_RECEIPT, data);
        return ti.stop();
    }

    public long cutPaper(int percentage) throws JposException {
        TimeInterval ti = new TimeInterval();
        jposPrinter.cutPaper(percentage);
        return ti.stop();
    }

    public long dummy() {
        TimeInterval ti = new TimeInterval();
        return ti.stop();
    }

    public long beginTransactionPrint() throws JposException {

        TimeInterval ti = new TimeInterval();

        // In transaction mode, receipt output is buffered until endTransactionPrint switches back
        // to normal mode.
        jposPrinter.transactionPrint(
                POSPrinterConst.PTR_S_RECEIPT, POSPrinterConst.PTR_TP_TRANSACTION);

        return ti.stop();
    }

    public long endTransactionPrint() throws JposException {
        TimeInterval ti = new TimeInterval();

        jposPrinter.transactionPrint(
                POSPrinterConst.PTR_S_RECEIPT, POSPrinterConst.PTR_TP_NORMAL);
        return ti.stop();
    }

    public long printBarCode(String data) {
        TimeInterval ti = new TimeInterval();

        return ti.stop();
    }

    /**
     * The path is relative to the working directory. If HEADER_LOGO is missing, the name ends in
     * "null" and FileNotFoundException is thrown before the printer is called.
     */
    public long printHeaderBitmap() throws JposException, FileNotFoundException {

        TimeInterval ti = new TimeInterval();
        String filename = ".." + File.separator + "images" + File.separator + headerLogo;
        File file = new File(filename);
        if (file.exists()) {
            jposPrinter.printBitmap(
                    POSPrinterConst.PTR_S_RECEIPT,
                    filename,
                    POSPrinterConst.PTR_BM_ASIS,
                    POSPrinterConst.PTR_BM_CENTER);

            return ti.stop();
        } else {
            throw new FileNotFoundException(filename + " could not be found...");
        }
    }

    /**
     * Prints the bitmap using setBitmap and printBitmap. Need to call the
     * setBitMap2 procedure first to set.
     *
     * @return time it took to print the bitmap.
     */
    public long printBitMap2() throws JposException {
        TimeInterval ti = new TimeInterval();

        if (bitMapSet) {
            // The JavaPOS escape sequence prints the stored bitmap number 2, the slot filled by
            // setBitMap2. If no bitmap has been set, nothing is printed and only the elapsed time
            // is returned.
            this.printNormal("\u001b|2B");
        }

        return ti.stop();
    }

    public long setBitMap2() throws JposException, FileNotFoundException {
        TimeInterval ti = new TimeInterval();
        String filename = ".." + File.separator + "images" + File.separator + headerLogo;
        File file = new File(filename);

        // The bitmap is registered only once per open. After that, the file is not checked
        // again and a changed HEADER_LOGO has no effect.
        if (!bitMapSet) {
            if (file.exists()) {
                jposPrinter.setBitmap(
                        POSPrinterConst.PTR_S_RECEIPT,
                        2,
                        filename,
                        POSPrinterConst.PTR_BM_ASIS,
                        POSPrinterConst.PTR_BM_CENTER);
                bitMapSet = true;
            } else {
                throw new FileNotFoundException(filename + " could not be found...");
            }
        }

        return ti.stop();
    }

    public int getCharacterSet() throws JposException {

        return this.jposPrinter.getCharacterSet();
    }

    public int getState() {
        return this.jposPrinter.getState();
    }

    public static String getPrinterName() {
        return printerName;
    }

    public String getCharacterSetList() throws JposException {
        return this.jposPrinter.getCharacterSetList();
    }

    public long setCharacterSet(int characterSet) throws JposException {
        TimeInterval ti = new TimeInterval();

        // Zero means no character set was configured, which matches the fallback in setProperties,
        // so the printer keeps its current set.
        if (characterSet != 0) {
            jposPrinter.setCharacterSet(characterSet);
        }
        return ti.stop();
    }

    private void readProperties() throws FileNotFoundException, IOException {
        properties = new Properties();

        FileInputStream in;
        in = new FileInputStream(fileName);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    /**
     * Initializes properties from the JPOS_peripherals.cfg file.
     */
    private void setProperties() {
        String cs;

        // Only LOGICAL_PRINTER_NAME logs a missing key. The other two keys are read silently.
        printerName = getProperty("LOGICAL_PRINTER_NAME");
        headerLogo = properties.getProperty("HEADER_LOGO");
        cs = properties.getProperty("PRINTER_CHARACTER_SET");

        // characterSet stays 0 when the key is absent, empty or not a number.
        if (cs != null) {
            if (cs.length() != 0) {
                try {
                    characterSet = Integer.parseInt(cs);
                } catch (NumberFormatException e) {
                    characterSet = 0;
                }
            }
        }
        System.out.println("Printer to open: " + printerName);
        System.out.println("Header Logo to use: " + headerLogo);
        System.out.println("Character set to use: " + characterSet);
    }

    /**
     * Returns the value associated with a key from the JPOS_peripherals.cfg
     * file.
     *
     * @param key the name (key) value of a item in the file
     * @return the value associated with the key
     */
    private String getProperty(String key) {
        String value;
        value = properties.getProperty(key);

        if (value == null) {
            System.out.println("Key: " + key + " was not found in " + fileName);
        }
        return value;
    }
}
