/*
 * Holds the identifying header of a document (type, number, date, optional name, owner code and
 * note) as plain strings and moves it to and from XML through a JAXB-style runtime. serializeBody
 * writes the six fields as child elements in a fixed order. The inner Unmarshaller accepts exactly
 * that order through a numbered state machine and stores each element's text into the enclosing
 * object's fields. Its state only moves forward, so input elements must come in the output order,
 * and DocName is the only child that may be missing. createRawValidator supplies a validator built
 * from a lazily loaded, shared schema grammar.
 */
package com.dalnoren.reports.document.serialize.impl;

import com.dalnoren.reports.document.serialize.Documentkey;
import com.dalnoren.reports.document.serialize.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallableObject;
import com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallingContext;
import com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallingEventHandler;
import com.dalnoren.reports.document.serialize.impl.runtime.Util;
import com.dalnoren.reports.document.serialize.impl.runtime.ValidatableObject;
import com.dalnoren.reports.document.serialize.impl.runtime.XMLSerializable;
import com.dalnoren.reports.document.serialize.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocumentkeyImpl implements Documentkey, JAXBObject, UnmarshallableObject, XMLSerializable,
        ValidatableObject {
    /**
     * Backing fields for the accessors; the Unmarshaller writes them directly and does not go
     * through the setters.
     */
    protected String _DocNote;
    protected String _OwnerCode;
    protected String _DocDate;
    protected String _DocNumber;
    protected String _DocName;
    protected String _DocType;
    /**
     * Links this class to JAXBVersion at class level; no code here reads it.
     */
    public final static Class version = (com.dalnoren.reports.document.serialize.impl.JAXBVersion.class);
    /**
     * Parsed grammar shared by all instances; it is filled on the first createRawValidator call
     * and reused afterwards.
     */
    private static Grammar schemaFragment;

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

    public String getDocDate() {
        return _DocDate;
    }

    public void setDocDate(String value) {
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

    /**
     * A null name makes serializeBody leave out the DocName element entirely; the other five
     * fields are written whether or not they are set.
     */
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
     * The returned handler is bound to this instance, so unmarshalling fills this object rather
     * than creating a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.dalnoren.reports.document.serialize.impl.DocumentkeyImpl.Unmarshaller(context);
    }

    /**
     * Emits the children in the order DocType, DocNumber, DocDate, DocName, OwnerCode, DocNote,
     * which is the order the Unmarshaller's states expect. Reordering them here without changing
     * the state machine would produce XML this class cannot read back. Each element goes through
     * the same sequence: start, end of namespace declarations, end of attributes, text, end.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        context.startElement("", "DocType");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while writing the text is reported through Util with this object as the
            // source, and the element is still closed afterwards so the output stays properly
            // nested.
            context.text(((String) _DocType), "DocType");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "DocNumber");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _DocNumber), "DocNumber");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "DocDate");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _DocDate), "DocDate");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_DocName != null) {
            context.startElement("", "DocName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _DocName), "DocName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "OwnerCode");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _OwnerCode), "OwnerCode");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "DocNote");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _DocNote), "DocNote");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * No attributes are written, matching the Unmarshaller, which stores nothing from attributes.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return (com.dalnoren.reports.document.serialize.Documentkey.class);
    }

    /**
     * The grammar is deserialized only while the static field is null, so later calls reuse it;
     * each call still returns a fresh REDocumentDeclaration wrapper.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                    (""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * A forward-only state machine over SAX-style events. States 0, 3, 6, 9, 12 and 15 wait for a
     * start tag, the state after each waits for its text, and the next waits for its end tag.
     * State 18 means the key is complete, and every later event is handed back to the parent
     * handler.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a caller resume at a given state; state is assigned after the main constructor
         * runs, overriding whatever initial state that constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return DocumentkeyImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            L:
            while (true) {
                switch (state) {
                    case 18:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case 0:
                        // Names are compared with ==, so the caller must pass the same interned
                        // String instances as these literals; equal strings built separately would
                        // not match.
                        if (("DocType" == ___local) && ("" == ___uri)) {
                            // Attributes pushed here are popped in the matching leaveElement case,
                            // which keeps the context's attribute stack balanced for each child.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;
                    case 3:
                        if (("DocNumber" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        break;
                    case 6:
                        if (("DocDate" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        break;
                    case 9:
                        // DocName is optional: skip ahead to OwnerCode when it is absent
                        if (("DocName" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return;
                        }
                        state = 12;
                        // continue re-runs the switch for the same event in state 12, so an
                        // OwnerCode start tag right after DocDate is accepted. For example, the
                        // DocDate end tag moves the state to 9, then the OwnerCode start tag moves
                        // it from 9 to 12 and then from 12 to 13.
                        continue L;
                    case 12:
                        if (("OwnerCode" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return;
                        }
                        break;
                    case 15:
                        if (("DocNote" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return;
                        }
                        break;
                }
                // Reached when the start tag does not fit the current state; the event is passed
                // on to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 18:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case 2:
                    if (("DocType" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    } else {
                        break;
                    }
                case 5:
                    if (("DocNumber" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    } else {
                        break;
                    }
                case 8:
                    if (("DocDate" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return;
                    } else {
                        break;
                    }
                // An end tag right after DocDate means DocName was skipped. The state moves to 12,
                // but this event still goes to the base handler instead of being matched again.
                case 9:
                    state = 12;
                    break;
                case 11:
                    if (("DocName" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return;
                    } else {
                        break;
                    }
                case 14:
                    if (("OwnerCode" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 15;
                        return;
                    } else {
                        break;
                    }
                case 17:
                    if (("DocNote" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        // State 18 is final; from here each event type is handed back to the
                        // parent through the revertToParentFrom methods.
                        state = 18;
                        return;
                    } else {
                        break;
                    }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 18:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                // An attribute event in state 9 also settles the optional DocName as absent before
                // the event is delegated.
                case 9:
                    state = 12;
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 18:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case 9:
                    state = 12;
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
                throws SAXException {
            // Runtime exceptions thrown while storing text are routed to
            // handleUnexpectedTextException along with the offending value.
            try {
                L:
                while (true) {
                    switch (state) {
                        case 18:
                            revertToParentFromText(value);
                            return;
                        case 1:
                            state = 2;
                            eatText2(value);
                            return;
                        case 4:
                            state = 5;
                            eatText6(value);
                            return;
                        case 7:
                            state = 8;
                            eatText4(value);
                            return;
                        case 9:
                            state = 12;
                            // Retrying in state 12 matches no case, so text that arrives where
                            // DocName could start is dropped once DocName has been treated as
                            // skipped.
                            continue L;
                        case 10:
                            state = 11;
                            eatText1(value);
                            return;
                        case 13:
                            state = 14;
                            eatText3(value);
                            return;
                        case 16:
                            state = 17;
                            eatText5(value);
                            return;
                    }
                    // Text in a state that expects a start or end tag leaves the loop silently and
                    // reaches no error handler.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Each eatText method stores the text unchanged into one field of the enclosing object.
         * The numbers do not follow element order: 2 is DocType, 6 DocNumber, 4 DocDate, 1
         * DocName, 3 OwnerCode and 5 DocNote.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                // A plain String assignment cannot throw, so the conversion handler would only be
                // reached by a body that parses the value.
                _DocName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
                throws SAXException {
            try {
                _DocType = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
                throws SAXException {
            try {
                _OwnerCode = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
                throws SAXException {
            try {
                _DocDate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
                throws SAXException {
            try {
                _DocNote = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
                throws SAXException {
            try {
                _DocNumber = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
