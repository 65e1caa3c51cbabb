/*
 * Holds a document key of six values (type, number, date, name, owner code and note) and converts
 * it to and from XML through the serializer and unmarshalling runtime. serializeBody writes one
 * unqualified element per value in a fixed order, skipping DocName when it is null. The inner
 * Unmarshaller reads that same order back as a state machine whose state number moves forward on
 * each element start, text and element end. It writes parsed text straight into the fields of the
 * enclosing instance that created it. createRawValidator supplies a grammar-based validator built
 * from a schema fragment that is loaded once and shared by all instances.
 */
package com.dalnoren.reports.serialize.impl;

import com.dalnoren.reports.serialize.Documentkey;
import com.dalnoren.reports.serialize.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.dalnoren.reports.serialize.impl.runtime.UnmarshallableObject;
import com.dalnoren.reports.serialize.impl.runtime.UnmarshallingContext;
import com.dalnoren.reports.serialize.impl.runtime.UnmarshallingEventHandler;
import com.dalnoren.reports.serialize.impl.runtime.Util;
import com.dalnoren.reports.serialize.impl.runtime.ValidatableObject;
import com.dalnoren.reports.serialize.impl.runtime.XMLSerializable;
import com.dalnoren.reports.serialize.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the Documentkey accessors and the runtime hooks for serializing, unmarshalling and
 * validating, so one object serves as both the data holder and the XML binding.
 */
