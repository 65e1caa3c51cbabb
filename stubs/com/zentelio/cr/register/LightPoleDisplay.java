// Stands in for the POS framework class com.zentelio.cr.register.LightPoleDisplay.
package com.zentelio.cr.register;

public class LightPoleDisplay {
    private static LightPoleDisplay instance;

    public static synchronized LightPoleDisplay getInstance() {
        if (instance == null) instance = new LightPoleDisplay();
        return instance;
    }

    public void displayMessage(String line1, String line2) {
        System.out.println("[pole display] " + line1 + " / " + line2);
    }
}
