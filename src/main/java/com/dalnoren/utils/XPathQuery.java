package com.dalnoren.utils;

import com.dalnoren.utils.exception.XPathQueryException;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XPathQuery {

	 private Element root;
	 private File docFile;
	 private Document doc = null;

	public XPathQuery(String xmlFile) throws XPathQueryException {
	    try{
	      // Create a File object for the XML file
	      docFile = new File(xmlFile);

	      // Create the document builder factory
	      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	      // External entities are not resolved
	      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	      dbf.setExpandEntityReferences(false);

	      // Create a document builder
	      DocumentBuilder db = dbf.newDocumentBuilder();

	      // Parse the XML file
	      doc = db.parse(docFile);
	    }catch(java.io.FileNotFoundException e){
	    	throw new XPathQueryException(e.toString(), 35);
	    }catch(Exception e){
	    	throw new XPathQueryException(e.toString(), 37);
	    }
	}

	 /**
	  * Returns the document's root element, not a node list.
	  */
	 public Node getNodeList()  throws XPathQueryException {
	    try{
	      // Return the document element
	      root = doc.getDocumentElement();	    	
	    }catch(Exception e){
	    	throw new XPathQueryException(e.toString(), 50);
	    }
	    return root;
	 }
	
	/**
	  * Fetch the text contents of a node
	  * @param node the node whose value will be returned
	  * @return String
	  * @exception XPathQueryException if the value of an attribute node cannot be read
	  */
	 public String getTextContents(Node node) throws XPathQueryException {
	    StringBuffer contents = new StringBuffer();

	    if (node.getNodeType() != Node.ATTRIBUTE_NODE){
	    	
	    	try{
	    		NodeList childNodes =

	    		node.getChildNodes();
	        	for(int i=0; i<childNodes.getLength(); i++){
	          		if(childNodes.item(i).getNodeType() == Node.TEXT_NODE)
	            	contents.append(childNodes.item(i).getNodeValue());
	        	}
	    	}catch(Exception e){
	    		// For non-attribute nodes, an error is only printed, and whatever text was
	    		// gathered so far is returned.
	    		e.printStackTrace();
	    	}

	    }
	      if (node.getNodeType() == Node.ATTRIBUTE_NODE){
	        try{
	          contents.append(node.getNodeValue());
	        }catch(Exception e){
	          throw new XPathQueryException(e.toString(), 84);
	        }
	      }

	    return contents.toString();
	    
	  }

	public String[] getTextContents(NodeList nodeList)  throws XPathQueryException{
		// There is room for 100 values; a longer list fails with code 108. Unused slots stay null.
		String[] valueList = new String[100];
	    try{
		    for(int i=0; i<nodeList.getLength(); i++){
		    	// getNodeValue is null for element nodes, so the query should select text or
		    	// attribute nodes, e.g. "//a/text()" or "//a/@id".
		    	valueList[i]=nodeList.item(i).getNodeValue();
			}
	    }catch(Exception e){
	    	e.printStackTrace();
	    	throw new XPathQueryException(e.toString(), 108);
	    }
		  return valueList;  	  	
	}

	 /**
	   * Find a value
	   * Find the value specified by the given XPATH query
	   * @param node the node to execute the query from
	   * @param xql The XPATH query
	   * @return String
	   * @exception Exception Any kind of exception processing this node
	   */
	   
	  public String findValue(Node node, String xql) throws Exception{
    	if(xql==null || xql.length()==0){
	        throw new Exception("findValue called with empty xql statement");
	    }
	    if(node==null){
	        throw new Exception("findValue called with null node");
	    }else{
	    	try{
	    		// When nothing matches, the null node fails inside getTextContents, and the error
	    		// is rethrown as a plain Exception.
	    		Node singleNode = XPathAPI.selectSingleNode(node, xql);
	    		String NodeValue = this.getTextContents(singleNode);
	    		return NodeValue;
	    	}catch(Exception e){
	    		// Only the message text is carried over, not the original cause.
	    		throw new Exception(e.toString());
	    	}
	    }
	  }

	  /**
	   * Find a list of values
	   * Find the values specified by the given XPATH query
	   * @param node the node to execute the query from
	   * @param xql The XPATH query
	   * @return String[]
	   * @exception Exception Any kind of exception processing this node
	   */
	  
	  public String[] findValueList(Node node, String xql) throws Exception{
		NodeList nodeList = null;
		String[] NodeValue;		  
		if(xql==null || xql.length()==0){
	      throw new Exception("findValue called with empty xql statement");
	    }
	    if(node==null){
	      throw new Exception("findValue called with null node");
	    }else{
	      try{
	        nodeList = XPathAPI.selectNodeList(node, xql);
	        NodeValue = this.getTextContents(nodeList);
	    	return NodeValue;
	      }catch(Exception e){
	        throw new Exception(e.toString());
	      }
	    }
	  }

	  /**
	   * Replaces the children of the node selected by the XPATH query with a text node.
	   * @param node the node to execute the query from
	   * @param Value the new text
	   * @param xql The XPATH query
	   * @return the modified node
	   */
	   public Node setValue (	Node node,
	   							String Value,
	   							String xql) throws Exception{
		 // The query must match a node, and node must belong to a document. A Document passed
		 // itself has no owner document.
		 Node nodeToSet = XPathAPI.selectSingleNode(node, xql);   
		 NodeList childs = nodeToSet.getChildNodes();
		 int count = 0;
		 int len = childs.getLength();
		 // The child list is live, so the first child is removed each time
		 for (count = 0; count < len; count++)
			 nodeToSet.removeChild(childs.item(0));
	     Document doc;
	     doc =  node.getOwnerDocument();
		 nodeToSet.appendChild(doc.createTextNode (Value));
		 return nodeToSet;
	   }
}