public class DocumentkeyImpl implements Documentkey, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Element values read and written by the nested Unmarshaller and by serializeBody. DocDate is
     * the only value that is not plain text; it is converted with DatatypeConverter in both
     * directions.
     */
    protected String _DocNote;
    protected String _OwnerCode;
    protected Calendar _DocDate;
    protected String _DocNumber;
    protected String _DocName;
    protected String _DocType;
    /**
     * Set once in the static block to the JAXBVersion class in this package.
     */
    public final static Class version;
    /**
     * Lazily built by createRawValidator and then reused by every later validator of this class.
     */
    private static Grammar schemaFragment;
    /**
     * Caches for Class.forName lookups, filled on first use.
     */
    static Class jaxbVersionClass;
    static Class documentkeyClass;
    
    static {
        // When the class is initialized, jaxbVersionClass has no value yet, so the name lookup
        // below runs once.
        Class c = jaxbVersionClass;
        if (c == null) {
            try {
                c = Class.forName("com.dalnoren.reports.serialize.impl.JAXBVersion");
            } catch (ClassNotFoundException e) {
                // Turns a missing class into an Error, so class initialization fails instead of
                // throwing a checked exception.
                throw new NoClassDefFoundError(e.getMessage());
            }
            jaxbVersionClass = c;
        }
        version = c;
    }

    /**
     * Resolves the Documentkey interface by name and caches it in documentkeyClass.
     * getPrimaryInterface does the same lookup and shares the same cache.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (documentkeyClass == null) {
            try {
                documentkeyClass = Class.forName("com.dalnoren.reports.serialize.Documentkey");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return documentkeyClass;
    }
    

    public String getDocNote() {
        return _DocNote;
    }

    public void setDocNote(String value) {
        _DocNote = value;
    }

    public String getOwnerCode() {
        return _OwnerCode;
    }

    public void setOwnerCode(String value) {
        _OwnerCode = value;
    }

    public Calendar getDocDate() {
        return _DocDate;
    }

    public void setDocDate(Calendar value) {
        _DocDate = value;
    }

    public String getDocNumber() {
        return _DocNumber;
    }

    public void setDocNumber(String value) {
        _DocNumber = value;
    }

    public String getDocName() {
        return _DocName;
    }

    public void setDocName(String value) {
        _DocName = value;
    }

    public String getDocType() {
        return _DocType;
    }

    public void setDocType(String value) {
        _DocType = value;
    }
    
    /**
     * Each call returns a fresh handler bound to this instance, and that handler fills this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DocumentkeyImpl.Unmarshaller(context);
    }

    /**
     * Writes the six child elements in the order the Unmarshaller expects: DocType, DocNumber,
     * DocDate, the optional DocName, OwnerCode, DocNote. Reordering these blocks would produce
     * output that the state machine below cannot read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each element follows the same sequence: start the element, close namespace declarations,
        // close attributes (none are written), write the text, end the element.
        context.startElement("", "DocType");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_DocType, "DocType");
        } catch (Exception e) {
            // A failure to turn a value into text is passed to the runtime utility instead of
            // escaping directly; the element is still closed afterwards.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "DocNumber");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_DocNumber, "DocNumber");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "DocDate");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // The Calendar is formatted as xsd:date text with DatatypeConverter.printDate. This is
            // the inverse of the parseDate call in eatText3.
            context.text(DatatypeConverter.printDate(_DocDate), "DocDate");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // DocName is the only optional element. When it is null nothing is emitted, and the
        // Unmarshaller skips its state on reading.
        if (_DocName!= null) {
            context.startElement("", "DocName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DocName, "DocName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "OwnerCode");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_OwnerCode, "OwnerCode");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "DocNote");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_DocNote, "DocNote");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * No attributes or namespace URIs are declared for this type, so both hooks write nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

     /**
      * Returns the Documentkey interface class and fills the shared cache if no earlier lookup
      * has.
      */
     public Class getPrimaryInterface() {
         if (DocumentkeyImpl.documentkeyClass == null) {
             try {
                 DocumentkeyImpl.documentkeyClass = Class.forName("com.dalnoren.reports.serialize.Documentkey");
             } catch (ClassNotFoundException e) {
                 throw new NoClassDefFoundError(e.getMessage());
             }
         }
         return DocumentkeyImpl.documentkeyClass;
     }

    /**
     * Deserializes the schema fragment on the first call only, then wraps the cached grammar in a
     * new REDocumentDeclaration for each request.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment );
    }

    /**
     * The states run as follows: 0 expects DocType, 3 DocNumber, 6 DocDate, 9 an optional DocName,
     * 12 OwnerCode and 15 DocNote, with 18 as the finished state. Inside each element the state
     * goes up by one on start, then on text, then on end.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the eatText methods the enclosing DocumentkeyImpl to write into.
         */
        public Object owner() {
            return DocumentkeyImpl.this;
        }

        /**
         * The loop is needed because state 9 may change state and re-examine the same event. For
         * example, at state 9 a start of OwnerCode is not DocName, so the state becomes 12, the
         * loop repeats, and OwnerCode is accepted with state 13.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  0 :
                        if (("DocType" == ___local)&&("" == ___uri)) {
                            // Saves the element's attributes in the context. The matching
                            // leaveElement pops them, so each push is balanced by one pop.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("DocNumber" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("DocDate" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("DocName" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        } else {
                            state = 12;
                            continue outer;
                        }
                    case  12 :
                        if (("OwnerCode" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("DocNote" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        break;
                    // After DocNote has closed, any further element belongs to the parent, so
                    // control passes back to it.
                    case  18 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // These states expect text, not a child element, so such an event is left to
                    // the superclass.
                    case  4 :
                    case  1 :
                    case  7 :
                    case  10 :
                    case  13 :
                    case  16 :
                        break;
                    default:
                        break;
                }
                // Reached when no case accepted the element; the superclass decides how to report
                // it.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Mirrors enterElement. Each accepted end tag pops the attributes pushed at the start and
         * moves to the state that expects the next sibling, for example from 2 to 3 after DocType.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        if (("DocType" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("DocNumber" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("DocDate" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // An end tag at state 9 means DocName was omitted, so the state moves to 12
                    // and the same tag is checked again.
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("DocName" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("OwnerCode" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("DocNote" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // Ends the loop for any unmatched state; unexpected end tags go to the superclass.
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * This type has no attributes. Only the DocName skip at state 9 and the hand-back to the
         * parent at state 18 are handled here.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue;
                    case  18 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Same handling as enterAttribute, for the end of an attribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue;
                    case  18 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is accepted only in the states just after an element start (1, 4, 7, 10, 13 and
         * 16). Each of these moves to the state that expects the end tag and stores the value
         * through the matching eatText method.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // Text at state 9 means DocName is absent; move to 12 and retry.
                        case  9 :
                            state = 12;
                            continue;
                        // The eatText number does not follow document order. DocType uses
                        // eatText4, DocNumber eatText2, DocDate eatText3, DocName eatText1,
                        // OwnerCode eatText6 and DocNote eatText5.
                        case  1 :
                            state = 2;
                            eatText4(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return ;
                        case  7 :
                            state = 8;
                            eatText3(value);
                            return ;
                        case  10 :
                            state = 11;
                            eatText1(value);
                            return ;
                        case  13 :
                            state = 14;
                            eatText6(value);
                            return ;
                        case  16 :
                            state = 17;
                            eatText5(value);
                            return ;
                        case  18 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures during text handling are reported through the base class with
                // the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            // Stores the raw text as DocName without trimming whitespace.
            try {
                ((DocumentkeyImpl) owner())._DocName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            // Stores the raw text as DocNumber.
            try {
                ((DocumentkeyImpl) owner())._DocNumber = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            // Collapses whitespace first, so for example "  2020-01-05 " becomes "2020-01-05"
            // before parsing. Parse failures go to handleParseConversionException instead of
            // propagating.
            try {
                ((DocumentkeyImpl) owner())._DocDate = DatatypeConverter.parseDate(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            // Stores the raw text as DocType.
            try {
                ((DocumentkeyImpl) owner())._DocType = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            // Stores the raw text as DocNote.
            try {
                ((DocumentkeyImpl) owner())._DocNote = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
            throws SAXException
        {
            // Stores the raw text as OwnerCode.
            try {
                ((DocumentkeyImpl) owner())._OwnerCode = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
