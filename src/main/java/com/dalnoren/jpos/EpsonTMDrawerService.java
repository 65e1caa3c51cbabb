/*
 * Implements a JavaPOS cash drawer service whose only action is openDrawer, which asks the printer
 * to pulse the drawer through this service's own EpsonESCPOSCommands instance. setDeviceEnabled
 * passes the superclass's streams to that instance when the device becomes enabled, and release
 * disables the device before giving up the claim. No drawer state is tracked: there is no status
 * capability, getDrawerOpened returns false and waitForDrawerClose returns at once.
 */
package com.dalnoren.jpos;

import jpos.JposException;
import jpos.services.CashDrawerService18;

public class EpsonTMDrawerService extends DeviceServiceEpson implements CashDrawerService18 {
    //------------------------------------------------------------------------------------------------------
    //              Costanti protette relative alla versione
    //------------------------------------------------------------------------------------------------------
	protected final int BUILD=1;
	
    //------------------------------------------------------------------------------------------------------
    //              Costanti protette relative alla versione
    //------------------------------------------------------------------------------------------------------
	protected final int MAJOR=1;
	protected final int MINOR=7;

    //------------------------------------------------------------------------------------------------------
    //              Gestione del protocollo                      
    //------------------------------------------------------------------------------------------------------
    EpsonESCPOSCommands protocol = new EpsonESCPOSCommands();

    public int getCapPowerReporting() throws JposException { return 0; }

    public boolean getCapStatisticsReporting() throws JposException { return false; }

    public boolean getCapStatus() throws JposException { return false; }

    public boolean getCapStatusMultiDrawerDetect() throws JposException { return false; }

    public boolean getCapUpdateStatistics() throws JposException { return false; }

    /**
     * Returns false whatever the drawer's real position, in line with getCapStatus returning
     * false.
     */
    public boolean getDrawerOpened() throws JposException { return false; }

    public int getPowerNotify() throws JposException { return 0; }

    public int getPowerState() throws JposException { return JPOS_PS_UNKNOWN; }

    public void open(String logicalName) throws JposException {
    super.open(logicalName,jposEntry);
    checkHealthText= "OK";
    deviceServiceDescription = "Driver TM90 realizzato da Luca Esempio";
    // 1*1000000 + 7*1000 + 1 = 1007001, the same as the printer service.
    deviceServiceVersion = this.MAJOR*1000000 + this.MINOR*1000 + this.BUILD;
    physicalDeviceDescription = "";
    physicalDeviceName = "";
    getTracer().println("Opened TMDrawer");
  }

  /**
   * The enabled state is not checked. The commands go to whatever streams the protocol received at
   * the last enable.
   */
  public void openDrawer() throws JposException {
  	protocol.select_printer();
    protocol.pulse_drawer(10,100);
  }

  /**
   * Disables the device if it is still enabled, then gives up the claim.
   */
  public void release() throws JposException {
		if (deviceEnabled) {
			setDeviceEnabled(false);
		}
		super.release();
  }

  public void resetStatistics(String s) throws JposException { }

  public void retrieveStatistics(String[] s) throws JposException { }

  public void setDeviceEnabled(boolean enable) throws JposException {
	// Abilito o disabilito il servizio in base allo stato del device. Se non c'è nessun
	// cambio di stato non faccio nulla.
	if (getDeviceEnabled()!=enable) {
		// The protocol streams are set only on the transition to enabled. A call that does not
		// change the state does nothing.
		super.setDeviceEnabled(enable);
		if (getDeviceEnabled()) {
			// Se siamo in accensione devo caricare il protocollo con gli stream aperti
			protocol.setStreamIn(streamIn);
			protocol.setStreamOut(streamOut);
		}
	}
  }

  public void setPowerNotify(int i) throws JposException { }

  public void updateStatistics(String s) throws JposException { }

  /**
   * Returns immediately and ignores all its arguments.
   */
  public void waitForDrawerClose(int i, int j, int k, int l) throws JposException { }

}
