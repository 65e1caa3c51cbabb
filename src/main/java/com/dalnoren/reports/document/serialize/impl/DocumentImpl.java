/*
 * Maps an element named Document with an empty namespace URI to and from this object, reusing the
 * body, attributes and namespace handling of DocumentTypeImpl. Writing emits the start tag and
 * passes each later step to the parent before closing the element. Reading runs the inner
 * Unmarshaller as a state machine: state 0 waits for the Document start tag, state 1 passes a
 * Customer child to the parent type's handler, state 2 waits for the Document end tag, and state 3
 * returns every later event to the parent handler. Validation builds a declaration from a grammar
 * that all instances share and that is loaded once.
 */
package com.dalnoren.reports.document.serialize.impl;

public class DocumentImpl
    extends com.dalnoren.reports.document.serialize.impl.DocumentTypeImpl
    implements com.dalnoren.reports.document.serialize.Document, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallableObject, com.dalnoren.reports.document.serialize.impl.runtime.XMLSerializable, com.dalnoren.reports.document.serialize.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.dalnoren.reports.document.serialize.impl.JAXBVersion.class);
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS = (com.dalnoren.reports.document.serialize.Document.class);

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "Document";
    }

    public com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallingContext context) {
        return new DocumentImpl.Unmarshaller(context);
    }

    public void serializeBody(com.dalnoren.reports.document.serialize.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // The serializer needs namespace declarations ended before attributes, and attributes
        // ended before body content, so these calls must keep this order; the super versions are
        // called because this class's own overrides are empty.
        context.startElement("", "Document");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that attributes for this element are written only through the super call
     * inside serializeBody.
     */
    public void serializeAttributes(com.dalnoren.reports.document.serialize.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public void serializeURIs(com.dalnoren.reports.document.serialize.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.dalnoren.reports.document.serialize.Document.class);
    }

    /**
     * Shared by every instance; it stays null until the first createRawValidator call builds it,
     * and later calls reuse it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // Each call wraps the shared grammar in a new declaration object.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends com.dalnoren.reports.document.serialize.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the handler in a given state; for example, state 2 makes it expect
         * only the closing Document tag.
         */
        protected Unmarshaller(com.dalnoren.reports.document.serialize.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        public java.lang.Object owner() {
            // Values read by this handler are stored on the enclosing DocumentImpl.
            return DocumentImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            // Action 1 returns the event to the parent handler; action 2 passes it to the
            // superclass's enterElement.
            int action = 0;
            while (true) {
                switch (state) {
                    case  0 :
                                                                if ((("Document" == ___local)&&("" == ___uri))) {
                            // The Document element's attributes stay pushed while its content is
                            // read; leaveElement pops them in state 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        action = 2;
                        break;
                    case  1 :
                                                                if ((("Customer" == ___local)&&("" == ___uri))) {
                            // The Customer subtree is read by DocumentTypeImpl's handler bound to
                            // this same object, with 2 as the state to continue in. Trace:
                            // Document start moves 0 to 1, Customer start spawns the child, and
                            // the Document end tag then moves 2 to 3.
                            spawnHandlerFromEnterElement((((DocumentTypeImpl) DocumentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        action = 2;
                        break;
                    case  3 :
                        action = 1;
                        break;
                    default:
                        action = 2;
                        break;
                }
                switch (action) {
                    case  2 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int action = 0;
            while (true) {
                switch (state) {
                    case  2 :
                                                                // Pops the attributes pushed when the Document start
                                                                // tag was read.
                                                                if ((("Document" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            // Once the element is closed, later events in any of the handlers are
                            // returned to the parent.
                            state = 3;
                            return ;
                        }
                        action = 2;
                        break;
                    case  3 :
                        action = 1;
                        break;
                    default:
                        action = 2;
                        break;
                }
                switch (action) {
                    case  2 :
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            // Attribute events go back to the parent only after the Document element has closed.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            // Mirrors enterAttribute so attribute start and end events reach the same handler.
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                int action = 0;
                // Outside state 3, action 2 leaves the loop and does nothing, so text inside the
                // Document element is ignored.
                do {
                    switch (state) {
                        case  3 :
                            action = 1;
                            break;
                        default:
                            action = 2;
                            break;
                    }
                    switch (action) {
                        case  2 :
                            break;
                        default:
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (java.lang.RuntimeException e) {
                // A runtime exception raised while handling the text is passed to
                // handleUnexpectedTextException together with the text instead of escaping this
                // method.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
