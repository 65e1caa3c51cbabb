/*
 * Holds the totals block of a report and converts it to and from XML child elements. serializeBody
 * writes fourteen child elements in one fixed order and leaves out four optional ones when their
 * field is null. The inner Unmarshaller reads the same elements back through a numbered state
 * machine and stores each text value into the fields of the outer instance. The element order in
 * serializeBody and in the state machine must stay identical, or documents written here will not
 * read back. createRawValidator builds a validator from a grammar that is parsed once and shared
 * by all instances.
 */
package com.dalnoren.reports.serialize.impl;

import com.dalnoren.reports.serialize.Totaltype;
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

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each field is set through its setter or by the Unmarshaller, and is read by serializeBody.
 * Fields for elements that are not optional are written even when null, so callers should fill
 * them before serializing.
 */
public class TotaltypeImpl implements Totaltype, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected BigDecimal _TotalWeight;
    protected String _DocPackType;
    protected BigDecimal _TotalCost;
    protected BigDecimal _TotalRefund;
    protected BigDecimal _TotalNet;
    protected String _Currency;
    protected BigInteger _DocPackNo;
    /**
     * Quantity is kept as raw text and is never parsed as a number, unlike the decimal totals.
     */
    protected String _TotalQty;
    protected BigDecimal _TotalDiscount;
    protected String _RefDocundType;
    protected BigDecimal _TotalVat;
    protected BigDecimal _TotalFinalPrice;
    protected String _DocPackDesc;
    protected BigDecimal _TotalPrice;
    /**
     * Set once in the static initializer to the class loaded by name. Class loading fails if that
     * class is absent.
     */
    public final static Class version;
    private static Grammar schemaFragment;
    /**
     * Lazily filled cache for the version class, read and written only by the static initializer.
     */
    static Class jaxbVersionClass;
    /**
     * Lazily filled cache for the Totaltype interface, shared by PRIMARY_INTERFACE_CLASS and
     * getPrimaryInterface so the name lookup runs at most once per caller that finds it null.
     */
    static Class totaltypeClass;

    static {
        // Uses the cache if it is already set, otherwise loads the class by name. A missing class
        // becomes a NoClassDefFoundError, which makes initialization of this whole class fail.
        Class cls = jaxbVersionClass;
        if (cls == null) {
            try {
                cls = Class.forName("com.dalnoren.reports.serialize.impl.JAXBVersion");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            jaxbVersionClass = cls;
        }
        version = cls;
    }

    /**
     * Returns the Totaltype interface, looking it up by name on first use and caching it in
     * totaltypeClass. A failed lookup is rethrown as NoClassDefFoundError, keeping only the
     * message.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        Class cls = totaltypeClass;
        if (cls == null) {
            try {
                cls = Class.forName("com.dalnoren.reports.serialize.Totaltype");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            totaltypeClass = cls;
        }
        return cls;
    }

    public BigDecimal getTotalWeight() {
        return _TotalWeight;
    }

    public void setTotalWeight(BigDecimal value) {
        _TotalWeight = value;
    }

    public String getDocPackType() {
        return _DocPackType;
    }

    public void setDocPackType(String value) {
        _DocPackType = value;
    }

    public BigDecimal getTotalCost() {
        return _TotalCost;
    }

    public void setTotalCost(BigDecimal value) {
        _TotalCost = value;
    }

    public BigDecimal getTotalRefund() {
        return _TotalRefund;
    }

    public void setTotalRefund(BigDecimal value) {
        _TotalRefund = value;
    }

    public BigDecimal getTotalNet() {
        return _TotalNet;
    }

    public void setTotalNet(BigDecimal value) {
        _TotalNet = value;
    }

    public String getCurrency() {
        return _Currency;
    }

    public void setCurrency(String value) {
        _Currency = value;
    }

    public BigInteger getDocPackNo() {
        return _DocPackNo;
    }

    public void setDocPackNo(BigInteger value) {
        _DocPackNo = value;
    }

    public String getTotalQty() {
        return _TotalQty;
    }

    public void setTotalQty(String value) {
        _TotalQty = value;
    }

    public BigDecimal getTotalDiscount() {
        return _TotalDiscount;
    }

    public void setTotalDiscount(BigDecimal value) {
        _TotalDiscount = value;
    }

    public String getRefDocundType() {
        return _RefDocundType;
    }

    public void setRefDocundType(String value) {
        _RefDocundType = value;
    }

    public BigDecimal getTotalVat() {
        return _TotalVat;
    }

    public void setTotalVat(BigDecimal value) {
        _TotalVat = value;
    }

    public BigDecimal getTotalFinalPrice() {
        return _TotalFinalPrice;
    }

    public void setTotalFinalPrice(BigDecimal value) {
        _TotalFinalPrice = value;
    }

    public String getDocPackDesc() {
        return _DocPackDesc;
    }

    public void setDocPackDesc(String value) {
        _DocPackDesc = value;
    }

    public BigDecimal getTotalPrice() {
        return _TotalPrice;
    }

    public void setTotalPrice(BigDecimal value) {
        _TotalPrice = value;
    }

    /**
     * Gives the unmarshalling runtime a fresh handler whose stored values land in this instance.
     * The public constructor leaves the starting state to the base class.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Each element follows the sequence startElement, endNamespaceDecls, endAttributes, text,
     * endElement, which the serializer requires. A conversion failure is passed to
     * Util.handlePrintConversionException, and endElement still runs afterwards so open and close
     * tags stay balanced.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Elements use the empty namespace URI, which matches the empty-URI check in
        // Unmarshaller.enterElement.
        context.startElement("", "TotalQty");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // String fields are written as they are, with no conversion step.
            context.text(_TotalQty, "TotalQty");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Currency");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Currency, "Currency");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "TotalPrice");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printDecimal turns the BigDecimal into its XML lexical form; for example, a value
            // built from "12.50" prints as 12.50.
            context.text(DatatypeConverter.printDecimal(_TotalPrice), "TotalPrice");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "TotalDiscount");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_TotalDiscount), "TotalDiscount");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "TotalFinalPrice");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_TotalFinalPrice), "TotalFinalPrice");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "TotalVat");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_TotalVat), "TotalVat");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "TotalNet");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_TotalNet), "TotalNet");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // TotalCost is optional. When it is null the element is left out entirely, and the
        // reader's state 21 accepts its absence.
        if (_TotalCost!= null) {
            context.startElement("", "TotalCost");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_TotalCost), "TotalCost");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "TotalRefund");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_TotalRefund), "TotalRefund");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // RefDocundType, DocPackType and DocPackDesc are optional in the same way. Each is written
        // only when non-null, and the reader skips it through states 27, 30 and 33.
        if (_RefDocundType!= null) {
            context.startElement("", "RefDocundType");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_RefDocundType, "RefDocundType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocPackType!= null) {
            context.startElement("", "DocPackType");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DocPackType, "DocPackType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocPackDesc!= null) {
            context.startElement("", "DocPackDesc");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DocPackDesc, "DocPackDesc");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "DocPackNo");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // DocPackNo is the only integer field and is printed with printInteger instead of
            // printDecimal.
            context.text(DatatypeConverter.printInteger(_DocPackNo), "DocPackNo");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "TotalWeight");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_TotalWeight), "TotalWeight");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * This type writes no attributes, which matches the Unmarshaller's attribute handlers: they
     * only skip optional states or hand the event to the parent.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * No namespace URIs are declared, because every element is written in the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Uses the same lazy lookup and shared cache as PRIMARY_INTERFACE_CLASS, so either method can
     * fill totaltypeClass for the other.
     */
    public Class getPrimaryInterface() {
        Class cls = totaltypeClass;
        if (cls == null) {
            try {
                cls = Class.forName("com.dalnoren.reports.serialize.Totaltype");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            totaltypeClass = cls;
        }
        return cls;
    }

    /**
     * The grammar is deserialized only while the static field is null and is then reused. Each
     * call still wraps it in a new REDocumentDeclaration, so every caller gets its own validator
     * over the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads the child elements as a state machine over the inherited state field. For the element
     * expected at state s, a start tag moves to s+1, its text moves to s+2 and is stored, and its
     * end tag moves to s+3, where the next element is expected. For example, TotalQty runs 0, 1,
     * 2, 3 and Currency runs 3, 4, 5, 6. State 42 means TotalWeight has closed and the block is
     * complete.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------------------");
        }

        /**
         * Lets the runtime resume the machine at a chosen state instead of the base class's
         * initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The outer instance is the object whose fields the eatText methods fill.
         */
        public Object owner() {
            return TotaltypeImpl.this;
        }

        /**
         * Names are compared with ==, by reference. A match therefore relies on the context
         * passing the interned string instances that the literals are. Each branch checks its own
         * state; a skip branch changes state and falls through to the next check, so one start tag
         * can pass several optional slots.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            if ((state == 0)) {
                if (("TotalQty" == ___local)&&("" == ___uri)) {
                    // The attributes pushed here are popped in leaveElement when the matching end
                    // tag arrives, keeping the context's attribute stack paired with element
                    // nesting.
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
                }
            }
            if ((state == 3)) {
                if (("Currency" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return ;
                }
            }
            if ((state == 6)) {
                if (("TotalPrice" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return ;
                }
            }
            if ((state == 9)) {
                if (("TotalDiscount" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 10;
                    return ;
                }
            }
            if ((state == 12)) {
                if (("TotalFinalPrice" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 13;
                    return ;
                }
            }
            if ((state == 15)) {
                if (("TotalVat" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 16;
                    return ;
                }
            }
            if ((state == 18)) {
                if (("TotalNet" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 19;
                    return ;
                }
            }
            // TotalCost is optional. If the tag at state 21 is anything else, state jumps to 24
            // and the same tag is then tested as TotalRefund. For example, after TotalNet closes,
            // a TotalRefund start tag goes 21, 24, then 25.
            if ((state == 21)) {
                if (("TotalCost" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 22;
                    return ;
                }
                state = 24;
            }
            if ((state == 24)) {
                if (("TotalRefund" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 25;
                    return ;
                }
            }
            // Three optional elements in a row form a chain of skips. For example, a DocPackNo
            // start tag right after TotalRefund closes goes 27, 30, 33, 36, and is then matched at
            // 36 and moves to 37.
            if ((state == 27)) {
                if (("RefDocundType" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 28;
                    return ;
                }
                state = 30;
            }
            if ((state == 30)) {
                if (("DocPackType" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 31;
                    return ;
                }
                state = 33;
            }
            if ((state == 33)) {
                if (("DocPackDesc" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 34;
                    return ;
                }
                state = 36;
            }
            if ((state == 36)) {
                if (("DocPackNo" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 37;
                    return ;
                }
            }
            if ((state == 39)) {
                if (("TotalWeight" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 40;
                    return ;
                }
            }
            // At state 42 this block is finished, so the start tag belongs to the enclosing
            // element and is handed back to the parent handler.
            if ((state == 42)) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Any start tag that no state accepted is passed to the base class implementation.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Mirrors enterElement. Each end tag is accepted only in the state reached after its text
         * was stored, and the attributes pushed for that element are popped.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            if ((state == 2)) {
                if (("TotalQty" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
            }
            if ((state == 5)) {
                if (("Currency" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
            }
            if ((state == 8)) {
                if (("TotalPrice" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 9;
                    return ;
                }
            }
            if ((state == 11)) {
                if (("TotalDiscount" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 12;
                    return ;
                }
            }
            if ((state == 14)) {
                if (("TotalFinalPrice" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 15;
                    return ;
                }
            }
            if ((state == 17)) {
                if (("TotalVat" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 18;
                    return ;
                }
            }
            if ((state == 20)) {
                if (("TotalNet" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 21;
                    return ;
                }
            }
            // The optional-element skips repeat here so that an end tag arriving while an optional
            // slot is pending is checked against the later states, the same way a start tag would
            // be.
            if ((state == 21)) {
                state = 24;
            }
            if ((state == 23)) {
                if (("TotalCost" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 24;
                    return ;
                }
            }
            if ((state == 26)) {
                if (("TotalRefund" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 27;
                    return ;
                }
            }
            if ((state == 27)) {
                state = 30;
            }
            if ((state == 29)) {
                if (("RefDocundType" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 30;
                    return ;
                }
            }
            if ((state == 30)) {
                state = 33;
            }
            if ((state == 32)) {
                if (("DocPackType" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 33;
                    return ;
                }
            }
            if ((state == 33)) {
                state = 36;
            }
            if ((state == 35)) {
                if (("DocPackDesc" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 36;
                    return ;
                }
            }
            if ((state == 38)) {
                if (("DocPackNo" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 39;
                    return ;
                }
            }
            if ((state == 41)) {
                if (("TotalWeight" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 42;
                    return ;
                }
            }
            // After TotalWeight closes, the next end tag is the parent's own, so control returns
            // to the parent handler.
            if ((state == 42)) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * No attribute is expected on this element. An attribute event only advances past pending
         * optional slots, or goes back to the parent at state 42, before falling to the base
         * class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            if ((state == 21)) {
                state = 24;
            }
            if ((state == 27)) {
                state = 30;
            }
            if ((state == 30)) {
                state = 33;
            }
            if ((state == 33)) {
                state = 36;
            }
            if ((state == 42)) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Uses the same skip and revert rules as enterAttribute, so attribute start and end events
         * move the state identically.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            if ((state == 21)) {
                state = 24;
            }
            if ((state == 27)) {
                state = 30;
            }
            if ((state == 30)) {
                state = 33;
            }
            if ((state == 33)) {
                state = 36;
            }
            if ((state == 42)) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * The eatText methods are numbered independently of element order; the pairing of state
         * with method below is what decides which field receives the text. For example, state 1
         * feeds eatText14 into TotalQty and state 13 feeds eatText1 into TotalFinalPrice.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                // The loop lets a skip re-test the same text against later states. For example,
                // text at state 27 goes to 30, then 33, then 36. No text rule exists at 36, so the
                // loop breaks and the text is dropped without any call to the base class.
                while (true) {
                    if ((state == 1)) {
                        state = 2;
                        eatText14(value);
                        return ;
                    }
                    if ((state == 4)) {
                        state = 5;
                        eatText2(value);
                        return ;
                    }
                    if ((state == 7)) {
                        state = 8;
                        eatText9(value);
                        return ;
                    }
                    if ((state == 10)) {
                        state = 11;
                        eatText7(value);
                        return ;
                    }
                    if ((state == 13)) {
                        state = 14;
                        eatText1(value);
                        return ;
                    }
                    if ((state == 16)) {
                        state = 17;
                        eatText11(value);
                        return ;
                    }
                    if ((state == 19)) {
                        state = 20;
                        eatText8(value);
                        return ;
                    }
                    // A skip uses continue instead of return, so the moved-to state is checked in
                    // the next pass of the loop.
                    if ((state == 21)) {
                        state = 24;
                        continue;
                    }
                    if ((state == 22)) {
                        state = 23;
                        eatText3(value);
                        return ;
                    }
                    if ((state == 25)) {
                        state = 26;
                        eatText10(value);
                        return ;
                    }
                    if ((state == 27)) {
                        state = 30;
                        continue;
                    }
                    if ((state == 28)) {
                        state = 29;
                        eatText13(value);
                        return ;
                    }
                    if ((state == 30)) {
                        state = 33;
                        continue;
                    }
                    if ((state == 31)) {
                        state = 32;
                        eatText5(value);
                        return ;
                    }
                    if ((state == 33)) {
                        state = 36;
                        continue;
                    }
                    if ((state == 34)) {
                        state = 35;
                        eatText12(value);
                        return ;
                    }
                    if ((state == 37)) {
                        state = 38;
                        eatText6(value);
                        return ;
                    }
                    if ((state == 40)) {
                        state = 41;
                        eatText4(value);
                        return ;
                    }
                    // Text after the block is complete belongs to the parent and is forwarded
                    // there.
                    if ((state == 42)) {
                        revertToParentFromText(value);
                        return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Whitespace is collapsed before parsing; for example, " 12.50 \n" becomes "12.50" and
         * parses to a BigDecimal of 12.50. A value that does not parse goes to
         * handleParseConversionException and the field is not assigned.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _TotalFinalPrice = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * String content is stored exactly as received, with no whitespace collapsing, so leading
         * and trailing spaces stay in the value.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Currency = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs only when the optional TotalCost element is present. When it is absent, the field
         * keeps its previous value, null on a new instance.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _TotalCost = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                _TotalWeight = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            try {
                _DocPackType = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * parseInteger accepts only whole numbers after collapsing. For example, "  7 " gives 7,
         * while "7.5" fails and is reported through handleParseConversionException.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _DocPackNo = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(String value)
            throws SAXException
        {
            try {
                _TotalDiscount = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(String value)
            throws SAXException
        {
            try {
                _TotalNet = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(String value)
            throws SAXException
        {
            try {
                _TotalPrice = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * TotalRefund is required in the element order; its text arrives at state 25 and is parsed
         * like the other decimals.
         */
        private void eatText10(String value)
            throws SAXException
        {
            try {
                _TotalRefund = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText11(String value)
            throws SAXException
        {
            try {
                _TotalVat = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText12(String value)
            throws SAXException
        {
            try {
                _DocPackDesc = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The RefDocundType text is stored only if the optional element was entered at state 27. A
         * skipped element leaves the field untouched.
         */
        private void eatText13(String value)
            throws SAXException
        {
            try {
                _RefDocundType = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The quantity is kept as the raw string, unparsed and uncollapsed, matching how
         * serializeBody writes it back without conversion.
         */
        private void eatText14(String value)
            throws SAXException
        {
            try {
                _TotalQty = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
