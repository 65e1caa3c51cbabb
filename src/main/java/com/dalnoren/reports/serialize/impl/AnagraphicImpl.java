/*
 * Holds one person or entity record as fifteen string fields and converts it to and from a fixed
 * sequence of child elements. serializeBody writes the fields as elements in a fixed order: Type,
 * Code, Descr, Title, Surname, Name, Address, City, Country, CountryCode, Zip, State, StateCode,
 * IdType, IdNumber. The inner Unmarshaller reads the same sequence back with an integer state
 * machine and writes each element's text straight into the owning instance's fields. Five elements
 * (Type, Descr, Title, State, StateCode) are optional on both paths. createRawValidator builds a
 * validator from a grammar that is cached in a static field and shared by every instance.
 */
package com.dalnoren.reports.serialize.impl;

import com.dalnoren.reports.serialize.Anagraphic;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the Anagraphic interface and the runtime's unmarshalling, serialization and
 * validation contracts; the fields are the only state and are read or written by the accessors,
 * serializeBody and the inner Unmarshaller alike.
 */
public class AnagraphicImpl implements Anagraphic, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field holds one child element's text, and a null value means the element is absent;
     * serializeBody skips the optional elements when null but writes the other ten regardless.
     */
    protected String _Type;
    protected String _Descr;
    protected String _Surname;
    protected String _State;
    protected String _IdType;
    protected String _Zip;
    protected String _City;
    protected String _IdNumber;
    protected String _StateCode;
    protected String _Code;
    protected String _Address;
    protected String _Country;
    protected String _Title;
    protected String _CountryCode;
    protected String _Name;
    public final static java.lang.Class version = (com.dalnoren.reports.serialize.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled lazily on the first createRawValidator call, so later
     * calls reuse the same Grammar object.
     */
    private static Grammar schemaFragment;

    /**
     * The accessors read and write the fields directly with no checks, so null, empty or duplicate
     * values are stored as given.
     */
    public String getType() {
        return _Type;
    }

    /**
     * The cast to java.lang.String has no effect because the parameter is already a String; the
     * same holds for every setter and for the casts in serializeBody and the eatText methods.
     */
    public void setType(String value) {
        _Type = ((java.lang.String) value);
    }

    public String getDescr() {
        return _Descr;
    }

    public void setDescr(String value) {
        _Descr = ((java.lang.String) value);
    }

    public String getSurname() {
        return _Surname;
    }

    public void setSurname(String value) {
        _Surname = ((java.lang.String) value);
    }

    public String getState() {
        return _State;
    }

    public void setState(String value) {
        _State = ((java.lang.String) value);
    }

    public String getIdType() {
        return _IdType;
    }

    public void setIdType(String value) {
        _IdType = ((java.lang.String) value);
    }

    public String getZip() {
        return _Zip;
    }

    public void setZip(String value) {
        _Zip = ((java.lang.String) value);
    }

    public String getCity() {
        return _City;
    }

    public void setCity(String value) {
        _City = ((java.lang.String) value);
    }

    public String getIdNumber() {
        return _IdNumber;
    }

    public void setIdNumber(String value) {
        _IdNumber = ((java.lang.String) value);
    }

    public String getStateCode() {
        return _StateCode;
    }

    public void setStateCode(String value) {
        _StateCode = ((java.lang.String) value);
    }

    public String getCode() {
        return _Code;
    }

    public void setCode(String value) {
        _Code = ((java.lang.String) value);
    }

    public String getAddress() {
        return _Address;
    }

    public void setAddress(String value) {
        _Address = ((java.lang.String) value);
    }

    public String getCountry() {
        return _Country;
    }

    public void setCountry(String value) {
        _Country = ((java.lang.String) value);
    }

    public String getTitle() {
        return _Title;
    }

    public void setTitle(String value) {
        _Title = ((java.lang.String) value);
    }

    public String getCountryCode() {
        return _CountryCode;
    }

    public void setCountryCode(String value) {
        _CountryCode = ((java.lang.String) value);
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = ((java.lang.String) value);
    }

    /**
     * Each call returns a new handler bound to this instance, so text parsed by that handler is
     * stored in this object's fields rather than in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AnagraphicImpl.Unmarshaller(context);
    }

    /**
     * Writes one child element per field, in the same order the Unmarshaller expects, so a
     * serialized record can be read back. Each element follows the same call order: startElement,
     * endNamespaceDecls, endAttributes, text, endElement. A conversion failure in text is passed
     * to Util.handlePrintConversionException, and endElement still runs afterwards, so start and
     * end tags stay balanced.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Type is optional, so when _Type is null the element is left out entirely; the
        // Unmarshaller's state 0 accepts its absence.
        if (_Type!= null) {
            context.startElement("", "Type");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Type), "Type");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            // endElement sits outside the try block so it runs even when the text call threw and
            // the exception was handled.
            context.endElement();
        }
        // Code is written with no null check; what the serializer does with a null _Code depends
        // on context.text, which is called with the field as it is.
        context.startElement("", "Code");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Code), "Code");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Descr!= null) {
            context.startElement("", "Descr");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Descr), "Descr");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Descr and Title are both optional and are checked separately, so either, both or neither
        // may appear between Code and Surname.
        if (_Title!= null) {
            context.startElement("", "Title");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Title), "Title");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Surname through Zip are written unconditionally, matching the states in which the
        // Unmarshaller requires each of them in turn.
        context.startElement("", "Surname");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Surname), "Surname");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Name), "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Address");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Address), "Address");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "City");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _City), "City");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Country");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Country), "Country");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "CountryCode");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _CountryCode), "CountryCode");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Zip");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Zip), "Zip");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // State and StateCode are optional and independent, matching Unmarshaller states 33 and
        // 36, which skip ahead when the expected element is missing.
        if (_State!= null) {
            context.startElement("", "State");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _State), "State");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_StateCode!= null) {
            context.startElement("", "StateCode");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _StateCode), "StateCode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // IdType and IdNumber close the sequence and are always written; after IdNumber's end tag
        // the Unmarshaller reaches its final state 45.
        context.startElement("", "IdType");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _IdType), "IdType");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "IdNumber");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _IdNumber), "IdNumber");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Writes nothing because this type has no attributes of its own; the child elements above
     * carry all of the data.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Writes nothing, so this object declares no namespace URIs of its own during serialization.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the interface this class implements, not the implementation class itself.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.dalnoren.reports.serialize.Anagraphic.class);
    }

    /**
     * The grammar is deserialized only while schemaFragment is null, and each call wraps the
     * cached grammar in a new REDocumentDeclaration, so validators do not share verifier state
     * even though they share the grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner class that walks the element sequence with the inherited integer field state. Each
     * element uses three consecutive states: k waits for its start tag, k+1 for its text and k+2
     * for its end tag. For example, Code moves 3 to 4 on its start tag, 4 to 5 on its text and 5
     * to 6 on its end tag. States 0, 6, 9, 33 and 36 belong to optional elements. On any other
     * event they jump past the element and dispatch the same event again. State 45 means the whole
     * sequence has been read.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string passed to the base constructor is used as it stands; this constructor leaves
         * state at the base class's initial value.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------------------------------");
        }

        /**
         * Lets the caller resume the machine at a given state instead of the start; startState
         * must be one of the values handled by the switches below, or every event falls through to
         * the base class handlers.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Names the AnagraphicImpl whose fields this handler fills, namely the instance that
         * created it through createUnmarshaller.
         */
        public Object owner() {
            return AnagraphicImpl.this;
        }

        /**
         * Handles a start tag. When the tag is the one expected in the current state, the
         * attributes are pushed on the context and the state moves from k to k+1. Optional states
         * skip forward and re-dispatch the same tag. Any other mismatch leaves the loop and goes
         * to super.enterElement. Names are compared with ==, so a match requires the caller to
         * pass the very same String instances as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The labelled loop lets a skip state change state and run the switch again for the
            // same event without recursion; break leaves the loop.
            outer : while (true) {
                switch (state) {
                    case  3 :
                        // Code is required, so when state 3 sees any other tag there is no skip
                        // and the event falls through to super.enterElement.
                        if (("Code" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    // When the first child is not Type, state becomes 3 and the same tag is
                    // retried. Example: a record starting with Code goes 0 to 3 and then matches,
                    // ending in state 4.
                    case  0 :
                        if (("Type" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // The skip happens only on a mismatch, so a Type tag in state 0 is always
                        // consumed as Type and never retried as Code.
                        state = 3;
                        continue outer;
                    // Descr and Title (states 6 and 9) chain their skips. A Surname tag arriving
                    // in state 6 passes through 9 to 12 and is then accepted, leaving state 13.
                    case  6 :
                        if (("Descr" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        if (("Title" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue outer;
                    // Surname through Zip, plus IdType and IdNumber, are required: each case
                    // either accepts its tag or breaks to the base class, so an element cannot be
                    // skipped or reordered.
                    case  12 :
                        if (("Surname" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("Name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("Address" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        break;
                    case  21 :
                        if (("City" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 22;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("Country" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        break;
                    case  27 :
                        if (("CountryCode" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 28;
                            return ;
                        }
                        break;
                    case  30 :
                        if (("Zip" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        break;
                    // A missing State moves on to StateCode and a missing StateCode moves on to
                    // IdType. An IdType tag seen in state 33 therefore passes through 36 and 39
                    // before it is accepted.
                    case  33 :
                        if (("State" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 34;
                            return ;
                        }
                        state = 36;
                        continue outer;
                    case  36 :
                        if (("StateCode" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 37;
                            return ;
                        }
                        state = 39;
                        continue outer;
                    case  39 :
                        if (("IdType" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 40;
                            return ;
                        }
                        break;
                    case  42 :
                        if (("IdNumber" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 43;
                            return ;
                        }
                        break;
                    // After IdNumber closes, the next start tag cannot belong to this record, so
                    // it is forwarded to revertToParentFromEnterElement with all its arguments and
                    // this method returns without calling super.
                    case  45 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                break;
            }
            // Reached only when no case accepted the tag; the base class decides what an
            // unexpected start tag means.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Handles an end tag. In state k+2 the matching end tag pops the attributes pushed by
         * enterElement and moves the state to the next element's start state. Each pushAttributes
         * is thus paired with exactly one popAttributes. Skip states advance and retry as in
         * enterElement. There is no case for any k+1 state, so an element that closes without text
         * goes to super.leaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    // An end tag in state 0 means Type was absent, so the state moves to 3 and the
                    // tag is tried again. The same applies to states 6, 9, 33 and 36 further down.
                    case  0 :
                        state = 3;
                        continue outer;
                    // Leaving Code in state 5 leads to state 6, where the optional Descr and Title
                    // are considered before Surname.
                    case  5 :
                        if (("Code" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        state = 12;
                        continue outer;
                    case  2 :
                        if (("Type" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("Descr" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("Title" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("Surname" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("Name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("Address" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  23 :
                        if (("City" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("Country" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    case  29 :
                        if (("CountryCode" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 30;
                            return ;
                        }
                        break;
                    // A State or StateCode that is absent when an end tag arrives is skipped here,
                    // just as enterElement skips it when a start tag arrives.
                    case  33 :
                        state = 36;
                        continue outer;
                    case  32 :
                        if (("Zip" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 33;
                            return ;
                        }
                        break;
                    case  36 :
                        state = 39;
                        continue outer;
                    case  35 :
                        if (("State" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 36;
                            return ;
                        }
                        break;
                    case  38 :
                        if (("StateCode" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 39;
                            return ;
                        }
                        break;
                    case  41 :
                        if (("IdType" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 42;
                            return ;
                        }
                        break;
                    // The IdNumber end tag is the last step in the sequence, and state 45 from
                    // here on routes every event to the parent.
                    case  44 :
                        if (("IdNumber" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 45;
                            return ;
                        }
                        break;
                    // In state 45 an end tag belongs to the enclosing element, so it is forwarded
                    // with all its arguments and not passed to super here.
                    case  45 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            // Reached only for end tags no case accepted, including those in any k or k+1 state.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Only the skip states and state 45 are handled, because none of the child elements
         * declares attributes; any attribute in another state goes to super.enterAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        state = 12;
                        continue outer;
                    case  33 :
                        state = 36;
                        continue outer;
                    case  36 :
                        state = 39;
                        continue outer;
                    case  45 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute: skip states advance and retry, state 45 forwards to the parent,
         * and every other state is left to super.leaveAttribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        state = 12;
                        continue outer;
                    case  33 :
                        state = 36;
                        continue outer;
                    case  36 :
                        state = 39;
                        continue outer;
                    case  45 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Stores element text. In a k+1 state it first moves to k+2 and then passes the value to
         * the eatText method for that element's field. Skip states advance and retry, and state 45
         * forwards the text. A RuntimeException from any branch is caught and handed to
         * handleUnexpectedTextException with the text that caused it.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                outer : while (true) {
                    switch (state) {
                        // Text seen in state 0 is treated as evidence that Type is absent, so the
                        // state moves to 3 and the text is dispatched again. There, default drops
                        // it.
                        case  0 :
                            state = 3;
                            continue outer;
                        // The state is advanced before eatText8 runs, so even if the conversion
                        // handler reports an error the machine is already waiting for the Type end
                        // tag.
                        case  1 :
                            state = 2;
                            eatText8(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatText10(value);
                            return ;
                        case  6 :
                            state = 9;
                            continue outer;
                        case  7 :
                            state = 8;
                            eatText9(value);
                            return ;
                        case  9 :
                            state = 12;
                            continue outer;
                        case  10 :
                            state = 11;
                            eatText5(value);
                            return ;
                        case  13 :
                            state = 14;
                            eatText2(value);
                            return ;
                        case  16 :
                            state = 17;
                            eatText12(value);
                            return ;
                        case  19 :
                            state = 20;
                            eatText11(value);
                            return ;
                        case  22 :
                            state = 23;
                            eatText3(value);
                            return ;
                        case  25 :
                            state = 26;
                            eatText7(value);
                            return ;
                        case  28 :
                            state = 29;
                            eatText13(value);
                            return ;
                        case  31 :
                            state = 32;
                            eatText15(value);
                            return ;
                        case  33 :
                            state = 36;
                            continue outer;
                        case  34 :
                            state = 35;
                            eatText6(value);
                            return ;
                        case  36 :
                            state = 39;
                            continue outer;
                        case  37 :
                            state = 38;
                            eatText1(value);
                            return ;
                        case  40 :
                            state = 41;
                            eatText4(value);
                            return ;
                        case  43 :
                            state = 44;
                            eatText14(value);
                            return ;
                        case  45 :
                            revertToParentFromText(value);
                            return ;
                        // Text in any other state, such as a k or k+2 state, is dropped without
                        // error. A second text call inside the same element therefore does not
                        // replace the value already stored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Each eatText method stores one element's text in one field of the owning instance.
         * eatText1 writes StateCode, and the numbering does not follow document order. Any
         * exception from the assignment goes to handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _StateCode = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _Surname = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                _City = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                _IdType = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws SAXException
        {
            try {
                _Title = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Writes State, and it is the only other eatText method besides eatText1 whose assignment
         * has no cast.
         */
        private void eatText6(java.lang.String value)
            throws SAXException
        {
            try {
                _State = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(java.lang.String value)
            throws SAXException
        {
            try {
                _Country = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(java.lang.String value)
            throws SAXException
        {
            try {
                _Type = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(java.lang.String value)
            throws SAXException
        {
            try {
                _Descr = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText10(java.lang.String value)
            throws SAXException
        {
            try {
                _Code = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText11(java.lang.String value)
            throws SAXException
        {
            try {
                _Address = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText12(java.lang.String value)
            throws SAXException
        {
            try {
                _Name = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText13(java.lang.String value)
            throws SAXException
        {
            try {
                _CountryCode = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText14(java.lang.String value)
            throws SAXException
        {
            try {
                _IdNumber = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Writes Zip, the last numbered handler, reached from state 31; exceptions take the same
         * handleParseConversionException path as the other fourteen.
         */
        private void eatText15(java.lang.String value)
            throws SAXException
        {
            try {
                _Zip = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
