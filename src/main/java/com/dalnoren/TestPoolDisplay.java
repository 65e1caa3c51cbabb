/*
 * Loads JavaPOS entries from an XML file into the service loader's registry, then writes two text
 * lines on the LightPoleDisplay singleton.
 */
package com.dalnoren;

import com.zentelio.cr.register.LightPoleDisplay;

import java.util.Enumeration;

import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

/**
 * Test della classe LightPoleDisplay
 */
public class TestPoolDisplay {
    public TestPoolDisplay() {
        loadJposRegistry("../files/prod/javapos/armani/armaniJPOS.xml");
        LightPoleDisplay pol=LightPoleDisplay.getInstance();
        pol.displayMessage("ciao","pluto");
        
    }
    
    /**
     * Each entry read from the file goes into the registry returned by
     * JposServiceLoader.getManager(), the same registry every caller of that manager shares.
     */
    public void loadJposRegistry(String nomeFile) {
        // setta nuovo registro (da file xml) per componenti JavaPOS
        JposServiceLoader.getManager().getRegPopulator();
        SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
        
        xmlFile.load(nomeFile);
        
        Enumeration entries = xmlFile.getEntries();
        JposEntryRegistry registry =    JposServiceLoader.getManager().getEntryRegistry();
        while (entries.hasMoreElements()) {
            // Every entry must be a SimpleEntry; any other type fails the cast.
            registry.addJposEntry((SimpleEntry) entries.nextElement());
        }
    }
    
   
}
