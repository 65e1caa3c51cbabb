/*
 * Supplies the field values of a transport document (DDT), one method per field. setDocument binds
 * the DDT that most methods read, while the RowDesc methods read the inherited current item
 * instead. Most getters turn a missing string into "", but the DocDescr methods turn it into a
 * single space. A few methods also write their value into the document's expedition or destination
 * section before returning it.
 */
package com.dalnoren.reports.document.decoding;

import com.dalnoren.utils.ArmConfig;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.fiscaldocument.DDT;
import com.zentelio.cs.fiscaldocument.FiscalDocument;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Decoder used to get the values for the necessary fields for the DDT document.
 * Extends the ARMBaseDecoder.
 *
 */
public class ARMDDTDecoder extends ARMBaseDecoder {

    /**
     * Null until setDocument receives a DDT, and unchanged when it is given another document type.
     */
    private DDT dt = null;

    public ARMDDTDecoder() {
        super("../files/prod/javapos/armani/conf/DDTDocument.xml");
    }


    public Object retCodeCR() {
        String value = this.dt.getCarrierCode();
        if (value == null)
            value = "";
        return value;
    }
    
    public Object retCodeD() {
        String value = "";
        value = this.dt.getDestinationCode();
        if (value == null)
            value = "";
        return value;
    }
    
    /**
     * The country is read only when an inherited current customer exists; otherwise the result is
     * "". It is the same DDT country that retCountryCodeD returns.
     */
    public Object retCountryCodeCR() {
        String value = "";
        if (this.currCustomer != null)
            value = this.dt.getCountry();
        if (value == null)
            value = "";
        return value;
    }
    
    public Object retCountryCodeD() {
        String value = "";
        value = this.dt.getCountry();
        if (value == null)
            value = "";
        return value;
    }
    
    /**
     * Reads the DDT's county, not its country.
     */
    public Object retCountryD() {
        String value = "";
        value = this.dt.getCounty();
        if (value == null)
            value = "";
        return value;
    }
    
    /**
     * Unlike the other getters, this returns a missing carrier description as null.
     */
    public Object retDescrCR() {
        String value = "";
        value = this.dt.getCarrierDesc();
        return value;
    }

 
    /**
     * Uses printedDateFormat unless DDTDESCR.DOCDATE_FORMAT is configured locally.
     */
    public Object retDocDateK() {
        String value = null;
        SimpleDateFormat dateFormat = printedDateFormat;
        Date docDate = new Date();
        docDate = this.getDocument().getFiscalDate();
        
        if (ArmConfig.hasLocalString("DDTDESCR.DOCDATE_FORMAT"))
            dateFormat = new SimpleDateFormat(ArmConfig.getLocalString("DDTDESCR.DOCDATE_FORMAT"));
        
        value = dateFormat.format(docDate);
        return value;   
    }

    /**
     * DocDescr01 to DocDescr04 replace a missing value with a single space rather than an empty
     * string.
     */
    public Object retDocDescr01() {
        String value = this.dt.getCarrierType();
        if (value == null)
            value = " ";
        return value;
    }

    public Object retDocDescr02() {
        String value = this.dt.getCarrierCode();
        if (value == null)
            value = " ";
        return value;
    }

    public Object retDocDescr03() {
        String value = this.dt.getCarrierDesc();
        if (value == null)
            value = " ";
        return value;
    }

    public Object retDocDescr04() {
        String value = this.dt.getExpeditionCode();
        if (value == null)
            value = " ";
        return value;
    }

    /**
     * Sums the quantities of every line item and returns the total as a decimal string: quantities
     * 2, 1 and 3 give "6", and no items give "0".
     */
    public Object retDocDescr05() {
        POSLineItem[] posline = dt.getLineItemsArray();
        POSLineItem lineItem;
        Integer qty;
        int q = 0;

        for (int index = 0; index < posline.length; index++) {
            lineItem = posline[index];
            qty = lineItem.getQuantity();
            q = qty.intValue() + q;
        }

        String _quantity = new Integer(q).toString();

        return _quantity;
    }

