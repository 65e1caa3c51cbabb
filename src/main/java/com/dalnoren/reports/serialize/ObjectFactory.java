/*
 * Serves as the JAXB context and object factory for the serialize types. Its static initializer
 * resolves each content interface to a Class and records in defaultImplementations which
 * implementation class name backs it. It also maps the root tag Document to the Document interface
 * in rootTagMap and wraps both maps in grammarInfo, which every constructor call hands to the
 * superclass. The createX methods build the matching Impl objects directly with new, without
 * consulting the map.
 */
package com.dalnoren.reports.serialize;

import com.dalnoren.reports.serialize.impl.AnagraphicImpl;
import com.dalnoren.reports.serialize.impl.DocumentImpl;
import com.dalnoren.reports.serialize.impl.DocumentTypeImpl;
import com.dalnoren.reports.serialize.impl.DocumentkeyImpl;
import com.dalnoren.reports.serialize.impl.ExpeditiontypeImpl;
import com.dalnoren.reports.serialize.impl.PaymenttypeImpl;
import com.dalnoren.reports.serialize.impl.RowtypeImpl;
import com.dalnoren.reports.serialize.impl.TotaltypeImpl;
import com.dalnoren.reports.serialize.impl.runtime.DefaultJAXBContextImpl;
import com.dalnoren.reports.serialize.impl.runtime.GrammarInfo;
import com.dalnoren.reports.serialize.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Keys are interface Class objects and values are implementation class names as Strings; it
     * holds eight entries after static initialization.
     */
    private static HashMap defaultImplementations;

    /**
     * Maps an XML QName to the interface used for that root element; it has a single entry, for
     * Document.
     */
    private static HashMap rootTagMap;

    /**
     * Holds the JAXBVersion class from the impl package; it is loaded eagerly, so if that class is
     * absent, class initialization fails.
     */
    public final static Class version;

    public final static GrammarInfo grammarInfo;

    static {
            // build grammarInfo
        rootTagMap = new HashMap();
        defaultImplementations = new HashMap();
        Class clazz;
        // classObjectFactory is read with the class-name qualifier, which Java permits before its
        // declaration at the end of the class. It is still null at this point, so Class.forName
        // runs.
        clazz = ObjectFactory.classObjectFactory;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.ObjectFactory");
            } catch (ClassNotFoundException _x) {
                // NoClassDefFoundError is an Error, so it leaves the static initializer unwrapped
                // and puts ObjectFactory into a failed state; later uses of the class fail as
                // well.
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classObjectFactory = clazz;
        }
        // Built while both maps are still empty; the puts that follow fill those same HashMap
        // objects.
        grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, clazz);
            // JAXB RI version info
        clazz = ObjectFactory.classJAXBVersion;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.impl.JAXBVersion");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classJAXBVersion = clazz;
        }
        // version is final and is assigned exactly once here, as Java requires for a static final
        // field without an initializer.
        version = clazz;
            // fill defaultImplementations map
        clazz = ObjectFactory.classExpeditiontype;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.Expeditiontype");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classExpeditiontype = clazz;
        }
        // Each entry pairs an interface with the fully qualified name of its implementation; the
        // names must match the classes that the createX methods instantiate.
        defaultImplementations.put(clazz, "com.dalnoren.reports.serialize.impl.ExpeditiontypeImpl");
        clazz = ObjectFactory.classTotaltype;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.Totaltype");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classTotaltype = clazz;
        }
        defaultImplementations.put(clazz, "com.dalnoren.reports.serialize.impl.TotaltypeImpl");
        clazz = ObjectFactory.classPaymenttype;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.Paymenttype");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classPaymenttype = clazz;
        }
        defaultImplementations.put(clazz, "com.dalnoren.reports.serialize.impl.PaymenttypeImpl");
        clazz = ObjectFactory.classDocumentType;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.DocumentType");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classDocumentType = clazz;
        }
        defaultImplementations.put(clazz, "com.dalnoren.reports.serialize.impl.DocumentTypeImpl");
        clazz = ObjectFactory.classDocument;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.Document");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classDocument = clazz;
        }
        defaultImplementations.put(clazz, "com.dalnoren.reports.serialize.impl.DocumentImpl");
        clazz = ObjectFactory.classDocumentkey;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.Documentkey");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classDocumentkey = clazz;
        }
        defaultImplementations.put(clazz, "com.dalnoren.reports.serialize.impl.DocumentkeyImpl");
        clazz = ObjectFactory.classRowtype;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.Rowtype");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classRowtype = clazz;
        }
        defaultImplementations.put(clazz, "com.dalnoren.reports.serialize.impl.RowtypeImpl");
        clazz = ObjectFactory.classAnagraphic;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.Anagraphic");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classAnagraphic = clazz;
        }
        defaultImplementations.put(clazz, "com.dalnoren.reports.serialize.impl.AnagraphicImpl");
        // classDocument was set by the earlier Document lookup, so this check finds it non-null
        // and reuses it without a second Class.forName.
        clazz = ObjectFactory.classDocument;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.dalnoren.reports.serialize.Document");
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
            ObjectFactory.classDocument = clazz;
        }
        // With an empty namespace URI and the local name Document, a root element named Document
        // in no namespace resolves to the Document interface.
        rootTagMap.put(new QName("", "Document"), clazz);
    }

    /**
     * Every instance shares the single static grammarInfo built above.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * This override and the getProperty and setProperty overrides pass straight through to the
     * superclass with nothing added.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Each createX method returns a fresh Impl made with new; these bodies never throw the
     * declared JAXBException.
     */
    public Expeditiontype createExpeditiontype()
        throws JAXBException
    {
        return new ExpeditiontypeImpl();
    }

    public Totaltype createTotaltype()
        throws JAXBException
    {
        return new TotaltypeImpl();
    }

    public Paymenttype createPaymenttype()
        throws JAXBException
    {
        return new PaymenttypeImpl();
    }

    public DocumentType createDocumentType()
        throws JAXBException
    {
        return new DocumentTypeImpl();
    }

    public Document createDocument()
        throws JAXBException
    {
        return new DocumentImpl();
    }

    public Documentkey createDocumentkey()
        throws JAXBException
    {
        return new DocumentkeyImpl();
    }

    public Rowtype createRowtype()
        throws JAXBException
    {
        return new RowtypeImpl();
    }

    public Anagraphic createAnagraphic()
        throws JAXBException
    {
        return new AnagraphicImpl();
    }

    /**
     * These are the cached Class objects for the static initializer. They are declared without
     * initializers, so the values it assigns are not overwritten when these declarations are
     * reached.
     */
    static Class classObjectFactory;
    static Class classJAXBVersion;
    static Class classExpeditiontype;
    static Class classTotaltype;
    static Class classPaymenttype;
    static Class classDocumentType;
    static Class classDocument;
    static Class classDocumentkey;
    static Class classRowtype;
    static Class classAnagraphic;
}
