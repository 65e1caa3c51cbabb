/*
 * Holds one document record and converts it to and from XML. The record has a key, several
 * Anagraphic parties, an optional Expedition, Totals, five interleaved text/decimal pairs, and
 * Payment and Row lists. serializeBody writes the child elements through the XMLSerializer in one
 * fixed order, leaving out optional parts that are null. The inner Unmarshaller consumes
 * start-tag, end-tag, attribute and text events through a numbered state machine that expects that
 * same order, and stores what it reads in the outer fields. Any change to element order or tag
 * names must be made in serializeBody and in every Unmarshaller switch together.
 */
package com.dalnoren.reports.serialize.impl;

/**
 * Accessors store and return the fields directly, with no checks or copies, so null is accepted
 * everywhere. The required/optional split shows only in serializeBody, which writes required parts
 * unconditionally, and in the Unmarshaller, which lets only Expedition, the DocDescr/DocValue
 * elements, Payment and Row be skipped.
 */
public class DocumentTypeImpl implements com.dalnoren.reports.serialize.DocumentType, com.sun.xml.bind.JAXBObject, com.dalnoren.reports.serialize.impl.runtime.UnmarshallableObject, com.dalnoren.reports.serialize.impl.runtime.XMLSerializable, com.dalnoren.reports.serialize.impl.runtime.ValidatableObject
{

    /**
     * Written as the lowercase key element after Carrier. When read, its content must begin with a
     * DocType element, which starts a DocumentkeyImpl child.
     */
    protected com.dalnoren.reports.serialize.Documentkey _Key;
    /**
     * Optional text. The Unmarshaller stores it exactly as received, with no whitespace
     * collapsing, and serializeBody leaves out its element when it is null.
     */
    protected java.lang.String _DocDescr04;
    /**
     * Written second, after Customer. When read, its content may begin with either a Type or a
     * Code element.
     */
    protected com.dalnoren.reports.serialize.Anagraphic _Owner;
    /**
     * Optional decimal. When read it is parsed from whitespace-collapsed text; when null,
     * serializeBody leaves out the DocValue01 element.
     */
    protected java.math.BigDecimal _DocValue01;
    protected java.math.BigDecimal _DocValue05;
    /**
     * Written after refDocument; read from a Destination element whose content starts with Type or
     * Code.
     */
    protected com.dalnoren.reports.serialize.Anagraphic _Destination;
    /**
     * Written after Destination and before key; read the same way as the other Anagraphic parties.
     */
    protected com.dalnoren.reports.serialize.Anagraphic _Carrier;
    /**
     * The only optional complex child. serializeBody skips it when null, and the Unmarshaller
     * moves from state 21 straight to 24 when no Expedition tag follows key.
     */
    protected com.dalnoren.reports.serialize.Expeditiontype _Expedition;
    /**
     * Created on first access by _getPayment, so it stays null until getPayment is called or a
     * Payment element is read. serializeBody treats null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Payment;
    protected java.math.BigDecimal _DocValue04;
    /**
     * The first element written and the first one the Unmarshaller expects, in state 0.
     */
    protected com.dalnoren.reports.serialize.Anagraphic _Customer;
    /**
     * Required and written after the optional Expedition. When read, its content must begin with
     * TotalQty.
     */
    protected com.dalnoren.reports.serialize.Totaltype _Totals;
    protected java.lang.String _DocDescr03;
    protected java.math.BigDecimal _DocValue03;
    /**
     * Carried in the lowercase refCustomer element, although the property name passed to the
     * serializer is RefCustomer.
     */
    protected com.dalnoren.reports.serialize.Anagraphic _RefCustomer;
    protected java.lang.String _DocDescr02;
    protected java.lang.String _DocDescr05;
    /**
     * Carried in the lowercase refDocument element. Like the key, its content must begin with
     * DocType when read.
     */
    protected com.dalnoren.reports.serialize.Documentkey _RefDocument;
    protected java.lang.String _DocDescr01;
    protected java.math.BigDecimal _DocValue02;
    /**
     * Same lazy creation as the payment list. In the XML, every Row comes after every Payment.
     */
    protected com.sun.xml.bind.util.ListImpl _Row;
    /**
     * Assigned once in the static initializer from the class loaded by name.
     */
    public final static Class version;
    /**
     * Shared by all instances. It is built on the first createRawValidator call and reused after
     * that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Class objects cached after their first lookup by name, so Class.forName runs at most once
     * per cache while the value stays set.
     */
    static Class jaxbVersionClass;
    static Class documentTypeClass;

