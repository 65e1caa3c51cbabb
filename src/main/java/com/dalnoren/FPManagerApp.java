/*
 * Constructing the app loads an ArmConfig, creates the FPManager window and shows it; main only
 * constructs one.
 */
package com.dalnoren;

import com.dalnoren.gui.FPManager;
import com.dalnoren.utils.ArmConfig;

public class FPManagerApp {
    
    ArmConfig config = new ArmConfig();
    FPManager gui = null;
    
    public FPManagerApp() {
        gui = new FPManager();
        gui.show();
    }
    
    public static void main(String[] args) {
        FPManagerApp fingerprintManager = new FPManagerApp();
    }
}