    public Object retDocNoteK() {
        String value = "";
        value = this.dt.getNote();
        if (value == null) 
            value = "";
        return value;
    }

    /**
     * Returns the same package type as retDocPackType.
     */
    public Object retDocPackDesc() {
        String value = "";
        value = this.dt.getPackageType();
        if (value == null) 
            value = "";
        return value;
    }

    /**
     * Parses the goods number into a BigInteger, so "12" becomes 12. With no goods number it
     * returns null, and a non-numeric string makes the BigInteger constructor throw
     * NumberFormatException.
     */
    public Object retDocPackNo() {
        String value ="";
        BigInteger packNo = null;
        value = this.dt.getGoodsNumber();
        if (value != null)
            packNo = new BigInteger (value);
        return packNo;
    }
    
    public Object retDocPackType() {
        String value = "";
        value = this.dt.getPackageType();
        if(value == null) 
            value = "";
        return value;
    }
    
    public Object retDocType() {
        String value = "DDT";
        return value;
    }

    /**
     * The result is the DDT's own document-type code.
     */
    public Object retDocTypeK() {
        String value = "DDT";
        value = this.dt.getCodeForDDTDocumentType();
        return value;
    }

    /**
     * Stores the normalized code in the document's expedition before returning it.
     */
    public Object retExpeditionCode() {
        String value = this.dt.getExpeditionCode();
        if (value == null) 
            value = "";
        this.document.getExpedition().setExpeditionCode(value);
        return value;
    }

    /**
     * The expedition description is filled from the expedition code, or " " when that is absent,
     * while the raw and possibly null code is returned.
     */
    public Object retExpeditionDescr() {
        String expDescr = this.dt.getExpeditionCode();
        if (expDescr != null)
            this.document.getExpedition().setExpeditionDescr(expDescr);
        else
            this.document.getExpedition().setExpeditionDescr(" ");
        return expDescr;
    }

    /**
     * RowDesc02 to RowDesc05 read the inherited current item rather than the DDT.
     */
    public Object retRowDesc02() {
        String model = this.currCMSItem.getModel();
        return model;
    }
    
    public Object retRowDesc03() {
        String fabric = this.currCMSItem.getFabric();        
        return fabric;
    }
    
    public Object retRowDesc04() {
        String color = this.currCMSItem.getColorId();
        return color;
    }
    
    public Object retRowDesc05(){
        // Description and size are joined without a separator, so "SHIRT" and "48" give "SHIRT48".
        String descr_size = this.currCMSItem.getDescription() + this.currCMSItem.getSizeId();
        return descr_size;
    }
    

    public Object retRowPackType() {     	
        String value = " ";
        value = (String)super.retRowPackType();
        //per i DDT il Packaging Type va settato a "NR"
        value = "NR";
        if(value == null) 
            value = " ";
        return value;          
    }

    

    /**
     * The carrier surname is the carrier description, with null turned into "".
     */
    public Object retSurnameCR() {
        String value = "";
        value = this.dt.getCarrierDesc();
        if (value == null)
            value = "";
        return value;
    }
    
    public Object retSurnameD() {
        String value = "";
        value=this.dt.getDestination();
        if (value == null)
            value = "";
        // The value is also copied into the surname of the document's destination.
        this.document.getDestination().setSurname(value);
        return value;
    }
    
    
    public Object retTotalWeight() {
        BigDecimal value = null;
        // Wraps the weight reported by the DDT in a BigDecimal.
        value = new BigDecimal (this.dt.getWeight());
        return value;
    }

    
    public Object retTypeCR() {
        String value = "";
        value = this.dt.getCarrierType();
        if (value == null)
            value = "";
        return value;
    }
    
    /**
     * The base class is updated first, and a document that is not a DDT is only logged.
     */
    public void setDocument(FiscalDocument object) {
        super.setDocument(object);
        if (object instanceof DDT) {
            dt = (DDT) object;
        } 
        else {
       	this.getTracer().error("Tipo errato");
        }
    }
}
