/*
 * Wraps a JavaPOS line display as a lazily created singleton. The first getLineDisplay call reads
 * the logical device name from the peripherals config file, then opens, claims and enables the
 * device and shows a greeting. If that fails, the error is printed and null is returned. The text
 * methods all write through window 0: displayText clears the screen first, while
 * displayTextSecondRow writes at row 1 without clearing. closeLineDisplay releases and closes the
 * device but keeps the singleton, so later getLineDisplay calls return that closed instance.
 */
package com.zentelio.cr.peripherals;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import jpos.JposException;

/**
 * This class controls a line display.
 *
 */
public class LineDisplay {
    private static LineDisplay lineDisplay;
    public static final int blink = 1;
    public static final int normal = 0;

    private jpos.LineDisplay display = new jpos.LineDisplay();
    private String displayName;
    private Properties properties;

    private LineDisplay() throws IOException, JposException {
        this.readProperties();
        this.openClaimEnableLineDisplay();
    }

    /**
     * On failure the field stays null, so the caller gets null and the next call tries
     * construction again.
     */
    public static LineDisplay getLineDisplay() {
        if (LineDisplay.lineDisplay == null) {
            try {
                LineDisplay.lineDisplay = new LineDisplay();
            } catch (IOException e1) {
                e1.printStackTrace();
                System.out.println("Error reading properties file: " + e1.getMessage());
            } catch (JposException e2) {
                e2.printStackTrace();
                System.out.println("Error opening Line Display: " + e2.getMessage());
            }
        }
        return LineDisplay.lineDisplay;
    }

    private jpos.LineDisplay getDisplay() {
        return this.display;
    }

    private void readProperties() throws IOException {
        String separator = System.getProperty("file.separator");
        // Only the first character of the trimmed separator is used, e.g. "/" gives
        // ../files/prod/config/JPOS_peripherals.cfg, relative to the working directory.
        char sep = separator.trim().charAt(0);
        String fileName =
                ".."
                        + sep
                        + "files"
                        + sep
                        + "prod"
                        + sep
                        + "config"
                        + sep
                        + "JPOS_peripherals.cfg";

        System.out.println("Property file: " + fileName);
        this.properties = new Properties();
        FileInputStream in = new FileInputStream(fileName);
        try {
            this.properties.load(in);
        } finally {
            in.close();
        }
        // A missing key leaves displayName null, and that null is passed to open.
        this.displayName = this.properties.getProperty("POLE_LOGICAL_NAME");
        System.out.println("Display to open: " + this.displayName);
    }

    private void openClaimEnableLineDisplay() throws JposException {
        this.getDisplay().open(this.displayName);
        try {
            // Waits up to 3000 ms for exclusive access.
            this.getDisplay().claim(3000);
            this.getDisplay().setDeviceEnabled(true);
        } catch (JposException e) {
            try {
                this.getDisplay().close();
            } catch (JposException ignored) {
                // the original failure is the one reported
            }
            throw e;
        }
        System.out.println("Line Display opened and enabled...");
        this.displayText("Hello World!");
    }

    public void displayText(String text) throws JposException {
        this.displayText(text, normal);
    }

    /**
     * format goes straight to JavaPOS; the class offers normal (0) and blink (1). Clearing first
     * means each call replaces everything shown.
     */
    public void displayText(String text, int format) throws JposException {
        this.getDisplay().setCurrentWindow(0);
        this.getDisplay().clearText();
        this.getDisplay().displayText(text, format);
    }

    public void clearText() throws JposException {
        this.getDisplay().clearText();
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void displayTextSecondRow(String text) throws JposException {
        this.displayTextSecondRow(text, normal);
    }

    /**
     * Row 1 is the second row since rows count from 0; nothing is cleared, so the first row stays
     * as it was.
     */
    public void displayTextSecondRow(String text, int format) throws JposException {
        this.getDisplay().setCurrentWindow(0);
        this.getDisplay().setCursorRow(1);
        this.getDisplay().setCursorColumn(0);
        this.getDisplay().displayText(text, format);
    }

    /**
     * Releases the claim before closing, the reverse of the open-then-claim order.
     */
    public void closeLineDisplay() throws JposException {
        this.getDisplay().release();
        this.getDisplay().close();
    }

    public String getCharacterSetList() throws JposException {
        return this.getDisplay().getCharacterSetList();
    }

    public void setCharacterSet(int set) throws JposException {

        this.getDisplay().setCharacterSet(set);
    }

    public int getCharacterSet() throws JposException {
        return this.getDisplay().getCharacterSet();
    }
}
