package com.dalnoren.reports.document.serialize.impl;

/**
 * JAXB version info.
 * 
 */
public class JAXBVersion {

    /**
     * Current version.
     * 
     */
    public final static String version = "1.0.5";

}
