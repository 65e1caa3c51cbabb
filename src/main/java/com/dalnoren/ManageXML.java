/*
 * Parses an XML file of card types into a Hashtable of per-type property tables. ReadFile runs the
 * Xerces DOM parser, puts a new table in the setefi_prop field and hands the document to leggi,
 * which walks every node depth-first. Each element with a non-empty setefivalue attribute adds one
 * entry; text, CDATA, entity-reference and processing-instruction nodes are only printed to
 * standard output. The table stays in the field between calls, so a failed parse returns what the
 * last call built, or null on the first call.
 */
package com.dalnoren;

import java.util.Hashtable;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ManageXML {
    
    Hashtable setefi_prop= null;
    public void doManageXML(){
        
    }
    public Hashtable ReadFile(String filename){
        DOMParser parser = new DOMParser();
        try {
            parser.parse(filename);
            Document doc = parser.getDocument();
            setefi_prop = new Hashtable();
          leggi(doc, 0);
        }
        catch (Exception e) {
        System.err.println( e );
        }
        return setefi_prop;
    }
  private void leggi(Node inputNode, int numLevelsDeep) {
    String str = null;
    int i = 0;
    int len = 0;
    int type = inputNode.getNodeType();
	String nameCC=new String();
	String identity_bin_min=new String();
	String identity_bin_max=new String();
	String setefivalue=new String();
	String typecode=new String();
	Hashtable prop= new Hashtable();
	// Node type 1 is a DOM element; attributes are matched by exact name and any others are
	// ignored.
	if (type==1){
	    String nodeName = inputNode.getNodeName();
		NamedNodeMap atts = inputNode.getAttributes();
		len = atts.getLength();
		for (i = 0; i < len; i++) {
			Attr attribute = (Attr) atts.item(i);
			nodeName = attribute.getNodeName();
			if(nodeName.equals("identity_bin_min"))	{
			    identity_bin_min=attribute.getNodeValue();
			}else{
			    if(nodeName.equals("identity_bin_max")){
			        identity_bin_max=attribute.getNodeValue();
			    }else{
				    if(nodeName.equals("name")){
				        nameCC=attribute.getNodeValue();
				    }else{
					    if (nodeName.equals("setefivalue")){
					        setefivalue=attribute.getNodeValue();
						}else if (nodeName.equals("typecode")){
				        typecode=attribute.getNodeValue();
						}
				    }
		        }
		    }
			}
		// Example: setefivalue="4", identity_bin_min="400000" and identity_bin_max="499999" store
		// key Integer 4 with both bins as Long; a later element with the same setefivalue replaces
		// it.
		if (setefivalue.compareTo("")!=0) {
		    prop= new Hashtable();
		    prop.put("setefivalue",setefivalue);
		    prop.put("name",nameCC);
		    prop.put("typecode",typecode);
		    prop.put("identity_bin_min",new Long(identity_bin_min));
		    prop.put("identity_bin_max",new Long(identity_bin_max));
		    setefi_prop.put(new Integer(setefivalue),prop);
		    prop=null;
		}
	}
	
	
	if (type==5)	{
		str="&";
		String nodeName = inputNode.getNodeName();
		str+=nodeName;
		str +=";";
		System.out.println(str);
	}
	
	if (type==4)	{
		String str2="<![CDATA[";
		str2 +=inputNode.getNodeValue();
		str2 +="]]>";
		System.out.println(str2);
	}
	
	if (type==3){
		System.out.println(inputNode.getNodeValue());
	}
	
	if (type==7){
		String str3 ="<?";
		str3 +=inputNode.getNodeName();
		System.out.println(str3);
		String pi = inputNode.getNodeValue();
		if (pi!=null && pi.length() >0)	{
			System.out.println(" "+pi);
		}
	}
	NodeList childNodes = inputNode.getChildNodes();
	if (childNodes !=null) {
		len = childNodes.getLength();
		for (i=0;i<len;i++)	{
			leggi(childNodes.item(i),numLevelsDeep+1);
		}
	}
	
}
}
