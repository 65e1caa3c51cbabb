/*
 * Holds one payment row (row number, code, descriptions, currency, amounts, date and note) and
 * converts it to and from a sequence of XML child elements through the runtime's serializer and
 * unmarshalling interfaces. serializeBody writes the children in a fixed order and skips null
 * optional fields; the inner Unmarshaller is a state machine that expects that same order and
 * fills the fields as text arrives. Numeric fields are printed and parsed with DatatypeConverter,
 * with whitespace collapsed before parsing, while the other fields keep the raw text. The version
 * class is resolved when the class initializes, and the interface class and validation grammar are
 * looked up on first use and cached in static fields shared by all instances.
 */
package com.dalnoren.reports.document.serialize.impl;

import com.dalnoren.reports.document.serialize.Paymenttype;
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
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the data interface together with the runtime's marshalling, unmarshalling and
 * validation hooks, so one object is the bean, the source when writing and the target when
 * reading.
 */
public class PaymenttypeImpl implements Paymenttype, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * An optional field left null means its element is absent: serializeBody omits it, and the
     * Unmarshaller leaves the field untouched when the element does not appear.
     */
    protected String _CodeDescr;
    protected BigDecimal _Value;
    protected BigInteger _RowNo;
    /**
     * The date is kept as the element's text exactly as read and is never parsed into a date type
     * here.
     */
    protected String _Date;
    protected String _Code;
    protected String _Note;
    protected String _Currency;
    protected String _CodeDescr01;
    protected String _CodeDescr02;
    protected String _CodeDescr03;
    protected BigDecimal _Value01;
    protected BigDecimal _Value02;
    protected BigDecimal _Value03;
    /**
     * Assigned once in the static initializer and never changed afterwards.
     */
    public final static Class version;
    private static Grammar schemaFragment;
    /**
     * Cache for the version class lookup, filled by the static initializer.
     */
    static Class jaxbVersionClass;
    /**
     * Cache for the interface lookup, filled on the first call to primaryInterfaceClass.
     */
    static Class paymenttypeClass;

    /**
     * Runs when PaymenttypeImpl initializes; if the version class cannot be found, the
     * ClassNotFoundException becomes a NoClassDefFoundError, so initialization fails instead of
     * leaving version null.
     */
    static
    {
        Class _version;
        if(jaxbVersionClass == null)
        {
            try
            {
                _version = Class.forName("com.dalnoren.reports.document.serialize.impl.JAXBVersion");
            }
            catch(ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
            jaxbVersionClass = _version;
        } else
        {
            _version = jaxbVersionClass;
        }
        version = _version;
    }

    /**
     * Looks the interface up by name on the first call, stores it in paymenttypeClass and returns
     * the cached Class on later calls; a missing interface surfaces as NoClassDefFoundError.
     */
    private final static Class primaryInterfaceClass()
    {
        Class _pclass;
        if(paymenttypeClass == null)
        {
            try
            {
                _pclass = Class.forName("com.dalnoren.reports.document.serialize.Paymenttype");
            }
            catch(ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
            paymenttypeClass = _pclass;
        } else
        {
            _pclass = paymenttypeClass;
        }
        return _pclass;
    }

    public String getCodeDescr()
    {
        return _CodeDescr;
    }

    public void setCodeDescr(String codeDescr)
    {
        _CodeDescr = codeDescr;
    }

    public BigDecimal getValue()
    {
        return _Value;
    }

    public void setValue(BigDecimal value)
    {
        _Value = value;
    }

    public BigInteger getRowNo()
    {
        return _RowNo;
    }

    public void setRowNo(BigInteger rowNo)
    {
        _RowNo = rowNo;
    }

    public String getDate()
    {
        return _Date;
    }

    public void setDate(String date)
    {
        _Date = date;
    }

    public String getCode()
    {
        return _Code;
    }

    public void setCode(String code)
    {
        _Code = code;
    }

    public String getNote()
    {
        return _Note;
    }

    public void setNote(String note)
    {
        _Note = note;
    }

    public String getCurrency()
    {
        return _Currency;
    }

    public void setCurrency(String cur)
    {
        _Currency = cur;
    }

    public String getCodeDescr01()
    {
        return _CodeDescr01;
    }

    public void setCodeDescr01(String codeDescr)
    {
        _CodeDescr01 = codeDescr;
    }

    public String getCodeDescr02()
    {
        return _CodeDescr02;
    }

    public void setCodeDescr02(String codeDescr02)
    {
        _CodeDescr02 = codeDescr02;
    }

    public String getCodeDescr03()
    {
        return _CodeDescr03;
    }

    public void setCodeDescr03(String codeDescr03)
    {
        _CodeDescr03 = codeDescr03;
    }

    public BigDecimal getValue01()
    {
        return _Value01;
    }

    public void setValue01(BigDecimal value01)
    {
        _Value01 = value01;
    }

    public BigDecimal getValue02()
    {
        return _Value02;
    }

    public void setValue02(BigDecimal value02)
    {
        _Value02 = value02;
    }

    public BigDecimal getValue03()
    {
        return _Value03;
    }

    public void setValue03(BigDecimal value03)
    {
        _Value03 = value03;
    }

    /**
     * Each call returns a new handler bound to this instance, so values parsed by the handler are
     * written into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes the children in the order the Unmarshaller expects, so a written object can be read
     * back into the same fields. RowNo, Code and Note are always written; the others only when
     * non-null.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each element follows the same sequence: open it, close namespace declarations, close
        // attributes, write text, end it. The namespace URI is empty throughout.
        context.startElement("", "RowNo");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            // A conversion failure goes to Util.handlePrintConversionException instead of escaping
            // from this block, and the element is still ended afterwards.
            context.text(DatatypeConverter.printInteger(_RowNo), "RowNo");
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Code");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_Code, "Code");
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // From here to CodeDescr03 every element is optional and is written only when its field is
        // non-null.
        if(_CodeDescr != null)
        {
            context.startElement("", "CodeDescr");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_CodeDescr, "CodeDescr");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Currency != null)
        {
            context.startElement("", "Currency");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Currency, "Currency");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Value != null)
        {
            context.startElement("", "Value");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printDecimal(_Value), "Value");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Date != null)
        {
            context.startElement("", "Date");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_Date, "Date");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Value01 != null)
        {
            context.startElement("", "Value01");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printDecimal(_Value01), "Value01");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Value02 != null)
        {
            context.startElement("", "Value02");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printDecimal(_Value02), "Value02");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_Value03 != null)
        {
            context.startElement("", "Value03");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(DatatypeConverter.printDecimal(_Value03), "Value03");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_CodeDescr01 != null)
        {
            context.startElement("", "CodeDescr01");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_CodeDescr01, "CodeDescr01");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_CodeDescr02 != null)
        {
            context.startElement("", "CodeDescr02");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_CodeDescr02, "CodeDescr02");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if(_CodeDescr03 != null)
        {
            context.startElement("", "CodeDescr03");
            context.endNamespaceDecls();
            context.endAttributes();
            try
            {
                context.text(_CodeDescr03, "CodeDescr03");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Note comes last and is written unconditionally; the Unmarshaller reaches its final state
        // only after a Note element closes.
        context.startElement("", "Note");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_Note, "Note");
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Emits nothing because every value travels as a child element, never as an attribute.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Declares no namespace URIs, which matches the empty namespace used for every element.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Delegates to the cached lookup, so the Class is resolved at most once per successful first
     * call.
     */
    public Class getPrimaryInterface()
    {
        return primaryInterfaceClass();
    }

    /**
     * Returns a new validator declaration on each call; all of them share the one grammar held in
     * schemaFragment.
     */
    public DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
        {
            // The grammar is deserialized only while schemaFragment is null, then reused by every
            // later call and every instance.
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine over the child elements RowNo, Code, CodeDescr, Currency, Value, Date, the
    // extras Value01 to CodeDescr03 (states 22 + 3 * i) and Note, as serializeBody writes them
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Index i matches case i of eatExtra, state 23 + 3 * i while inside the element and 24 + 3
         * * i after its text. The entries are string literals, so the == checks below work against
         * interned names.
         */
        private final String[] extras = { "Value01", "Value02", "Value03", "CodeDescr01", "CodeDescr02", "CodeDescr03" };

        /**
         * Returns the enclosing object whose fields this handler fills.
         */
        public Object owner()
        {
            return PaymenttypeImpl.this;
        }

        /**
         * An expected element moves state from its waiting state n to n + 1 and pushes its
         * attributes; names are compared with ==, so incoming local names and URIs must be
         * interned strings. A non-matching optional element sets state to the next waiting state
         * and falls through, so one event can skip several optional elements. Example: at state 6
         * a Value start tag fails the CodeDescr and Currency checks, reaches state 12, matches
         * there and sets state 13.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch(state)
            {
            // RowNo and Code are required: a mismatch breaks out to the base-class handler and
            // state stays put.
            case 0: // '\0'
                if("RowNo" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return;
                }
                break;

            case 3: // '\003'
                if("Code" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return;
                }
                break;

            case 6: // '\006'
                if("CodeDescr" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return;
                }
                state = 9;
            // fall through

            case 9: // '\t'
                if("Currency" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 10;
                    return;
                }
                state = 12;
            // fall through

            case 12: // '\f'
                if("Value" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 13;
                    return;
                }
                state = 15;
            // fall through

            case 15: // '\017'
                if("Date" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 16;
                    return;
                }
                state = 22;
            // fall through

            case 22: case 25: case 28: case 31: case 34: case 37: case 40:
                // The search resumes at the first extra not yet passed, so extras may be skipped
                // but appear only in array order and at most once each. Example: at state 22 a
                // CodeDescr01 start tag matches at i = 3 and sets state 32; after its end tag
                // state is 34, so the next search starts at i = 4.
                for(int i = (state - 22) / 3; i < extras.length; i++)
                    if(extras[i] == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 23 + 3 * i;
                        return;
                    }
                // Reached when no extra matched, including state 40, where the loop starts at
                // index 6 and runs zero times; the element is then checked as Note.
                state = 18;
            // fall through

            case 18: // '\022'
                if("Note" == ___local && "" == ___uri)
                {
                    context.pushAttributes(__atts, true);
                    state = 19;
                    return;
                }
                break;

            // State 21 means Note has closed, so any further element belongs to the parent and
            // control is handed back to it.
            case 21: // '\025'
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            // Unmatched elements, such as a missing required RowNo, Code or Note, go to the
            // base-class handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * An expected end tag pops the attributes pushed when the element started and moves state
         * from n + 2 to n + 3, the waiting state for the next element.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            case 2: // '\002'
                if("RowNo" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 5: // '\005'
                if("Code" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;

            case 8: // '\b'
                if("CodeDescr" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;

            // An end tag while waiting for optional elements means they are all absent: state
            // jumps to 18, the wait for Note, and the event then goes to the base-class handler.
            case 9: // '\t'
                state = 12;
            // fall through

            case 12: // '\f'
                state = 15;
            // fall through

            case 15: // '\017'
            case 22: case 25: case 28: case 31: case 34: case 37: case 40:
                state = 18;
                break;

            case 11: // '\013'
                if("Currency" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 12;
                    return;
                }
                break;

            case 14: // '\016'
                if("Value" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 15;
                    return;
                }
                break;

            case 17: // '\021'
                if("Date" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 22;
                    return;
                }
                break;

            case 24: case 27: case 30: case 33: case 36: case 39:
                // (state - 24) / 3 recovers the extra's index: at state 30 it is 2, Value03, and a
                // match sets state 31, the waiting state for the next extra.
                if(extras[(state - 24) / 3] == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state += 1;
                    return;
                }
                break;

            case 20: // '\024'
                if("Note" == ___local && "" == ___uri)
                {
                    context.popAttributes();
                    state = 21;
                    return;
                }
                break;

            // After Note the end tag belongs to the enclosing element, so control returns to the
            // parent handler.
            case 21: // '\025'
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Every state except 21 ends in the base-class handler; states waiting for optional
         * elements first jump to 18, treating those elements as absent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            default:
                break;

            case 9: // '\t'
                state = 12;
            // fall through

            case 12: // '\f'
                state = 15;
            // fall through

            case 15: // '\017'
            case 22: case 25: case 28: case 31: case 34: case 37: case 40:
                state = 18;
            // fall through

            case 18: // '\022'
                break;

            case 21: // '\025'
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;

            case 10: // '\n'
            case 11: // '\013'
            case 13: // '\r'
            case 14: // '\016'
            case 16: // '\020'
            case 17: // '\021'
            case 19: // '\023'
            case 20: // '\024'
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Follows the same rule as enterAttribute: optional-element waiting states jump to 18 and
         * everything except state 21 reaches the base-class handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state)
            {
            default:
                break;

            case 9: // '\t'
                state = 12;
            // fall through

            case 12: // '\f'
                state = 15;
            // fall through

            case 15: // '\017'
            case 22: case 25: case 28: case 31: case 34: case 37: case 40:
                state = 18;
            // fall through

            case 18: // '\022'
                break;

            case 21: // '\025'
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;

            case 10: // '\n'
            case 11: // '\013'
            case 13: // '\r'
            case 14: // '\016'
            case 16: // '\020'
            case 17: // '\021'
            case 19: // '\023'
            case 20: // '\024'
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text inside an expected element moves state from n + 1 to n + 2 before the value is
         * stored, which lets the matching end tag be accepted. Text while waiting for optional
         * elements moves state to 18 and is dropped; text in other unlisted states, such as
         * whitespace between children, is ignored. A RuntimeException during this is passed to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                switch(state)
                {
                default:
                    break;

                case 1: // '\001'
                    state = 2;
                    eatText2(value);
                    break;

                case 4: // '\004'
                    state = 5;
                    eatText1(value);
                    break;

                case 7: // '\007'
                    state = 8;
                    eatText7(value);
                    break;

                case 10: // '\n'
                    state = 11;
                    eatText4(value);
                    break;

                case 13: // '\r'
                    state = 14;
                    eatText6(value);
                    break;

                case 9: // '\t'
                    state = 12;
                // fall through

                case 12: // '\f'
                    state = 15;
                // fall through

                case 15: // '\017'
                case 22: case 25: case 28: case 31: case 34: case 37: case 40:
                    state = 18;
                // fall through

                case 18: // '\022'
                    break;

                case 16: // '\020'
                    state = 17;
                    eatText5(value);
                    break;

                case 23: case 26: case 29: case 32: case 35: case 38:
                    // State is incremented first, so (state - 24) / 3 yields the extra's index:
                    // text at state 29 makes state 30 and is stored at index 2, _Value03.
                    state += 1;
                    eatExtra((state - 24) / 3, value);
                    break;

                case 19: // '\023'
                    state = 20;
                    eatText3(value);
                    break;

                case 21: // '\025'
                    revertToParentFromText(value);
                    break;
                }
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text unchanged as the code.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                _Code = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace and then parses an integer, so a text of " 42 " becomes 42; a parse
         * failure goes to handleParseConversionException and leaves _RowNo unchanged.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                _RowNo = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as the note.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try
            {
                _Note = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as the currency.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try
            {
                _Currency = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as the date string.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try
            {
                _Date = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace and then parses a decimal, so " 12.50 " becomes 12.50 with its
         * scale of 2; a failure is handled like eatText2.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try
            {
                _Value = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged as CodeDescr.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try
            {
                _CodeDescr = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Indexes 0 to 2 are parsed as decimals after whitespace collapsing, and indexes 3 to 5
         * are stored as raw text; the default branch serves index 5, CodeDescr03.
         */
        private void eatExtra(int i, String value)
            throws SAXException
        {
            try
            {
                switch(i)
                {
                case 0: _Value01 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value)); break;
                case 1: _Value02 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value)); break;
                case 2: _Value03 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value)); break;
                case 3: _CodeDescr01 = value; break;
                case 4: _CodeDescr02 = value; break;
                default: _CodeDescr03 = value;
                }
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Lets a caller resume the state machine at a chosen state rather than at the first
         * element, RowNo.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        /**
         * Hands the context and a fixed string to the base handler; reading starts in the RowNo
         * waiting state.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-----------------------------------------");
        }
    }

}
