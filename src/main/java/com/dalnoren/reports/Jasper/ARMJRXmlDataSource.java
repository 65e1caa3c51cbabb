package com.dalnoren.reports.Jasper;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

import org.w3c.dom.Document;

/**
 * XML data source that keeps the DOM it reads, so a caller can change a value in it (e.g. the
 * document number) and fill the report again from the same source.
 */
public class ARMJRXmlDataSource extends JRXmlDataSource {

	private Document document = null;

	public ARMJRXmlDataSource(String xmlFile, String selectXPath) throws JRException {
		this(parse(xmlFile), selectXPath);
	}

	private ARMJRXmlDataSource(Document document, String selectXPath) throws JRException {
		super(document, selectXPath);
		this.document = document;
		setLocale(java.util.Locale.ENGLISH); // XML numbers have a decimal point, whatever the locale of the report
	}

	private static Document parse(String xmlFile) throws JRException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlFile));
		}
		catch (Exception e) {
			throw new JRException(e);
		}
	}

	public Document getDocument() {
		return document;
	}
}
