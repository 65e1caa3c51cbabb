/*
 * Keeps application settings in one static Properties object shared by every caller, and registers
 * JavaPOS device entries read from an XML file. Constructing an instance merges arm.cfg into those
 * settings, ignoring read errors, then copies each entry of the JavaPOS XML file into the service
 * loader's entry registry. loadfile and load instead replace the whole Properties object and pass
 * IOException to the caller. getProperties(name) returns a value with one leading colon removed.
 */
package com.dalnoren;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

/** Loads the environment parameters
 */

public final class ArmConfig {
    /**
     * Static, so every instance and static method shares these settings; loadfile and load swap in
     * a fresh object, dropping earlier keys.
     */
    private static Properties properties = new Properties();


    public ArmConfig() {
        // read property
        final String fileName = "../files/prod/config/arm.cfg";
        loadFromFile(fileName);

        // read javapos xml
        final String nomeFile = "../files/prod/javapos/armani/armaniJPOS.xml";
        loadJposRegistry(nomeFile);

    }


    /**
     * Adds keys to the existing settings, overwriting equal keys; a missing or unreadable file
     * leaves them unchanged and reports nothing.
     */
    public static void loadFromFile(String fileName) {
        try {
            FileInputStream in = new FileInputStream(fileName);
            try {
                load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {}
    }

    /*	readfile
    */
    public static void loadfile(String path) throws IOException {
        String separator = System.getProperty("file.separator"); 
        char sep = separator.trim().charAt(0); 
        final String fileName = path;
        
        System.out.println("Property file: " + fileName);
        
        properties = new Properties();
        FileInputStream in = new FileInputStream(fileName);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }
    
	/*	readfile
	 *
	 */
    public static void load() throws IOException {
        String separator = System.getProperty("file.separator"); 
        char sep = separator.trim().charAt(0); 
        final String fileName = ".." + sep + "files" + sep + "prod" + sep + "config" + sep + "Arm.cfg"; 
        System.out.println("Property file: " + fileName);
        properties = new Properties();
        FileInputStream in = new FileInputStream(fileName);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }
    
    
    private static void load(InputStream stream) throws IOException {
        properties.load(stream);
    }
    

    /**
     * Loads the JavaPOS entries from the xml file into the registry.
     */
    public void loadJposRegistry(final String nomeFile) {
        // 	Preferred population method, through the loader:
        JposServiceLoader.getManager().getRegPopulator();
        
        final SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
        xmlFile.load(nomeFile);

        Enumeration entries = xmlFile.getEntries();
        JposEntryRegistry registry = JposServiceLoader.getManager().getEntryRegistry();
        while (entries.hasMoreElements()) {
            // Each entry is cast to SimpleEntry, so an entry of another class throws
            // ClassCastException.
            registry.addJposEntry((SimpleEntry)entries.nextElement());
        }
    }
    

    /**
     * Gets the property for a specific key.
     *
     * @param name of key to get parameter value for.
     * @return parameter value.
     */
    public static String getProperties(String name) {
        String retVal = properties.getProperty(name);
        // e.g. ":it" becomes "it" and "::x" becomes ":x"; a missing key gives null and an empty
        // value stays empty.
        if (retVal != null && retVal.length() > 0 && retVal.charAt(0) == ':') {
            retVal = retVal.substring(1);
        }
        return retVal;
    }
    
    
	public static Properties getProperties() {
	    // Returns the live object, so changes made through it affect later lookups until load or
	    // loadfile replaces it.
	    return properties;
	}
    
}
