/*
 * Holds one report row as 33 typed values and converts it to and from XML. Getters and setters
 * give plain field access. serializeBody writes the child elements in a fixed order and leaves out
 * optional ones that are null. The inner Unmarshaller takes start-tag, text and end-tag events in
 * that same order through a numbered state machine and writes parsed values straight into the
 * enclosing object's fields. Both sides depend on the same field set and element order, so adding
 * or moving an element means changing serializeBody and every switch in Unmarshaller together.
 * createRawValidator builds a schema-based validator once and reuses its cached grammar
 * afterwards.
 */
package com.dalnoren.reports.serialize.impl;

import com.dalnoren.reports.serialize.Rowtype;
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

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the Rowtype interface together with the runtime interfaces for marshalling,
 * unmarshalling and validation. No field has an initializer and no constructor is declared, so a
 * new instance has every value null until a setter or the Unmarshaller fills it.
 */
public class RowtypeImpl
    implements Rowtype, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field backs one child element. Ten are required: RowNo, Descr, Qty, Currency, Price,
     * Vat, VatPerc, VatNet, FinalPrice and TotalPrice. serializeBody writes those whether or not
     * the field is set. The remaining 23 are written only when non-null, so for them null means
     * the element is absent.
     */
    protected java.math.BigDecimal _Value05;
    /**
     * Optional, and kept exactly as it was read. A null value makes serializeBody omit the
     * PackType element.
     */
    protected java.lang.String _PackType;
    protected java.lang.String _Desc03;
    protected java.lang.String _Currency;
    protected java.math.BigDecimal _VatNet;
    protected java.math.BigDecimal _Value03;
    protected java.lang.String _Desc04;
    protected java.lang.String _Discount01Desc;
    protected java.lang.String _Discount02Desc;
    protected java.math.BigDecimal _Discount03;
    protected java.lang.String _Desc05;
    protected java.lang.String _PackDescr;
    protected java.math.BigDecimal _Discount02;
    /**
     * Required decimal. It is parsed after whitespace collapsing, so text such as " 3.5 " is
     * stored as 3.5.
     */
    protected java.math.BigDecimal _Qty;
    protected java.lang.String _Descr;
    protected java.lang.String _RefundType;
    protected java.lang.String _Desc02;
    protected java.math.BigDecimal _Refund;
    protected java.math.BigDecimal _Value02;
    protected java.math.BigDecimal _VatPerc;
    protected java.math.BigDecimal _Cost;
    protected java.math.BigDecimal _Discount01;
    protected java.math.BigDecimal _Vat;
    protected java.math.BigDecimal _Weight;
    protected java.math.BigDecimal _Price;
    protected java.math.BigDecimal _FinalPrice;
    /**
     * Unlike the other numbers this is a BigInteger, read with parseInteger. Text with a
     * fractional part, such as "1.5", therefore fails conversion instead of being stored.
     */
    protected java.math.BigInteger _RowNo;
    protected java.math.BigDecimal _Value04;
    /**
     * Optional decimal, even though it is named like a count. Text such as "2.5" is accepted.
     */
    protected java.math.BigDecimal _PackNo;
    protected java.lang.String _Desc01;
    protected java.lang.String _Discount03Desc;
    protected java.math.BigDecimal _TotalPrice;
    protected java.math.BigDecimal _Value01;

    public java.math.BigDecimal getValue05()
    {
        return _Value05;
    }

    /**
     * Stores the reference as given, with no range or null check. Passing null makes the next
     * serialization leave out Value05 entirely.
     */
    public void setValue05(java.math.BigDecimal value)
    {
        _Value05 = value;
    }

    public java.lang.String getPackType()
    {
        return _PackType;
    }

    public void setPackType(java.lang.String value)
    {
        _PackType = value;
    }

    public java.lang.String getDesc03()
    {
        return _Desc03;
    }

    public void setDesc03(java.lang.String value)
    {
        _Desc03 = value;
    }

    public java.lang.String getCurrency()
    {
        return _Currency;
    }

    public void setCurrency(java.lang.String value)
    {
        _Currency = value;
    }

    public java.math.BigDecimal getVatNet()
    {
        return _VatNet;
    }

    public void setVatNet(java.math.BigDecimal value)
    {
        _VatNet = value;
    }

    public java.math.BigDecimal getValue03()
    {
        return _Value03;
    }

    public void setValue03(java.math.BigDecimal value)
    {
        _Value03 = value;
    }

    public java.lang.String getDesc04()
    {
        return _Desc04;
    }

    public void setDesc04(java.lang.String value)
    {
        _Desc04 = value;
    }

    public java.lang.String getDiscount01Desc()
    {
        return _Discount01Desc;
    }

    public void setDiscount01Desc(java.lang.String value)
    {
        _Discount01Desc = value;
    }

    public java.lang.String getDiscount02Desc()
    {
        return _Discount02Desc;
    }

    public void setDiscount02Desc(java.lang.String value)
    {
        _Discount02Desc = value;
    }

    public java.math.BigDecimal getDiscount03()
    {
        return _Discount03;
    }

    public void setDiscount03(java.math.BigDecimal value)
    {
        _Discount03 = value;
    }

    public java.lang.String getDesc05()
    {
        return _Desc05;
    }

    public void setDesc05(java.lang.String value)
    {
        _Desc05 = value;
    }

    public java.lang.String getPackDescr()
    {
        return _PackDescr;
    }

    public void setPackDescr(java.lang.String value)
    {
        _PackDescr = value;
    }

    public java.math.BigDecimal getDiscount02()
    {
        return _Discount02;
    }

    public void setDiscount02(java.math.BigDecimal value)
    {
        _Discount02 = value;
    }

    public java.math.BigDecimal getQty()
    {
        return _Qty;
    }

    /**
     * No null check is done here. Because Qty is a required element, a null still produces a Qty
     * element in serializeBody, and its conversion is handled by the print-conversion handler
     * rather than by omitting the element.
     */
    public void setQty(java.math.BigDecimal value)
    {
        _Qty = value;
    }

    public java.lang.String getDescr()
    {
        return _Descr;
    }

    public void setDescr(java.lang.String value)
    {
        _Descr = value;
    }

    public java.lang.String getRefundType()
    {
        return _RefundType;
    }

    public void setRefundType(java.lang.String value)
    {
        _RefundType = value;
    }

    public java.lang.String getDesc02()
    {
        return _Desc02;
    }

    public void setDesc02(java.lang.String value)
    {
        _Desc02 = value;
    }

    public java.math.BigDecimal getRefund()
    {
        return _Refund;
    }

    public void setRefund(java.math.BigDecimal value)
    {
        _Refund = value;
    }

    public java.math.BigDecimal getValue02()
    {
        return _Value02;
    }

    public void setValue02(java.math.BigDecimal value)
    {
        _Value02 = value;
    }

    public java.math.BigDecimal getVatPerc()
    {
        return _VatPerc;
    }

    public void setVatPerc(java.math.BigDecimal value)
    {
        _VatPerc = value;
    }

    public java.math.BigDecimal getCost()
    {
        return _Cost;
    }

    public void setCost(java.math.BigDecimal value)
    {
        _Cost = value;
    }

    public java.math.BigDecimal getDiscount01()
    {
        return _Discount01;
    }

    /**
     * Setting this to null removes Discount01 from the output. Any Discount01Desc is written
     * independently, since serializeBody checks each discount field on its own.
     */
    public void setDiscount01(java.math.BigDecimal value)
    {
        _Discount01 = value;
    }

    public java.math.BigDecimal getVat()
    {
        return _Vat;
    }

    public void setVat(java.math.BigDecimal value)
    {
        _Vat = value;
    }

    public java.math.BigDecimal getWeight()
    {
        return _Weight;
    }

    public void setWeight(java.math.BigDecimal value)
    {
        _Weight = value;
    }

    public java.math.BigDecimal getPrice()
    {
        return _Price;
    }

    public void setPrice(java.math.BigDecimal value)
    {
        _Price = value;
    }

    public java.math.BigDecimal getFinalPrice()
    {
        return _FinalPrice;
    }

    public void setFinalPrice(java.math.BigDecimal value)
    {
        _FinalPrice = value;
    }

    public java.math.BigInteger getRowNo()
    {
        return _RowNo;
    }

    /**
     * Accepts any BigInteger, including negative values or null. Nothing here keeps row numbers
     * unique or ordered across rows.
     */
    public void setRowNo(java.math.BigInteger value)
    {
        _RowNo = value;
    }

    public java.math.BigDecimal getValue04()
    {
        return _Value04;
    }

    public void setValue04(java.math.BigDecimal value)
    {
        _Value04 = value;
    }

    public java.math.BigDecimal getPackNo()
    {
        return _PackNo;
    }

    public void setPackNo(java.math.BigDecimal value)
    {
        _PackNo = value;
    }

    public java.lang.String getDesc01()
    {
        return _Desc01;
    }

    public void setDesc01(java.lang.String value)
    {
        _Desc01 = value;
    }

    public java.lang.String getDiscount03Desc()
    {
        return _Discount03Desc;
    }

    public void setDiscount03Desc(java.lang.String value)
    {
        _Discount03Desc = value;
    }

    public java.math.BigDecimal getTotalPrice()
    {
        return _TotalPrice;
    }

    public void setTotalPrice(java.math.BigDecimal value)
    {
        _TotalPrice = value;
    }

    public java.math.BigDecimal getValue01()
    {
        return _Value01;
    }

    public void setValue01(java.math.BigDecimal value)
    {
        _Value01 = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so values parsed from one row
     * element land only in this object's fields. The handler's state is private to it.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new RowtypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in exactly the order the Unmarshaller expects them. The order is RowNo,
     * Descr, optional PackType and PackDescr, Qty, Currency, Price, Vat, VatPerc, VatNet, then the
     * optional discount amounts and their texts. After those come FinalPrice, TotalPrice and the
     * optional trailing group from Cost to Value05. Moving a block here without the matching
     * change in the state machine produces XML this class cannot read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Every element uses the same five-call sequence. It opens the element in the empty
        // namespace, closes the namespace-declaration and attribute phases (nothing is declared),
        // writes the text, then closes the element.
        context.startElement("", "RowNo");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion or write failure goes to Util.handlePrintConversionException instead of
        // escaping. When that handler returns, endElement still runs, so the start and end calls
        // stay paired.
        try {
            // printInteger renders the BigInteger as decimal digits; for example, 7 becomes "7".
            context.text(DatatypeConverter.printInteger(_RowNo), "RowNo");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Descr");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Descr, "Descr");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Optional string elements sit behind a null check. An unset PackType therefore produces
        // no element at all, not an empty one.
        if (_PackType != null) {
            context.startElement("", "PackType");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_PackType, "PackType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_PackDescr != null) {
            context.startElement("", "PackDescr");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_PackDescr, "PackDescr");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // There is no null check from here through VatNet. These six elements are always emitted
        // in this order, right after the optional pack elements.
        context.startElement("", "Qty");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_Qty), "Qty");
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
        context.startElement("", "Price");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_Price), "Price");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Vat, VatPerc and VatNet form a fixed run of three required decimals. The Unmarshaller
        // expects them back to back in states 21, 24 and 27.
        context.startElement("", "Vat");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_Vat), "");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "VatPerc");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_VatPerc), "");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "VatNet");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_VatNet), "");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // All three discount amounts come before any discount text, and each is tested separately.
        // A row may carry Discount02 without Discount01 and still read back, because the
        // unmarshaller skips each missing optional element on its own.
        if (_Discount01 != null) {
            context.startElement("", "Discount01");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Discount01), "Discount01");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Discount02 != null) {
            context.startElement("", "Discount02");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Discount02), "Discount02");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Discount03 != null) {
            context.startElement("", "Discount03");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Discount03), "Discount03");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The discount texts follow all three amounts rather than sitting next to them. The
        // reader's states 39, 42 and 45 expect them only after states 30 to 36 have been passed.
        if (_Discount01Desc != null) {
            context.startElement("", "Discount01Desc");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Discount01Desc, "Discount01Desc");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Discount02Desc != null) {
            context.startElement("", "Discount02Desc");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Discount02Desc, "Discount02Desc");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Discount03Desc != null) {
            context.startElement("", "Discount03Desc");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Discount03Desc, "Discount03Desc");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // FinalPrice and TotalPrice are required and written unconditionally. Together they split
        // the optional discount group from the optional trailing group.
        context.startElement("", "FinalPrice");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_FinalPrice), "FinalPrice");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "TotalPrice");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printDecimal(_TotalPrice), "TotalPrice");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // From here to the end every element is optional. The reader can stop after any of them,
        // because each of its wait states from 54 on skips forward to the final state 99.
        if (_Cost != null) {
            context.startElement("", "Cost");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Cost), "Cost");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Refund != null) {
            context.startElement("", "Refund");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Refund), "Refund");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_RefundType != null) {
            context.startElement("", "RefundType");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_RefundType, "RefundType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_PackNo != null) {
            context.startElement("", "PackNo");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_PackNo), "PackNo");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Weight != null) {
            context.startElement("", "Weight");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Weight), "Weight");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The five free-text descriptions are written verbatim with no trimming. Leading or
        // trailing spaces therefore survive a write-and-read round trip.
        if (_Desc01 != null) {
            context.startElement("", "Desc01");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Desc01, "Desc01");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Desc02 != null) {
            context.startElement("", "Desc02");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Desc02, "Desc02");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Desc03 != null) {
            context.startElement("", "Desc03");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Desc03, "Desc03");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Desc04 != null) {
            context.startElement("", "Desc04");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Desc04, "Desc04");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Desc05 != null) {
            context.startElement("", "Desc05");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Desc05, "Desc05");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The numbered values close the row. After Value05 is read, the Unmarshaller reaches state
        // 99 and hands later events away.
        if (_Value01 != null) {
            context.startElement("", "Value01");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Value01), "Value01");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Value02 != null) {
            context.startElement("", "Value02");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Value02), "Value02");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Value03 != null) {
            context.startElement("", "Value03");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Value03), "Value03");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Value04 != null) {
            context.startElement("", "Value04");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Value04), "Value04");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Value05 != null) {
            context.startElement("", "Value05");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDecimal(_Value05), "Value05");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Has nothing to write, because every value of a row is carried as a child element and none as
     * an attribute.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Declares no namespace URIs, which matches the empty namespace passed to every startElement
     * above.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the public interface type that this implementation stands for, as opposed to
     * RowtypeImpl itself.
     */
    public Class getPrimaryInterface()
    {
        return com.dalnoren.reports.serialize.Rowtype.class;
    }

    /**
     * The first call builds the grammar with SchemaDeserializer and stores it in the static
     * schemaFragment. Later calls from any instance skip that step and only wrap the cached
     * grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Assigned exactly once, in the static initializer below, to the class loaded by name there.
     */
    public static final Class version;
    /**
     * Shared by all instances and filled lazily by createRawValidator. It stays null until the
     * first validator is requested.
     */
    private static Grammar schemaFragment;
    /**
     * Caches the loaded version class so the static initializer loads it by name only when this is
     * still null.
     */
    static Class versionClass;
    /**
     * Cache for PRIMARY_INTERFACE_CLASS, so the lookup by name happens at most once while it stays
     * set.
     */
    static Class rowtypeClass;

    static {
        // Reuses versionClass if it is already set, and otherwise loads the class by name. A
        // ClassNotFoundException is turned into NoClassDefFoundError, which makes class
        // initialization fail, so RowtypeImpl cannot be used at all if that class is missing.
        Class c = versionClass;
        if (c == null) {
            try {
                c = Class.forName("com.dalnoren.reports.serialize.impl.JAXBVersion");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            versionClass = c;
        }
        version = c;
    }

    /**
     * Loads the Rowtype interface by name on first use and caches it in rowtypeClass. A missing
     * class surfaces as NoClassDefFoundError rather than a checked exception.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        Class c = rowtypeClass;
        if (c == null) {
            try {
                c = Class.forName("com.dalnoren.reports.serialize.Rowtype");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            rowtypeClass = c;
        }
        return c;
    }

    // State machine that reads the row elements in schema order; optional elements are skipped by moving on to the next state.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the unmarshalling context that the methods below use for
         * pushAttributes and popAttributes.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------------------------------------------------------------------------------------");
        }

        /**
         * Starts the machine at a chosen state; for example, 54 resumes right after TotalPrice.
         * this(context) runs first, so this assignment overrides any state the base constructor
         * set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The eat methods write into this enclosing object's fields directly, so the object
         * returned here is the one the parsed values end up in.
         */
        public Object owner() {
            return RowtypeImpl.this;
        }

        /**
         * States come in groups of three per child element. State s waits for its start tag, s+1
         * for its text and s+2 for its end tag, and s+3 is the next element's s. Required wait
         * states break to the base handler on a mismatch, while optional ones loop onward. For
         * example, a Desc02 start tag in state 54 walks 57, 60, 63, 66, 69 and 72, matches there
         * and sets state 73. A Cost start tag in state 30 walks to 48, fails the required
         * FinalPrice test and goes to the base handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the caller to pass the same
                        // String instances as these literals, as with interned strings. Equal but
                        // distinct strings would not match.
                        if (("RowNo" == ___local)&&("" == ___uri)) {
                            // The attributes pushed here are popped in leaveElement when this
                            // child's end tag arrives, which keeps the context's attribute stack
                            // balanced for each child.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("Descr" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("PackType" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // PackType is optional. Any other element moves on to the PackDescr test
                        // without consuming the event, and the loop examines the same event again.
                        state = 9;
                        continue;
                    case  9 :
                        if (("PackDescr" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    // Qty is required, so there is no skip. A mismatch here breaks out, and the
                    // event goes to the base class handler.
                    case  12 :
                        if (("Qty" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("Currency" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("Price" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        break;
                    case  21 :
                        if (("Vat" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 22;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("VatPerc" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        break;
                    case  27 :
                        if (("VatNet" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 28;
                            return ;
                        }
                        break;
                    // This begins a run of six optional discount states (30 to 45). Each one that
                    // does not match moves three states ahead, so an absent discount costs no
                    // event.
                    case  30 :
                        if (("Discount01" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        state = 33;
                        continue;
                    case  33 :
                        if (("Discount02" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 34;
                            return ;
                        }
                        state = 36;
                        continue;
                    case  36 :
                        if (("Discount03" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 37;
                            return ;
                        }
                        state = 39;
                        continue;
                    case  39 :
                        if (("Discount01Desc" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 40;
                            return ;
                        }
                        state = 42;
                        continue;
                    case  42 :
                        if (("Discount02Desc" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 43;
                            return ;
                        }
                        state = 45;
                        continue;
                    case  45 :
                        if (("Discount03Desc" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 46;
                            return ;
                        }
                        state = 48;
                        continue;
                    // After the six optional discount states, FinalPrice is required. A start tag
                    // that matches nothing between 30 and 48 ends up here and is sent to the base
                    // handler.
                    case  48 :
                        if (("FinalPrice" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 49;
                            return ;
                        }
                        break;
                    case  51 :
                        if (("TotalPrice" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 52;
                            return ;
                        }
                        break;
                    // This begins the trailing optional run (54 to 96). Any element missing from
                    // it is skipped in the same way as the discounts.
                    case  54 :
                        if (("Cost" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 55;
                            return ;
                        }
                        state = 57;
                        continue;
                    case  57 :
                        if (("Refund" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 58;
                            return ;
                        }
                        state = 60;
                        continue;
                    case  60 :
                        if (("RefundType" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 61;
                            return ;
                        }
                        state = 63;
                        continue;
                    case  63 :
                        if (("PackNo" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 64;
                            return ;
                        }
                        state = 66;
                        continue;
                    case  66 :
                        if (("Weight" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 67;
                            return ;
                        }
                        state = 69;
                        continue;
                    case  69 :
                        if (("Desc01" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 70;
                            return ;
                        }
                        state = 72;
                        continue;
                    case  72 :
                        if (("Desc02" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 73;
                            return ;
                        }
                        state = 75;
                        continue;
                    case  75 :
                        if (("Desc03" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 76;
                            return ;
                        }
                        state = 78;
                        continue;
                    case  78 :
                        if (("Desc04" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 79;
                            return ;
                        }
                        state = 81;
                        continue;
                    case  81 :
                        if (("Desc05" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 82;
                            return ;
                        }
                        state = 84;
                        continue;
                    case  84 :
                        if (("Value01" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 85;
                            return ;
                        }
                        state = 87;
                        continue;
                    case  87 :
                        if (("Value02" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 88;
                            return ;
                        }
                        state = 90;
                        continue;
                    case  90 :
                        if (("Value03" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 91;
                            return ;
                        }
                        state = 93;
                        continue;
                    case  93 :
                        if (("Value04" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 94;
                            return ;
                        }
                        state = 96;
                        continue;
                    case  96 :
                        if (("Value05" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 97;
                            return ;
                        }
                        state = 99;
                        continue;
                    // State 99 is past the last child. The event is not matched here but handed to
                    // revertToParentFromEnterElement with its original arguments.
                    case  99 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default :
                        break;
                }
                // Reached only through break. That happens when a required element did not match
                // or when the state has no start-tag case, such as a text-waiting state like 1.
                // The base class then handles the event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Accepts end tags in the s+2 states and pops the attributes pushed at the matching start
         * tag. Optional wait states skip forward here too. For example, if nothing follows
         * TotalPrice, the row's own end tag arrives in state 54, walks 57, 60 and on to 99, and
         * then goes to revertToParentFromLeaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        if (("RowNo" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("Descr" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Nothing was pushed for PackType in state 6, so an end tag here pops nothing
                    // and only moves the state along the optional chain.
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("PackType" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("PackDescr" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // There is no case for state 12. A row that ends before Qty therefore reaches
                    // the base handler instead of skipping, because Qty is required.
                    case  14 :
                        if (("Qty" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("Currency" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("Price" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  23 :
                        if (("Vat" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("VatPerc" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    // Closing VatNet moves to state 30, the first of the optional discount states.
                    // An end tag arriving there can then walk through all six discount states.
                    case  29 :
                        if (("VatNet" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 30;
                            return ;
                        }
                        break;
                    case  30 :
                        state = 33;
                        continue;
                    case  32 :
                        if (("Discount01" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 33;
                            return ;
                        }
                        break;
                    case  33 :
                        state = 36;
                        continue;
                    case  35 :
                        if (("Discount02" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 36;
                            return ;
                        }
                        break;
                    case  36 :
                        state = 39;
                        continue;
                    case  38 :
                        if (("Discount03" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 39;
                            return ;
                        }
                        break;
                    case  39 :
                        state = 42;
                        continue;
                    case  41 :
                        if (("Discount01Desc" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 42;
                            return ;
                        }
                        break;
                    case  42 :
                        state = 45;
                        continue;
                    case  44 :
                        if (("Discount02Desc" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 45;
                            return ;
                        }
                        break;
                    case  45 :
                        state = 48;
                        continue;
                    case  47 :
                        if (("Discount03Desc" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 48;
                            return ;
                        }
                        break;
                    // States 48 and 51 have no case here because FinalPrice and TotalPrice are
                    // required. An end tag arriving while either is still expected goes to the
                    // base handler.
                    case  50 :
                        if (("FinalPrice" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 51;
                            return ;
                        }
                        break;
                    case  53 :
                        if (("TotalPrice" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 54;
                            return ;
                        }
                        break;
                    // This starts the skip chain for the trailing optional elements. It is the
                    // path by which a row holding only the required children closes cleanly.
                    case  54 :
                        state = 57;
                        continue;
                    case  56 :
                        if (("Cost" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 57;
                            return ;
                        }
                        break;
                    case  57 :
                        state = 60;
                        continue;
                    case  59 :
                        if (("Refund" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 60;
                            return ;
                        }
                        break;
                    case  60 :
                        state = 63;
                        continue;
                    case  62 :
                        if (("RefundType" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 63;
                            return ;
                        }
                        break;
                    case  63 :
                        state = 66;
                        continue;
                    case  65 :
                        if (("PackNo" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 66;
                            return ;
                        }
                        break;
                    case  66 :
                        state = 69;
                        continue;
                    case  68 :
                        if (("Weight" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 69;
                            return ;
                        }
                        break;
                    case  69 :
                        state = 72;
                        continue;
                    case  71 :
                        if (("Desc01" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 72;
                            return ;
                        }
                        break;
                    case  72 :
                        state = 75;
                        continue;
                    case  74 :
                        if (("Desc02" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 75;
                            return ;
                        }
                        break;
                    case  75 :
                        state = 78;
                        continue;
                    case  77 :
                        if (("Desc03" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 78;
                            return ;
                        }
                        break;
                    case  78 :
                        state = 81;
                        continue;
                    case  80 :
                        if (("Desc04" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 81;
                            return ;
                        }
                        break;
                    case  81 :
                        state = 84;
                        continue;
                    case  83 :
                        if (("Desc05" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 84;
                            return ;
                        }
                        break;
                    case  84 :
                        state = 87;
                        continue;
                    case  86 :
                        if (("Value01" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 87;
                            return ;
                        }
                        break;
                    case  87 :
                        state = 90;
                        continue;
                    case  89 :
                        if (("Value02" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 90;
                            return ;
                        }
                        break;
                    case  90 :
                        state = 93;
                        continue;
                    case  92 :
                        if (("Value03" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 93;
                            return ;
                        }
                        break;
                    case  93 :
                        state = 96;
                        continue;
                    case  95 :
                        if (("Value04" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 96;
                            return ;
                        }
                        break;
                    case  96 :
                        state = 99;
                        continue;
                    case  98 :
                        if (("Value05" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 99;
                            return ;
                        }
                        break;
                    // Every child has been handled, so this end tag is not matched here and goes
                    // to revertToParentFromLeaveElement.
                    case  99 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default :
                        break;
                }
                // Reached through break, from a required or text-waiting state, or from an end tag
                // whose name did not match the expected child.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * The row has no attributes of its own, so this method only skips. An attribute event in
         * an optional wait state advances along the chain. It stops either at a required wait
         * state, which the default case sends to the base handler, or at 99, where it goes to the
         * parent. For example, state 6 moves to 9, then 12, then to the default case.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  30 :
                        state = 33;
                        continue;
                    case  33 :
                        state = 36;
                        continue;
                    case  36 :
                        state = 39;
                        continue;
                    case  39 :
                        state = 42;
                        continue;
                    case  42 :
                        state = 45;
                        continue;
                    case  45 :
                        state = 48;
                        continue;
                    case  54 :
                        state = 57;
                        continue;
                    case  57 :
                        state = 60;
                        continue;
                    case  60 :
                        state = 63;
                        continue;
                    case  63 :
                        state = 66;
                        continue;
                    case  66 :
                        state = 69;
                        continue;
                    case  69 :
                        state = 72;
                        continue;
                    case  72 :
                        state = 75;
                        continue;
                    case  75 :
                        state = 78;
                        continue;
                    case  78 :
                        state = 81;
                        continue;
                    case  81 :
                        state = 84;
                        continue;
                    case  84 :
                        state = 87;
                        continue;
                    case  87 :
                        state = 90;
                        continue;
                    case  90 :
                        state = 93;
                        continue;
                    case  93 :
                        state = 96;
                        continue;
                    case  96 :
                        state = 99;
                        continue;
                    case  99 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // Covers required wait states and states inside a child, none of which has an
                    // attribute case here.
                    default :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Repeats enterAttribute's skip table, so both attribute events walk the same chain from
         * the same starting state.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  30 :
                        state = 33;
                        continue;
                    case  33 :
                        state = 36;
                        continue;
                    case  36 :
                        state = 39;
                        continue;
                    case  39 :
                        state = 42;
                        continue;
                    case  42 :
                        state = 45;
                        continue;
                    case  45 :
                        state = 48;
                        continue;
                    case  54 :
                        state = 57;
                        continue;
                    case  57 :
                        state = 60;
                        continue;
                    case  60 :
                        state = 63;
                        continue;
                    case  63 :
                        state = 66;
                        continue;
                    case  66 :
                        state = 69;
                        continue;
                    case  69 :
                        state = 72;
                        continue;
                    case  72 :
                        state = 75;
                        continue;
                    case  75 :
                        state = 78;
                        continue;
                    case  78 :
                        state = 81;
                        continue;
                    case  81 :
                        state = 84;
                        continue;
                    case  84 :
                        state = 87;
                        continue;
                    case  87 :
                        state = 90;
                        continue;
                    case  90 :
                        state = 93;
                        continue;
                    case  93 :
                        state = 96;
                        continue;
                    case  96 :
                        state = 99;
                        continue;
                    // As with enterAttribute, state 99 hands the event on instead of handling it.
                    case  99 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Delivers element text. In s+1 states the state moves to s+2 before the matching eat
         * method runs, so the machine waits for the end tag even if parsing fails inside eat. For
         * example, text "3.5" in state 13 sets state 14 and then sets _Qty to 3.5.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            state = 2;
                            eatRowNo(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatDescr(value);
                            return ;
                        // Text in an optional wait state skips forward like the element events.
                        // From state 6 it goes to 9 and then 12. State 12 has no text case, so the
                        // default drops the text and leaves the state at 12.
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            state = 8;
                            eatPackType(value);
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            state = 11;
                            eatPackDescr(value);
                            return ;
                        case  13 :
                            state = 14;
                            eatQty(value);
                            return ;
                        case  16 :
                            state = 17;
                            eatCurrency(value);
                            return ;
                        case  19 :
                            state = 20;
                            eatPrice(value);
                            return ;
                        case  22 :
                            state = 23;
                            eatVat(value);
                            return ;
                        case  25 :
                            state = 26;
                            eatVatPerc(value);
                            return ;
                        case  28 :
                            state = 29;
                            eatVatNet(value);
                            return ;
                        // Text in state 30 walks through 33, 36, 39, 42 and 45 to 48 and is
                        // dropped there. The advanced state stays, which is harmless because those
                        // states only skip absent optional elements.
                        case  30 :
                            state = 33;
                            continue;
                        case  31 :
                            state = 32;
                            eatDiscount01(value);
                            return ;
                        case  33 :
                            state = 36;
                            continue;
                        case  34 :
                            state = 35;
                            eatDiscount02(value);
                            return ;
                        case  36 :
                            state = 39;
                            continue;
                        case  37 :
                            state = 38;
                            eatDiscount03(value);
                            return ;
                        case  39 :
                            state = 42;
                            continue;
                        case  40 :
                            state = 41;
                            eatDiscount01Desc(value);
                            return ;
                        case  42 :
                            state = 45;
                            continue;
                        case  43 :
                            state = 44;
                            eatDiscount02Desc(value);
                            return ;
                        case  45 :
                            state = 48;
                            continue;
                        case  46 :
                            state = 47;
                            eatDiscount03Desc(value);
                            return ;
                        case  49 :
                            state = 50;
                            eatFinalPrice(value);
                            return ;
                        case  52 :
                            state = 53;
                            eatTotalPrice(value);
                            return ;
                        case  54 :
                            state = 57;
                            continue;
                        case  55 :
                            state = 56;
                            eatCost(value);
                            return ;
                        case  57 :
                            state = 60;
                            continue;
                        case  58 :
                            state = 59;
                            eatRefund(value);
                            return ;
                        case  60 :
                            state = 63;
                            continue;
                        case  61 :
                            state = 62;
                            eatRefundType(value);
                            return ;
                        case  63 :
                            state = 66;
                            continue;
                        case  64 :
                            state = 65;
                            eatPackNo(value);
                            return ;
                        case  66 :
                            state = 69;
                            continue;
                        case  67 :
                            state = 68;
                            eatWeight(value);
                            return ;
                        case  69 :
                            state = 72;
                            continue;
                        case  70 :
                            state = 71;
                            eatDesc01(value);
                            return ;
                        case  72 :
                            state = 75;
                            continue;
                        case  73 :
                            state = 74;
                            eatDesc02(value);
                            return ;
                        case  75 :
                            state = 78;
                            continue;
                        case  76 :
                            state = 77;
                            eatDesc03(value);
                            return ;
                        case  78 :
                            state = 81;
                            continue;
                        case  79 :
                            state = 80;
                            eatDesc04(value);
                            return ;
                        case  81 :
                            state = 84;
                            continue;
                        case  82 :
                            state = 83;
                            eatDesc05(value);
                            return ;
                        case  84 :
                            state = 87;
                            continue;
                        case  85 :
                            state = 86;
                            eatValue01(value);
                            return ;
                        case  87 :
                            state = 90;
                            continue;
                        case  88 :
                            state = 89;
                            eatValue02(value);
                            return ;
                        case  90 :
                            state = 93;
                            continue;
                        case  91 :
                            state = 92;
                            eatValue03(value);
                            return ;
                        case  93 :
                            state = 96;
                            continue;
                        case  94 :
                            state = 95;
                            eatValue04(value);
                            return ;
                        case  96 :
                            state = 99;
                            continue;
                        case  97 :
                            state = 98;
                            eatValue05(value);
                            return ;
                        // Past the last child, text is handed to revertToParentFromText instead of
                        // being stored.
                        case  99 :
                            revertToParentFromText(value);
                            return ;
                        // Text arriving in any state without a case, such as state 3 between RowNo
                        // and Descr, is discarded without error and without changing the state.
                        default :
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace before parsing, which trims the ends and reduces inner runs to one
         * space. Text such as "\n 5.00 " therefore parses as 5.00. Text that is still not a
         * decimal, such as "5,00", goes to handleParseConversionException, and _Discount01 keeps
         * its previous value.
         */
        private void eatDiscount01(String value)
            throws SAXException
        {
            try {
                _Discount01 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * String elements are stored exactly as received, with no whitespace processing. " Box "
         * keeps both spaces.
         */
        private void eatDesc01(String value)
            throws SAXException
        {
            try {
                _Desc01 = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Uses the same collapse-then-parseDecimal path as the other decimal elements. A failed
         * parse leaves _Vat as it was, which is null on a fresh object.
         */
        private void eatVat(String value)
            throws SAXException
        {
            try {
                _Vat = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Required decimal. Its text is parsed like every other decimal, and a failure leaves the
         * field unchanged.
         */
        private void eatFinalPrice(String value)
            throws SAXException
        {
            try {
                _FinalPrice = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatPackType(String value)
            throws SAXException
        {
            try {
                _PackType = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatPackDescr(String value)
            throws SAXException
        {
            try {
                _PackDescr = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatValue05(String value)
            throws SAXException
        {
            try {
                _Value05 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDesc03(String value)
            throws SAXException
        {
            try {
                _Desc03 = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses an integer, not a decimal, so "12" becomes 12 but "12.0" fails conversion and
         * goes to handleParseConversionException.
         */
        private void eatRowNo(String value)
            throws SAXException
        {
            try {
                _RowNo = DatatypeConverter.parseInteger(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * After collapsing, " 3 " becomes "3" and parses to 3. Text that is empty after collapsing
         * is not a valid decimal and goes to the conversion handler.
         */
        private void eatQty(String value)
            throws SAXException
        {
            try {
                _Qty = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDiscount03(String value)
            throws SAXException
        {
            try {
                _Discount03 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stored verbatim, not trimmed. A currency code that arrives padded with spaces keeps that
         * padding in _Currency.
         */
        private void eatCurrency(String value)
            throws SAXException
        {
            try {
                _Currency = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDiscount02(String value)
            throws SAXException
        {
            try {
                _Discount02 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDiscount01Desc(String value)
            throws SAXException
        {
            try {
                _Discount01Desc = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatValue03(String value)
            throws SAXException
        {
            try {
                _Value03 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The parsed BigDecimal keeps the scale written in the text, so "10.50" and "10.5" parse
         * to values that differ in scale.
         */
        private void eatPrice(String value)
            throws SAXException
        {
            try {
                _Price = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDesc02(String value)
            throws SAXException
        {
            try {
                _Desc02 = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatWeight(String value)
            throws SAXException
        {
            try {
                _Weight = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatValue02(String value)
            throws SAXException
        {
            try {
                _Value02 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatCost(String value)
            throws SAXException
        {
            try {
                _Cost = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDesc05(String value)
            throws SAXException
        {
            try {
                _Desc05 = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parsed as a decimal even though it is named like a count, so "2.5" is accepted here.
         */
        private void eatPackNo(String value)
            throws SAXException
        {
            try {
                _PackNo = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Last required element. Once its end tag is seen, state 54 is reached and every remaining
         * child is optional.
         */
        private void eatTotalPrice(String value)
            throws SAXException
        {
            try {
                _TotalPrice = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatValue01(String value)
            throws SAXException
        {
            try {
                _Value01 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDiscount03Desc(String value)
            throws SAXException
        {
            try {
                _Discount03Desc = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatVatPerc(String value)
            throws SAXException
        {
            try {
                _VatPerc = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stored verbatim, like the other string elements. It is not checked against any set of
         * allowed values here.
         */
        private void eatRefundType(String value)
            throws SAXException
        {
            try {
                _RefundType = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatRefund(String value)
            throws SAXException
        {
            try {
                _Refund = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatVatNet(String value)
            throws SAXException
        {
            try {
                _VatNet = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDiscount02Desc(String value)
            throws SAXException
        {
            try {
                _Discount02Desc = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Required text element, stored as received. No trimming happens here, unlike the decimal
         * parsers.
         */
        private void eatDescr(String value)
            throws SAXException
        {
            try {
                _Descr = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatDesc04(String value)
            throws SAXException
        {
            try {
                _Desc04 = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-and-parse path as Value01 to Value05. After Value05 the machine reaches
         * state 99, and no further child is read.
         */
        private void eatValue04(String value)
            throws SAXException
        {
            try {
                _Value04 = DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
