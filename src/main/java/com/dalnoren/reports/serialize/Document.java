/*
 * Marks a DocumentType as the XML root element that ObjectFactory maps from the tag Document.
 */
package com.dalnoren.reports.serialize;

import javax.xml.bind.Element;

public interface Document
	extends Element, DocumentType
{


}
