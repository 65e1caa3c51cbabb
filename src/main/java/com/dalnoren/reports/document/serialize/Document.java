package com.dalnoren.reports.document.serialize;

/**
 * Interface definition for Document.
 */
public interface Document
    extends javax.xml.bind.Element, com.dalnoren.reports.document.serialize.DocumentType
{
	
}