    /**
     * Resolves the DocumentType interface lazily. It shares the documentTypeClass cache with
     * getPrimaryInterface, so whichever method runs first fills the cache for both.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        Class c = documentTypeClass;
        if (c == null) {
            try {
                c = Class.forName("com.dalnoren.reports.serialize.DocumentType");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            documentTypeClass = c;
        }
        return c;
    }

    public com.dalnoren.reports.serialize.Documentkey getKey() {
        return _Key;
    }

    /**
     * Stores the reference itself, so later changes to the passed Documentkey appear in this
     * object and in its serialized key element.
     */
    public void setKey(com.dalnoren.reports.serialize.Documentkey value) {
        _Key = value;
    }

    public java.lang.String getDocDescr04() {
        return _DocDescr04;
    }

    public void setDocDescr04(java.lang.String value) {
        _DocDescr04 = value;
    }

    public com.dalnoren.reports.serialize.Anagraphic getOwner() {
        return _Owner;
    }

    public void setOwner(com.dalnoren.reports.serialize.Anagraphic value) {
        _Owner = value;
    }

    public java.math.BigDecimal getDocValue01() {
        return _DocValue01;
    }

    public void setDocValue01(java.math.BigDecimal value) {
        _DocValue01 = value;
    }

    public java.math.BigDecimal getDocValue05() {
        return _DocValue05;
    }

    public void setDocValue05(java.math.BigDecimal value) {
        _DocValue05 = value;
    }

    public com.dalnoren.reports.serialize.Anagraphic getDestination() {
        return _Destination;
    }

    public void setDestination(com.dalnoren.reports.serialize.Anagraphic value) {
        _Destination = value;
    }

    public com.dalnoren.reports.serialize.Anagraphic getCarrier() {
        return _Carrier;
    }

    public void setCarrier(com.dalnoren.reports.serialize.Anagraphic value) {
        _Carrier = value;
    }

    public com.dalnoren.reports.serialize.Expeditiontype getExpedition() {
        return _Expedition;
    }

    public void setExpedition(com.dalnoren.reports.serialize.Expeditiontype value) {
        _Expedition = value;
    }

