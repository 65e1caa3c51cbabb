/*
 * Holds the four string values of an expedition record and converts them to and from XML elements.
 * serializeBody writes ExpeditionCode (only when set), then ExpeditionDescr, ExpeditionNo and
 * ExpeditionDate, all in the empty namespace and with no attributes. The inner Unmarshaller reads
 * the same sequence back as a state machine driven by enter, leave and text events. It stores each
 * text in the enclosing object's field and passes any event it cannot place to its base class, or
 * back to the parent handler once all four elements are read. createRawValidator supplies a
 * validator over a lazily loaded schema grammar that all instances share.
 */
package com.dalnoren.reports.document.serialize.impl;

import com.dalnoren.reports.document.serialize.Expeditiontype;
import com.dalnoren.reports.document.serialize.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallableObject;
import com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallingContext;
import com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallingEventHandler;
import com.dalnoren.reports.document.serialize.impl.runtime.Util;
import com.dalnoren.reports.document.serialize.impl.runtime.ValidatableObject;
import com.dalnoren.reports.document.serialize.impl.runtime.XMLSerializable;
import com.dalnoren.reports.document.serialize.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ExpeditiontypeImpl implements Expeditiontype, JAXBObject , UnmarshallableObject , XMLSerializable , ValidatableObject
{

    /**
     * These fields are protected and the inner Unmarshaller writes them directly through
     * ExpeditiontypeImpl.this, bypassing the setters; each stays null until it is set or read.
     */
    protected String _ExpeditionDate;
    protected String _ExpeditionNo;
    protected String _ExpeditionCode;
    protected String _ExpeditionDescr;
    /**
     * Public handle on the JAXBVersion class, assigned only in the static initializer.
     */
    public final static Class version;
    /**
     * Shared by all instances; filled on the first createRawValidator call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class jaxbVersionClass;
    /**
     * Cache for the Expeditiontype interface, filled on first use by PRIMARY_INTERFACE_CLASS or
     * getPrimaryInterface.
     */
    static Class expeditiontypeClass;

    /**
     * Loads the interface by name once and returns the cached Class afterwards; a
     * ClassNotFoundException is rethrown as NoClassDefFoundError with the same message, so callers
     * handle no checked exception.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if(expeditiontypeClass == null) {
            try {
                expeditiontypeClass = Class.forName("com.dalnoren.reports.document.serialize.Expeditiontype");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return expeditiontypeClass;
    }

    public String getExpeditionDate() {
        return _ExpeditionDate;
    }

    public void setExpeditionDate(String value) {
        _ExpeditionDate = value;
    }

    public String getExpeditionNo() {
        return _ExpeditionNo;
    }

    public void setExpeditionNo(String value) {
        _ExpeditionNo = value;
    }

    public String getExpeditionCode() {
        return _ExpeditionCode;
    }

    public void setExpeditionCode(String value) {
        _ExpeditionCode = value;
    }

    public String getExpeditionDescr() {
        return _ExpeditionDescr;
    }

    public void setExpeditionDescr(String value) {
        _ExpeditionDescr = value;
    }

    /**
     * Each call returns a fresh handler starting in state 0 that fills this object rather than a
     * new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ExpeditiontypeImpl.Unmarshaller(context);
    }

    /**
     * Writes each element as start, end of namespace declarations, end of attributes, text, end,
     * in the order Code, Descr, No, Date, which is the only order the Unmarshaller accepts.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // ExpeditionCode is the only optional element; when it is null it is left out entirely,
        // which the Unmarshaller accepts by moving from state 0 to 3.
        if (_ExpeditionCode!= null) {
            context.startElement("", "ExpeditionCode");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ExpeditionCode, "ExpeditionCode");
            } catch (Exception e) {
                // A failure converting the value to text is handed to Util with this object and
                // the serializer instead of being thrown here, so endElement below still closes
                // the element.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Descr, No and Date are written unconditionally, even when their field is null.
        context.startElement("", "ExpeditionDescr");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ExpeditionDescr, "ExpeditionDescr");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ExpeditionNo");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ExpeditionNo, "ExpeditionNo");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "ExpeditionDate");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ExpeditionDate, "ExpeditionDate");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * No attributes are written, which matches the Unmarshaller's attribute handlers, since they
     * pass attributes on rather than storing them.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Nothing is emitted here; every element this type writes uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Same lazy lookup as PRIMARY_INTERFACE_CLASS, sharing the expeditiontypeClass cache.
     */
    public Class getPrimaryInterface() {
        if(expeditiontypeClass == null) {
            try {
                expeditiontypeClass = Class.forName("com.dalnoren.reports.document.serialize.Expeditiontype");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return expeditiontypeClass;
    }

    /**
     * The grammar is deserialized only while schemaFragment is null and is shared afterwards; each
     * call still wraps it in a new REDocumentDeclaration, so callers never share a validator
     * object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static {
        // Resolved during class initialization; if JAXBVersion cannot be loaded, the
        // NoClassDefFoundError aborts initialization of ExpeditiontypeImpl itself.
        if(jaxbVersionClass == null) {
            try {
                jaxbVersionClass = Class.forName("com.dalnoren.reports.document.serialize.impl.JAXBVersion");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        version = jaxbVersionClass;
    }

    /**
     * A non-static inner class, so each handler is bound to one ExpeditiontypeImpl. The inherited
     * state runs from 0 to 12. For an element starting at n, its start tag moves n to n+1, its
     * text moves n+1 to n+2 and its end tag moves n+2 to n+3. Code starts at 0, Descr at 3, No at
     * 6 and Date at 9, and 12 means all four are read.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * The base constructor runs first, and state is overwritten afterwards; for example,
         * startState 3 makes the handler begin at ExpeditionDescr with no ExpeditionCode expected.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ExpeditiontypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Two-step dispatch: the first switch maps the state and element name to an action and
            // the second performs it. Only action 1 changes state without returning, so the loop
            // re-examines the same element in state 3.
            int action0 = 0;
            while (true) {
                switch (state) {
                    case  0 :
                        // In state 0, any element other than ExpeditionCode means the optional
                        // code is absent; for example, an incoming ExpeditionDescr takes action 1
                        // to state 3 and is matched there on the next pass.
                        if ((("ExpeditionCode" == ___local)&&("" == ___uri))) {
                            action0 = 0;
                            break;
                        }
                        action0 = 1;
                        break;
                    // In state 12 all four elements are read, so the element belongs to the
                    // parent, and control and the event are handed back to it.
                    case  12 :
                        action0 = 3;
                        break;
                    case  3 :
                        if ((("ExpeditionDescr" == ___local)&&("" == ___uri))) {
                            action0 = 0;
                            break;
                        }
                        action0 = 2;
                        break;
                    case  6 :
                        if ((("ExpeditionNo" == ___local)&&("" == ___uri))) {
                            action0 = 0;
                            break;
                        }
                        action0 = 2;
                        break;
                    case  9 :
                        if ((("ExpeditionDate" == ___local)&&("" == ___uri))) {
                            action0 = 0;
                            break;
                        }
                        action0 = 2;
                        break;
                    default:
                        action0 = 2;
                        break;
                }
                switch (action0) {
                    case  0 :
                        // Attributes are pushed for every accepted element and popped in
                        // leaveElement, which keeps the context's attribute stack balanced; state
                        // moves to the text-waiting state n+1.
                        context.pushAttributes(__atts, true);
                        state = (state +1);
                        return ;
                    case  1 :
                        state = 3;
                        break;
                    case  2 :
                        // An element the current state cannot take, including one arriving while
                        // text is awaited in states 1, 4, 7 or 10; the base class decides how to
                        // report it.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = 0;
            while (true) {
                switch (state) {
                    case  12 :
                        action0 = 6;
                        break;
                    // An end tag in state 0 means ExpeditionCode never appeared; state jumps to 3,
                    // and the same end tag is reconsidered there, where it falls to the base
                    // class.
                    case  0 :
                        action0 = 1;
                        break;
                    // The end states 2, 5, 8 and 11 accept only the matching end tag; if no text
                    // event arrived, the state is still n+1 and the end tag goes to the base class
                    // instead.
                    case  2 :
                        if ((("ExpeditionCode" == ___local)&&("" == ___uri))) {
                            action0 = 2;
                            break;
                        }
                        action0 = 5;
                        break;
                    case  5 :
                        if ((("ExpeditionDescr" == ___local)&&("" == ___uri))) {
                            action0 = 2;
                            break;
                        }
                        action0 = 5;
                        break;
                    case  8 :
                        if ((("ExpeditionNo" == ___local)&&("" == ___uri))) {
                            action0 = 2;
                            break;
                        }
                        action0 = 5;
                        break;
                    case  11 :
                        if ((("ExpeditionDate" == ___local)&&("" == ___uri))) {
                            action0 = 2;
                            break;
                        }
                        action0 = 5;
                        break;
                    default:
                        action0 = 5;
                        break;
                }
                switch (action0) {
                    case  1 :
                        state = 3;
                        break;
                    case  2 :
                        // Pops the attributes pushed on entry and advances the state, for example
                        // from 11 to 12 after ExpeditionDate.
                        context.popAttributes();
                        state = (state +1);
                        return ;
                    case  5 :
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // No attribute is stored. In state 0 the optional code counts as absent, and the
            // attribute is re-dispatched from state 3, where it goes to the base class as in every
            // other state but 12; in state 12 it goes to the parent.
            int action0 = 0;
            while (true) {
                switch (state) {
                    case  12 :
                        action0 = 2;
                        break;
                    case  0 :
                        action0 = 0;
                        break;
                    default:
                        action0 = 1;
                        break;
                }
                switch (action0) {
                    case  0 :
                        state = 3;
                        break;
                    case  1 :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Routes the end of an attribute the same way enterAttribute routes its start.
            int action0 = 0;
            while (true) {
                switch (state) {
                    case  12 :
                        action0 = 2;
                        break;
                    case  0 :
                        action0 = 0;
                        break;
                    default:
                        action0 = 1;
                        break;
                }
                switch (action0) {
                    case  0 :
                        state = 3;
                        break;
                    case  1 :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // Any RuntimeException raised while routing or storing text goes to
            // handleUnexpectedTextException instead of escaping.
            try {
                int action0 = 0;
                while (true) {
                    switch (state) {
                        // Text in state 0 moves the state to 3 and is then dropped by the default
                        // branch on the next pass, since state 3 takes no text.
                        case  0 :
                            action0 = 5;
                            break;
                        case  1 :
                            action0 = 2;
                            break;
                        case  4 :
                            action0 = 4;
                            break;
                        case  7 :
                            action0 = 3;
                            break;
                        case  10 :
                            action0 = 0;
                            break;
                        case  12 :
                            action0 = 1;
                            break;
                        // Text in any state that is not waiting for a value, such as 2, 3 or 5, is
                        // ignored without error.
                        default:
                            return ;
                    }
                    switch (action0) {
                        case  0 :
                            // The state advances before the value is stored, so a conversion
                            // failure in an eatText method still leaves the handler expecting the
                            // end tag; state 10 stores Date, 1 Code, 7 No and 4 Descr.
                            action0 = (state = (state +1));
                            eatText1(value);
                            return ;
                        case  1 :
                            revertToParentFromText(value);
                            return ;
                        case  2 :
                            action0 = (state = (state +1));
                            eatText2(value);
                            return ;
                        case  3 :
                            action0 = (state = (state +1));
                            eatText3(value);
                            return ;
                        case  4 :
                            action0 = (state = (state +1));
                            eatText4(value);
                            return ;
                        case  5 :
                            action0 = (state = 3);
                            break;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The eatText methods store the raw text with no conversion, and any exception goes to
         * handleParseConversionException. Their numbers do not follow element order: 1 is Date, 2
         * Code, 3 No and 4 Descr.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                ExpeditiontypeImpl.this._ExpeditionDate = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                ExpeditiontypeImpl.this._ExpeditionCode = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                ExpeditiontypeImpl.this._ExpeditionNo = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                ExpeditiontypeImpl.this._ExpeditionDescr = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
