/*
 * Parses the file xmlFile + ".xml" with the Xerces DOM parser and keeps every element named
 * rootNode. getProperties then reads a child tag's text from them, so the constructor must succeed
 * first. Each failure becomes a PropertiesParserException carrying a fixed code per catch.
 */
package com.dalnoren.utils;

import com.dalnoren.utils.exception.PropertiesParserException;

import java.io.IOException;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PropertiesParser {

	Document      document;
	NodeList      listOfproperties;
	int           totalproperties;
	public String JarName;
	
	public PropertiesParser(String xmlFile, String rootNode) throws PropertiesParserException{
		String xmlFilexml, xmlFiledtd;
		try {
			xmlFilexml = new String(xmlFile+".xml");
			xmlFiledtd = new String(xmlFile+".dtd");
		} catch (Exception e) {
			e.printStackTrace();
			throw new PropertiesParserException(e.toString(), 52);
		}
		DOMParser parser = new DOMParser(); 
		try{
			  // External entities are not resolved
			  parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			  parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			  parser.parse(xmlFilexml);
			  document = parser.getDocument();
			  // Collects elements with this tag anywhere in the document, not only the document
			  // root.
			  listOfproperties = document.getElementsByTagName(rootNode);
		}catch(SAXException e){
			e.printStackTrace();
			throw new PropertiesParserException(e.toString(), 71);
		}catch(IOException e){
			e.printStackTrace();
			throw new PropertiesParserException(e.toString(), 73);
		}catch(Exception e){
			e.printStackTrace();
			throw new PropertiesParserException(e.toString(), 75);
		}
		
	}
	
	public String getProperties(String tagName) throws PropertiesParserException{
		String propertyValue = new String(); 
		//  Get subelement with tagName.
		  try {
	
			  // Each matching element overwrites propertyValue, so the last one wins. Example: two
			  // config elements that each hold a port give the second port's text. With no
			  // matches, the result is an empty string.
			  for(int s=0; s<listOfproperties.getLength();s++){
			      // Get properties record          
			      Node tmpPropertiesNode = listOfproperties.item(s);
			      if(tmpPropertiesNode.getNodeType() == Node.ELEMENT_NODE){
			        Element tmpPropertyElement = (Element)tmpPropertiesNode;
			        NodeList foundCodeList  = tmpPropertyElement.getElementsByTagName(tagName);
			        // A root missing tagName, or an empty tag, makes item(0) null; the resulting
			        // NullPointerException is rethrown with code 89.
			        Element foundProgrammElement = (Element)foundCodeList.item(0);
			        NodeList textFNList = foundProgrammElement.getChildNodes();
			        propertyValue = ((Node)textFNList.item(0)).getNodeValue().trim(); 
			      }
			  }
	    } catch (Exception e) {
	    	throw new PropertiesParserException(e.toString(), 89);
	    }

		  return propertyValue;
	}
	
	public String getJarName() {
		return JarName;
	}

	public void setJarName(String jarName) {
		JarName = new String(jarName);
	}
	
}