    /**
     * Creates the backing list on first use, so callers never see null. Both getPayment and the
     * Unmarshaller add through this method.
     */
    protected com.sun.xml.bind.util.ListImpl _getPayment() {
        if (_Payment == null) {
            _Payment = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Payment;
    }

    /**
     * Returns the field's own list rather than a copy. Items added here are what serializeBody
     * later writes as Payment elements, in list order.
     */
    public java.util.List getPayment() {
        return this._getPayment();
    }

    public java.math.BigDecimal getDocValue04() {
        return _DocValue04;
    }

    public void setDocValue04(java.math.BigDecimal value) {
        _DocValue04 = value;
    }

    public com.dalnoren.reports.serialize.Anagraphic getCustomer() {
        return _Customer;
    }

    public void setCustomer(com.dalnoren.reports.serialize.Anagraphic value) {
        _Customer = value;
    }

    public com.dalnoren.reports.serialize.Totaltype getTotals() {
        return _Totals;
    }

    public void setTotals(com.dalnoren.reports.serialize.Totaltype value) {
        _Totals = value;
    }

    public java.lang.String getDocDescr03() {
        return _DocDescr03;
    }

    public void setDocDescr03(java.lang.String value) {
        _DocDescr03 = value;
    }

    public java.math.BigDecimal getDocValue03() {
        return _DocValue03;
    }

    public void setDocValue03(java.math.BigDecimal value) {
        _DocValue03 = value;
    }

    public com.dalnoren.reports.serialize.Anagraphic getRefCustomer() {
        return _RefCustomer;
    }

    public void setRefCustomer(com.dalnoren.reports.serialize.Anagraphic value) {
        _RefCustomer = value;
    }

    public java.lang.String getDocDescr02() {
        return _DocDescr02;
    }

    public void setDocDescr02(java.lang.String value) {
        _DocDescr02 = value;
    }

    public java.lang.String getDocDescr05() {
        return _DocDescr05;
    }

    public void setDocDescr05(java.lang.String value) {
        _DocDescr05 = value;
    }

    public com.dalnoren.reports.serialize.Documentkey getRefDocument() {
        return _RefDocument;
    }

    public void setRefDocument(com.dalnoren.reports.serialize.Documentkey value) {
        _RefDocument = value;
    }

    public java.lang.String getDocDescr01() {
        return _DocDescr01;
    }

    public void setDocDescr01(java.lang.String value) {
        _DocDescr01 = value;
    }

    public java.math.BigDecimal getDocValue02() {
        return _DocValue02;
    }

    public void setDocValue02(java.math.BigDecimal value) {
        _DocValue02 = value;
    }

    /**
     * Same lazy creation as _getPayment. It is the only place _Row is assigned.
     */
    protected com.sun.xml.bind.util.ListImpl _getRow() {
        if (_Row == null) {
            _Row = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Row;
    }

    /**
     * Live list of rows. Each entry is cast to JAXBObject when serialized, so entries must be JAXB
     * objects.
     */
    public java.util.List getRow() {
        return this._getRow();
    }

    /**
     * The handler is an inner instance bound to this object, so every value it parses is written
     * into this object's fields.
     */
    public com.dalnoren.reports.serialize.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.dalnoren.reports.serialize.impl.runtime.UnmarshallingContext context) {
        return new DocumentTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the content in the order the Unmarshaller expects. The seven parties, keys and Totals
     * are written unconditionally, and Expedition and each DocDescr/DocValue only when non-null.
     * All Payment elements follow, then all Row elements.
     */
    public void serializeBody(com.dalnoren.reports.serialize.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Payment = 0;
        // List sizes are read once, before anything is written. A null list counts as 0, so its
        // loop below never runs.
        int len_Payment = ((_Payment == null)? 0 :_Payment.size());
        int idx_Row = 0;
        int len_Row = ((_Row == null)? 0 :_Row.size());
        // Each complex child follows the same sequence: start tag, namespace URIs,
        // endNamespaceDecls, attributes, endAttributes, body, end tag. Namespaces and attributes
        // have to be declared before their end markers, ahead of any body content.
        context.startElement("", "Customer");
        // The second argument is the property name, which is not always the tag. For example, the
        // refCustomer tag pairs with the name RefCustomer.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Customer), "Customer");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Customer), "Customer");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Customer), "Customer");
        context.endElement();
        context.startElement("", "Owner");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Owner), "Owner");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Owner), "Owner");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Owner), "Owner");
        context.endElement();
        // The tag is written in lowercase here, matching the case-sensitive check in Unmarshaller
        // state 6.
        context.startElement("", "refCustomer");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _RefCustomer), "RefCustomer");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RefCustomer), "RefCustomer");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _RefCustomer), "RefCustomer");
        context.endElement();
        context.startElement("", "refDocument");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _RefDocument), "RefDocument");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RefDocument), "RefDocument");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _RefDocument), "RefDocument");
        context.endElement();
        context.startElement("", "Destination");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Destination), "Destination");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Destination), "Destination");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Destination), "Destination");
        context.endElement();
        context.startElement("", "Carrier");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Carrier), "Carrier");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Carrier), "Carrier");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Carrier), "Carrier");
        context.endElement();
        // The lowercase key tag must match Unmarshaller state 18 exactly, because the reader
        // compares names by reference.
        context.startElement("", "key");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Key), "Key");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Key), "Key");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Key), "Key");
        context.endElement();
        // Optional. A null Expedition produces no element at all, and on reading, the absence is
        // handled by the jump from state 21 to 24.
        if (_Expedition != null) {
            context.startElement("", "Expedition");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Expedition), "Expedition");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Expedition), "Expedition");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Expedition), "Expedition");
            context.endElement();
        }
        // Written whether or not Expedition was present, matching the reader, which reaches state
        // 24 either way.
        context.startElement("", "Totals");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Totals), "Totals");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Totals), "Totals");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Totals), "Totals");
        context.endElement();
        // Text-only elements have no namespace or attribute content of their own, so the end
        // markers follow the start tag directly. If writing the text fails,
        // handlePrintConversionException is given this object and the context, and endElement runs
        // only if that call returns.
        if (_DocDescr01!= null) {
            context.startElement("", "DocDescr01");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DocDescr01, "DocDescr01");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Decimals are turned into XML text by DatatypeConverter.printDecimal before being
        // written. Any exception from the conversion or the write goes to the same
        // print-conversion handler.
        if (_DocValue01 != null) {
            context.startElement("", "DocValue01");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printDecimal(_DocValue01), "DocValue01");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Descriptions and values alternate as 01 text, 01 decimal, 02 text and so on. The
        // reader's states 27 through 56 walk the same interleaved order.
        if (_DocDescr02!= null) {
            context.startElement("", "DocDescr02");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DocDescr02, "DocDescr02");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocValue02 != null) {
            context.startElement("", "DocValue02");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printDecimal(_DocValue02), "DocValue02");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocDescr03!= null) {
            context.startElement("", "DocDescr03");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DocDescr03, "DocDescr03");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocValue03 != null) {
            context.startElement("", "DocValue03");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printDecimal(_DocValue03), "DocValue03");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocDescr04!= null) {
            context.startElement("", "DocDescr04");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DocDescr04, "DocDescr04");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocValue04 != null) {
            context.startElement("", "DocValue04");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printDecimal(_DocValue04), "DocValue04");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocDescr05!= null) {
            context.startElement("", "DocDescr05");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_DocDescr05, "DocDescr05");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_DocValue05 != null) {
            context.startElement("", "DocValue05");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printDecimal(_DocValue05), "DocValue05");
            } catch (Exception e) {
                com.dalnoren.reports.serialize.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // For a list of two payments, the pass with idx_Payment 0 uses item 0 for URIs, attributes
        // and body, then advances to 1. The next pass uses item 1 and ends the loop at 2.
        while (idx_Payment!= len_Payment) {
            context.startElement("", "Payment");
            {
                // A local copy is used so that reading the same item for its URIs, and below for
                // its attributes, does not move the shared index.
                int idx = idx_Payment;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Payment.get(idx ++)), "Payment");
            }
            context.endNamespaceDecls();
            {
                int idx = idx_Payment;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Payment.get(idx ++)), "Payment");
            }
            context.endAttributes();
            // The only statement that advances idx_Payment, so each item is fetched three times
            // but used for one Payment element.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Payment.get(idx_Payment ++)), "Payment");
            context.endElement();
        }
        // Starts only after the payment loop has finished, so the output never mixes the two
        // lists. This matches the reader, which accepts no Payment once it has seen a Row.
        while (idx_Row!= len_Row) {
            context.startElement("", "Row");
            {
                int idx = idx_Row;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Row.get(idx ++)), "Row");
            }
            context.endNamespaceDecls();
            {
                int idx = idx_Row;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Row.get(idx ++)), "Row");
            }
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Row.get(idx_Row ++)), "Row");
            context.endElement();
        }
    }

    /**
     * Called for the attribute phase of the element that wraps this content. It only walks the two
     * list counters to their lengths and never writes to context.
     */
    public void serializeAttributes(com.dalnoren.reports.serialize.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Payment = 0;
        int len_Payment = ((_Payment == null)? 0 :_Payment.size());
        int idx_Row = 0;
        int len_Row = ((_Row == null)? 0 :_Row.size());
        // the child elements contribute no attributes to this element
        while (idx_Payment!= len_Payment) {
            idx_Payment = (idx_Payment + 1);
        }
        while (idx_Row!= len_Row) {
            idx_Row = (idx_Row + 1);
        }
    }

    /**
     * Same shape as serializeAttributes. The counters run over the lists, but nothing is declared
     * on context.
     */
    public void serializeURIs(com.dalnoren.reports.serialize.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Payment = 0;
        int len_Payment = ((_Payment == null)? 0 :_Payment.size());
        int idx_Row = 0;
        int len_Row = ((_Row == null)? 0 :_Row.size());
        // the child elements contribute no namespace URIs to this element
        while (idx_Payment!= len_Payment) {
            idx_Payment = (idx_Payment + 1);
        }
        while (idx_Row!= len_Row) {
            idx_Row = (idx_Row + 1);
        }
    }

    /**
     * Loads the DocumentType interface by name on first call and caches it in the static field. A
     * missing class becomes NoClassDefFoundError rather than a checked exception.
     */
    public java.lang.Class getPrimaryInterface() {
        Class c = documentTypeClass;
        if (c == null) {
            try {
                c = Class.forName("com.dalnoren.reports.serialize.DocumentType");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            documentTypeClass = c;
        }
        return c;
    }

    /**
     * Builds the grammar once into the static schemaFragment, then wraps it in a fresh
     * REDocumentDeclaration on every call, so each caller gets its own declaration over the shared
     * grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static {
        // Runs once, when the class is initialized. If JAXBVersion cannot be loaded, the resulting
        // NoClassDefFoundError makes initialization of this class fail.
        Class c = jaxbVersionClass;
        if (c == null) {
            try {
                c = Class.forName("com.dalnoren.reports.serialize.impl.JAXBVersion");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            jaxbVersionClass = c;
        }
        version = c;
    }

    /**
     * Reads this type's content as a state machine. For a complex child at state N, a matching
     * start tag leads to N+1. The child's first inner tag then starts a child handler that resumes
     * at N+2. The matching end tag then leads to N+3. A text child goes from start tag to text
     * state to end-tag state. Optional states that see anything else move to the next group and
     * re-dispatch the same event.
     */
    public class Unmarshaller
        extends com.dalnoren.reports.serialize.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Per-type caches for the implementation classes passed to spawnChildFromEnterElement.
         * Each is filled on first use by Class.forName.
         */
        static Class anagraphicImplClass;
        static Class rowtypeImplClass;
        static Class documentkeyImplClass;
        static Class totaltypeImplClass;
        static Class paymenttypeImplClass;
        static Class expeditiontypeImplClass;

        /**
         * The starting state is whatever the superclass constructor leaves. The case 0 branch in
         * enterElement expects a Customer start tag there.
         */
        public Unmarshaller(com.dalnoren.reports.serialize.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------------------------------------------------------");
        }

        /**
         * Lets a caller begin mid-content by overwriting state after the normal construction.
         */
        protected Unmarshaller(com.dalnoren.reports.serialize.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing DocumentTypeImpl, which is the object whose fields this handler
         * fills.
         */
        public Object owner() {
            return DocumentTypeImpl.this;
        }

        /**
         * Each branch either consumes the tag and returns, or changes state and continues so the
         * same tag is tried again. A state with no matching branch breaks out to
         * super.enterElement.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The loop exists so that continue can re-run the switch in a new state for the same
            // tag. Every path leaves through return or the break after super.
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, which only matches the very same String
                        // instance as the literal. The context must therefore deliver interned
                        // names, or no branch will ever match.
                        if (("Customer" == ___local)&&("" == ___uri)) {
                            // Attributes are pushed here and popped in leaveElement case 2 when
                            // the Customer end tag arrives, so the stack stays balanced per
                            // element.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // The Type tag is passed on to the child handler instead of being
                        // consumed. The 2 passed along is the state this handler is in when it
                        // gets control back, where it waits for the Customer end tag.
                        if (("Type" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _Customer = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Code is the other accepted first child, and it leads to the same
                        // AnagraphicImpl child and the same resume state 2.
                        if (("Code" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _Customer = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  3 :
                        // Reached only after leaveElement has closed Customer and set state 3, so
                        // Owner is accepted only as the second element.
                        if (("Owner" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        if (("Type" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            // Resume state 5 is where leaveElement expects the Owner end tag.
                            _Owner = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Code" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _Owner = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6 :
                        // The tag must be the lowercase refCustomer, matching what serializeBody
                        // writes.
                        if (("refCustomer" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        if (("Type" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _RefCustomer = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Code" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _RefCustomer = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  9 :
                        if (("refDocument" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        break;
                    case  10 :
                        // Only DocType may begin refDocument's content. Any other tag in state 10
                        // goes to super.enterElement.
                        if (("DocType" == ___local)&&("" == ___uri)) {
                            Class c = documentkeyImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.DocumentkeyImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                documentkeyImplClass = c;
                            }
                            // The child handler fills a DocumentkeyImpl. When it returns control,
                            // state 11 waits for the refDocument end tag.
                            _RefDocument = ((com.dalnoren.reports.serialize.impl.DocumentkeyImpl) spawnChildFromEnterElement(c, 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  12 :
                        if (("Destination" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        break;
                    case  13 :
                        if (("Type" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _Destination = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Code" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _Destination = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  15 :
                        if (("Carrier" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("Type" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _Carrier = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Code" == ___local)&&("" == ___uri)) {
                            Class c = anagraphicImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.AnagraphicImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                anagraphicImplClass = c;
                            }
                            _Carrier = ((com.dalnoren.reports.serialize.impl.AnagraphicImpl) spawnChildFromEnterElement(c, 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  18 :
                        // The lowercase key tag, reached after Carrier closes.
                        if (("key" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        break;
                    case  19 :
                        if (("DocType" == ___local)&&("" == ___uri)) {
                            Class c = documentkeyImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.DocumentkeyImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                documentkeyImplClass = c;
                            }
                            // Resume state 20, where leaveElement expects the key end tag.
                            _Key = ((com.dalnoren.reports.serialize.impl.DocumentkeyImpl) spawnChildFromEnterElement(c, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  21 :
                        // Example: if Totals follows key with no Expedition, this test fails,
                        // state becomes 24, continue re-dispatches the Totals tag, and case 24
                        // accepts it, leading to 25.
                        if (("Expedition" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    case  22 :
                        // Either ExpeditionCode or ExpeditionDescr may begin the content. Both
                        // start the same ExpeditiontypeImpl child with resume state 23.
                        if (("ExpeditionCode" == ___local)&&("" == ___uri)) {
                            Class c = expeditiontypeImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.ExpeditiontypeImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                expeditiontypeImplClass = c;
                            }
                            _Expedition = ((com.dalnoren.reports.serialize.impl.ExpeditiontypeImpl) spawnChildFromEnterElement(c, 23, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ExpeditionDescr" == ___local)&&("" == ___uri)) {
                            Class c = expeditiontypeImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.ExpeditiontypeImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                expeditiontypeImplClass = c;
                            }
                            _Expedition = ((com.dalnoren.reports.serialize.impl.ExpeditiontypeImpl) spawnChildFromEnterElement(c, 23, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  24 :
                        if (("Totals" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        break;
                    case  25 :
                        // Totals content must begin with TotalQty. Any other first tag goes to
                        // super.enterElement.
                        if (("TotalQty" == ___local)&&("" == ___uri)) {
                            Class c = totaltypeImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.TotaltypeImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                totaltypeImplClass = c;
                            }
                            _Totals = ((com.dalnoren.reports.serialize.impl.TotaltypeImpl) spawnChildFromEnterElement(c, 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  27 :
                        // Text-only elements push attributes with true where complex children pass
                        // false. The text then arrives in state 28.
                        if (("DocDescr01" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 28;
                            return ;
                        }
                        // Example: if the tag after Totals is DocValue02, the skips run 27, 30,
                        // 33, 36, then case 36 matches and state becomes 37. DocDescr01,
                        // DocValue01 and DocDescr02 stay null.
                        state = 30;
                        continue;
                    case  30 :
                        if (("DocValue01" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        state = 33;
                        continue;
                    case  33 :
                        if (("DocDescr02" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 34;
                            return ;
                        }
                        state = 36;
                        continue;
                    case  36 :
                        if (("DocValue02" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 37;
                            return ;
                        }
                        state = 39;
                        continue;
                    case  39 :
                        if (("DocDescr03" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 40;
                            return ;
                        }
                        state = 42;
                        continue;
                    case  42 :
                        if (("DocValue03" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 43;
                            return ;
                        }
                        state = 45;
                        continue;
                    case  45 :
                        if (("DocDescr04" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 46;
                            return ;
                        }
                        state = 48;
                        continue;
                    case  48 :
                        if (("DocValue04" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 49;
                            return ;
                        }
                        state = 51;
                        continue;
                    case  51 :
                        if (("DocDescr05" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 52;
                            return ;
                        }
                        state = 54;
                        continue;
                    case  54 :
                        if (("DocValue05" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 55;
                            return ;
                        }
                        state = 57;
                        continue;
                    case  57 :
                        // The first Payment is optional. Without it, state goes to 60, which also
                        // accepts Row or hands off.
                        if (("Payment" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 58;
                            return ;
                        }
                        state = 60;
                        continue;
                    case  58 :
                        if (("RowNo" == ___local)&&("" == ___uri)) {
                            Class c = paymenttypeImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.PaymenttypeImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                paymenttypeImplClass = c;
                            }
                            // Each PaymenttypeImpl read is appended to the lazily created list, so
                            // document order is kept. The child resumes this handler at 59, where
                            // the Payment end tag is expected.
                            _getPayment().add(((com.dalnoren.reports.serialize.impl.PaymenttypeImpl) spawnChildFromEnterElement(c, 59, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for repeated payments. Another Payment goes back to 58, a Row
                    // goes to 61, and anything else falls to 63. Example: Payment, Payment, Row
                    // visits 57→58→59→60→58→59→60→61.
                    case  60 :
                        if (("Payment" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 58;
                            return ;
                        }
                        if (("Row" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 61;
                            return ;
                        }
                        state = 63;
                        continue;
                    case  61 :
                        if (("RowNo" == ___local)&&("" == ___uri)) {
                            Class c = rowtypeImplClass;
                            if (c == null) {
                                try {
                                    c = Class.forName("com.dalnoren.reports.serialize.impl.RowtypeImpl");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                                rowtypeImplClass = c;
                            }
                            // Rows are appended in arrival order. The child resumes at 62, which
                            // waits for the Row end tag.
                            _getRow().add(((com.dalnoren.reports.serialize.impl.RowtypeImpl) spawnChildFromEnterElement(c, 62, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // After the first Row, only more Row elements are accepted. A Payment here is
                    // not matched and goes to revertToParentFromEnterElement with the rest.
                    case  63 :
                        if (("Row" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 61;
                            return ;
                        }
                        // Content is complete. The unmatched start tag is handed back to the
                        // enclosing handler, and this handler does nothing more with it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached when the current state has no case, or its case does not match the tag,
                // in a required position.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Handles end tags. Each matching end pops the attributes pushed at the start tag and
         * moves to the state of the next element group.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        // Balances the pushAttributes from enterElement case 0 before moving on to
                        // wait for Owner.
                        if (("Customer" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("Owner" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("refCustomer" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("refDocument" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("Destination" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("Carrier" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("key" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    // An end tag at state 21 means Expedition was skipped. State 24 has no case
                    // here, so the event then reaches super.leaveElement.
                    case  21 :
                        state = 24;
                        continue;
                    case  23 :
                        if (("Expedition" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("Totals" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    // Example: if the parent's end tag arrives right after Totals, the skip cases
                    // run 27, 30 and so on through 60 to 63, and case 63 reverts to the parent.
                    case  27 :
                        state = 30;
                        continue;
                    case  29 :
                        if (("DocDescr01" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 30;
                            return ;
                        }
                        break;
                    case  30 :
                        state = 33;
                        continue;
                    case  32 :
                        if (("DocValue01" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 33;
                            return ;
                        }
                        break;
                    case  33 :
                        state = 36;
                        continue;
                    case  35 :
                        if (("DocDescr02" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 36;
                            return ;
                        }
                        break;
                    case  36 :
                        state = 39;
                        continue;
                    case  38 :
                        if (("DocValue02" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 39;
                            return ;
                        }
                        break;
                    case  39 :
                        state = 42;
                        continue;
                    case  41 :
                        if (("DocDescr03" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 42;
                            return ;
                        }
                        break;
                    case  42 :
                        state = 45;
                        continue;
                    case  44 :
                        if (("DocValue03" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 45;
                            return ;
                        }
                        break;
                    case  45 :
                        state = 48;
                        continue;
                    case  47 :
                        if (("DocDescr04" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 48;
                            return ;
                        }
                        break;
                    case  48 :
                        state = 51;
                        continue;
                    case  50 :
                        if (("DocValue04" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 51;
                            return ;
                        }
                        break;
                    case  51 :
                        state = 54;
                        continue;
                    case  53 :
                        if (("DocDescr05" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 54;
                            return ;
                        }
                        break;
                    case  54 :
                        state = 57;
                        continue;
                    case  56 :
                        if (("DocValue05" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 57;
                            return ;
                        }
                        break;
                    case  57 :
                        state = 60;
                        continue;
                    case  59 :
                        if (("Payment" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 60;
                            return ;
                        }
                        break;
                    case  60 :
                        state = 63;
                        continue;
                    case  62 :
                        if (("Row" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 63;
                            return ;
                        }
                        break;
                    // An end tag at 63 belongs to the enclosing element, so it is handed back
                    // together with control.
                    case  63 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Only the optional states and the final state react to attributes. Each skip moves toward
         * 63, and any other state defers to super.enterAttribute.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  21 :
                        state = 24;
                        continue;
                    case  27 :
                        state = 30;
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
                    case  48 :
                        state = 51;
                        continue;
                    case  51 :
                        state = 54;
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
                        // An attribute reaching 63 is passed to the parent handler, which then
                        // takes over.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Mirrors enterAttribute. The optional states skip forward until 63 hands the event back.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  21 :
                        state = 24;
                        continue;
                    case  27 :
                        state = 30;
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
                    case  48 :
                        state = 51;
                        continue;
                    case  51 :
                        state = 54;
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
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Each state where text is expected moves to its end-tag state, then calls the eatText
         * method for that field. The optional skip states re-dispatch, and 63 hands the text to
         * the parent.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // A RuntimeException from the state handling or the conversion calls is passed to
            // handleUnexpectedTextException along with the offending text.
            try {
                while (true) {
                    switch (state) {
                        case  21 :
                            state = 24;
                            continue;
                        case  27 :
                            state = 30;
                            continue;
                        // State is set before the text is converted. Because of this, if the
                        // conversion handler returns instead of throwing, the DocDescr01 end tag
                        // is still matched in state 29.
                        case  28 :
                            state = 29;
                            // The eatText numbers do not follow field order. State 28 feeds
                            // DocDescr01 through eatText10, state 31 feeds DocValue01 through
                            // eatText7, and so on.
                            eatText10(value);
                            return ;
                        case  30 :
                            state = 33;
                            continue;
                        case  31 :
                            state = 32;
                            eatText7(value);
                            return ;
                        case  33 :
                            state = 36;
                            continue;
                        case  34 :
                            state = 35;
                            eatText6(value);
                            return ;
                        case  36 :
                            state = 39;
                            continue;
                        case  37 :
                            state = 38;
                            eatText2(value);
                            return ;
                        case  39 :
                            state = 42;
                            continue;
                        case  40 :
                            state = 41;
                            eatText8(value);
                            return ;
                        case  42 :
                            state = 45;
                            continue;
                        case  43 :
                            state = 44;
                            eatText1(value);
                            return ;
                        case  45 :
                            state = 48;
                            continue;
                        case  46 :
                            state = 47;
                            eatText4(value);
                            return ;
                        case  48 :
                            state = 51;
                            continue;
                        case  49 :
                            state = 50;
                            eatText3(value);
                            return ;
                        case  51 :
                            state = 54;
                            continue;
                        case  52 :
                            state = 53;
                            eatText9(value);
                            return ;
                        case  54 :
                            state = 57;
                            continue;
                        case  55 :
                            state = 56;
                            eatText5(value);
                            return ;
                        case  57 :
                            state = 60;
                            continue;
                        case  60 :
                            state = 63;
                            continue;
                        case  63 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in any other state, such as whitespace between complex elements or a
                    // second text event once in an end-tag state, leaves the loop and is dropped.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Fills DocValue03, from state 43. Whitespace is collapsed before parsing, so a tab, then
         * 12.50, then a newline is parsed as "12.50", giving a BigDecimal with scale 2.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocValue03 = javax.xml.bind.DatatypeConverter.parseDecimal(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                // If parsing fails, the assignment never happens and the field keeps its earlier
                // value, null for a fresh object.
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocValue02, from state 37, with the same collapse-then-parse steps.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocValue02 = javax.xml.bind.DatatypeConverter.parseDecimal(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocValue04, from state 49.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocValue04 = javax.xml.bind.DatatypeConverter.parseDecimal(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocDescr04, from state 46. Text is kept exactly as given, so "  A  " keeps its
         * surrounding spaces.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocDescr04 = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocValue05, from state 55, the last decimal before the Payment and Row lists.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocValue05 = javax.xml.bind.DatatypeConverter.parseDecimal(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocDescr02, from state 34, without trimming.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocDescr02 = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocValue01, from state 31.
         */
        private void eatText7(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocValue01 = javax.xml.bind.DatatypeConverter.parseDecimal(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocDescr03, from state 40.
         */
        private void eatText8(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocDescr03 = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocDescr05, from state 52.
         */
        private void eatText9(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocDescr05 = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills DocDescr01, from state 28, the first optional text after Totals.
         */
        private void eatText10(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DocDescr01 = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
