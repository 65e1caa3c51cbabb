/*
 * Prepares the JavaPOS runtime. A static helper copies the entries of an XML registry file into
 * the service loader's entry registry. The IBootStrap start method prints localized start and end
 * messages, installs an RMISecurityManager, tries to initialize the javax.comm Win32 driver and
 * loads the default ArmConfig settings.
 */
package com.dalnoren.jpos;

import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.appmgr.IBrowserManager;
import com.zentelio.cr.appmgr.bootstrap.BootStrapInfo;
import com.zentelio.cr.appmgr.bootstrap.BootStrapManager;
import com.zentelio.cr.appmgr.bootstrap.IBootStrap;

import java.awt.Window;
import java.rmi.RMISecurityManager;
import java.util.Enumeration;

import javax.comm.CommDriver;

import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

public final class JposEntryLoader implements IBootStrap{
	private ArmConfig config = new ArmConfig();
	public static void start(){
	}

    /**
     * Each entry read from the file is cast to SimpleEntry and added to the registry held by
     * JposServiceLoader's manager.
     */
    public static void loadJposRegistry(String nomeFile) {
        JposServiceLoader.getManager().getRegPopulator();
        SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
        xmlFile.load(nomeFile);
        JposEntryRegistry registry = JposServiceLoader.getManager().getEntryRegistry();
        for (Enumeration e = xmlFile.getEntries(); e.hasMoreElements();) {
            registry.addJposEntry((SimpleEntry)e.nextElement());
        }
    }
    
	/**
	 * getName and getDesc both return null.
	 */
	public String getName(){
		return null;
	}
	
	public String getDesc(){
		return null;
	}
	
	public BootStrapInfo start(IBrowserManager theMgr, Window parentFrame, BootStrapManager bootMgr){
		String message1 = ArmConfig.getLocalString("START_BOOT_MESSAGE");
		String message2 = ArmConfig.getLocalString("END_BOOT_MESSAGE");
		// An empty localized string falls back to the built-in text.
		if (message1.length()==0) message1 = "Loading Armani Environment..";
		if (message2.length()==0) message2 = "Loading Armani Environment.. Done.";

		System.out.println(message1);
	    // Fissa il security manager
		System.setSecurityManager (new RMISecurityManager());
        String drivername = "com.sun.comm.Win32Driver";
        CommDriver driver = null;
        try {
        	// The driver class is loaded by name at run time. Any exception while loading or
        	// initializing it is ignored, and boot goes on without it.
        	driver = (CommDriver) Class.forName(drivername).newInstance();
        	driver.initialize();
        }
        catch (Exception e) {}
		config.loadDefault();
		
		BootStrapInfo boot = new  BootStrapInfo("JposEntryLoader");
	    System.out.println(message2);
		return boot;
	}
}
