package com.dalnoren.reports.document.serialize;

import com.dalnoren.reports.document.serialize.impl.runtime.GrammarInfo;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * <p>ObjectFactory contains factory methods for each  
 * Java content interface and Java element interface
 * generated in the generated package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces.</p>
 */
public class ObjectFactory extends com.dalnoren.reports.document.serialize.impl.runtime.DefaultJAXBContextImpl
{
    /**
     * Maps each content interface to its implementation class name. Eight entries are put below,
     * under the 16 × 0.75 = 12 resize threshold.
     */
    private final static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75F);
    /**
     * Maps root element names to content interfaces; filled once in the static block.
     */
    private final static java.util.HashMap rootTagMap = new java.util.HashMap();
    public final static  GrammarInfo grammarInfo;
    /**
     * Holds the JAXBVersion class, set in the static block.
     */
    public final static Class version;
    /**
     * Class cache filled by the static block; each field stays null until its lookup runs.
     */
    static Class class$com$armani$reports$document$serialize$ObjectFactory;
	static Class class$com$armani$reports$document$serialize$impl$JAXBVersion;
	static Class class$com$armani$reports$document$serialize$Expeditiontype;
	static Class class$com$armani$reports$document$serialize$Totaltype;
	static Class class$com$armani$reports$document$serialize$Paymenttype;
	static Class class$com$armani$reports$document$serialize$DocumentType;
	static Class class$com$armani$reports$document$serialize$Document;
	static Class class$com$armani$reports$document$serialize$Documentkey;
	static Class class$com$armani$reports$document$serialize$Rowtype;
	static Class class$com$armani$reports$document$serialize$Anagraphic;
    
    static {
        // Field initialisers above run first, so both maps exist by now. theObjectFactory is
        // reused as a scratch holder for every lookup below.
        Class theObjectFactory;
        // The null check makes each lookup run at most once per field.
        if (class$com$armani$reports$document$serialize$ObjectFactory == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.ObjectFactory");
			class$com$armani$reports$document$serialize$ObjectFactory = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$ObjectFactory;
		}
		// The maps are still empty here and are filled afterwards, so the grammar sees the entries
		// only if it keeps these same map objects.
		grammarInfo = new com.dalnoren.reports.document.serialize.impl.runtime.GrammarInfoImpl(rootTagMap,defaultImplementations,theObjectFactory);

        if (class$com$armani$reports$document$serialize$impl$JAXBVersion == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.impl.JAXBVersion");
			class$com$armani$reports$document$serialize$impl$JAXBVersion = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$impl$JAXBVersion;
		}
		version = theObjectFactory;

        if (class$com$armani$reports$document$serialize$Expeditiontype == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.Expeditiontype");
			class$com$armani$reports$document$serialize$Expeditiontype = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$Expeditiontype;
		}
		// Implementations are registered by name only; this block does not load them.
		defaultImplementations.put(theObjectFactory,"com.dalnoren.reports.document.serialize.impl.ExpeditiontypeImpl");
		
        if (class$com$armani$reports$document$serialize$Totaltype == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.Totaltype");
			class$com$armani$reports$document$serialize$Totaltype = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$Totaltype;
		}
		defaultImplementations.put(theObjectFactory,"com.dalnoren.reports.document.serialize.impl.TotaltypeImpl");

		if (class$com$armani$reports$document$serialize$Paymenttype == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.Paymenttype");
			class$com$armani$reports$document$serialize$Paymenttype = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$Paymenttype;
		}
		defaultImplementations.put(theObjectFactory,"com.dalnoren.reports.document.serialize.impl.PaymenttypeImpl");

		if (class$com$armani$reports$document$serialize$DocumentType == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.DocumentType");
			class$com$armani$reports$document$serialize$DocumentType = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$DocumentType;
		}
		defaultImplementations.put(theObjectFactory,"com.dalnoren.reports.document.serialize.impl.DocumentTypeImpl");

		if (class$com$armani$reports$document$serialize$Document == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.Document");
			class$com$armani$reports$document$serialize$Document = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$Document;
		}
		defaultImplementations.put(theObjectFactory,"com.dalnoren.reports.document.serialize.impl.DocumentImpl");

		if (class$com$armani$reports$document$serialize$Documentkey == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.Documentkey");
			class$com$armani$reports$document$serialize$Documentkey = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$Documentkey;
		}
		defaultImplementations.put(theObjectFactory,"com.dalnoren.reports.document.serialize.impl.DocumentkeyImpl");

		if (class$com$armani$reports$document$serialize$Rowtype == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.Rowtype");
			class$com$armani$reports$document$serialize$Rowtype = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$Rowtype;
		}
		defaultImplementations.put(theObjectFactory,"com.dalnoren.reports.document.serialize.impl.RowtypeImpl");

		if (class$com$armani$reports$document$serialize$Anagraphic == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.Anagraphic");
			class$com$armani$reports$document$serialize$Anagraphic = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$Anagraphic;
		}
		defaultImplementations.put(theObjectFactory,"com.dalnoren.reports.document.serialize.impl.AnagraphicImpl");

        // Document was cached above, so this lookup reuses that Class.
        if ( class$com$armani$reports$document$serialize$Document == null) {
			theObjectFactory = class$("com.dalnoren.reports.document.serialize.Document");
			class$com$armani$reports$document$serialize$Document = theObjectFactory;
		}else{
			theObjectFactory = class$com$armani$reports$document$serialize$Document;
		}
		// The key has an empty namespace URI, so only an unqualified Document element matches; a
		// namespaced one gives a different QName.
		rootTagMap.put(new QName("","Document"),theObjectFactory);
    }
    
    
    /**
     * Constructs a new ObjectFactory.
     */
    public ObjectFactory() {
        // Every instance shares the one static grammarInfo.
        super(grammarInfo);
    }
    
    /**
     * <p>Creates a new instance of the specified Java 
     * primitive interface class.</p>
     *
     * @param javaContentInterface 
     *      Java content interface Class to instantiate.
     * @throws JAXBException 
     *      if an error occurs
     */

    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        // Delegates unchanged to the base context, as do the two property methods below.
        return super.newInstance(javaContentInterface);
    } // newInstance(Class)

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    } // getProperty(String)

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    } // setProperty(String, Object)

    
    /**
     * Create a new instance of the specified Java content interface.
     * 
     * @return Java content instance.
     * @throws JAXBException
     *      If an error was encountered creating the new instance.
     */
    public com.dalnoren.reports.document.serialize.Expeditiontype createExpeditiontype()
        throws JAXBException
    {
        // Create methods instantiate the implementations directly, so changing
        // defaultImplementations does not affect them.
        return new com.dalnoren.reports.document.serialize.impl.ExpeditiontypeImpl();
    }

    
    /**
     * Create a new instance of the specified Java content interface.
     * 
     * @return Java content instance.
     * @throws JAXBException
     *      If an error was encountered creating the new instance.
     */
    public com.dalnoren.reports.document.serialize.Totaltype createTotaltype()
        throws JAXBException
    {
        return new com.dalnoren.reports.document.serialize.impl.TotaltypeImpl();
    }

    
    /**
     * Create a new instance of the specified Java content interface.
     * 
     * @return Java content instance.
     * @throws JAXBException
     *      If an error was encountered creating the new instance.
     */
    public com.dalnoren.reports.document.serialize.Paymenttype createPaymenttype()
        throws JAXBException
    {
        return new com.dalnoren.reports.document.serialize.impl.PaymenttypeImpl();
    }

    
    /**
     * Create a new instance of the specified Java content interface.
     * 
     * @return Java content instance.
     * @throws JAXBException
     *      If an error was encountered creating the new instance.
     */
    public DocumentType createDocumentType()
        throws JAXBException
    {
        return new com.dalnoren.reports.document.serialize.impl.DocumentTypeImpl();
    }

    
    /**
     * Create a new instance of the specified Java content interface.
     * 
     * @return Java content instance.
     * @throws JAXBException
     *      If an error was encountered creating the new instance.
     */
    public Document createDocument()
        throws JAXBException
    {
        // Only this method's return type includes javax.xml.bind.Element, which Document adds to
        // DocumentType.
        return new com.dalnoren.reports.document.serialize.impl.DocumentImpl();
    }

    
    /**
     * Create a new instance of the specified Java content interface.
     * 
     * @return Java content instance.
     * @throws JAXBException
     *      If an error was encountered creating the new instance.
     */
    public com.dalnoren.reports.document.serialize.Documentkey createDocumentkey()
        throws JAXBException
    {
        return new com.dalnoren.reports.document.serialize.impl.DocumentkeyImpl();
    }

    
    /**
     * Create a new instance of the specified Java content interface.
     * 
     * @return Java content instance.
     * @throws JAXBException
     *      If an error was encountered creating the new instance.
     */
    public com.dalnoren.reports.document.serialize.Rowtype createRowtype()
        throws JAXBException
    {
        return new com.dalnoren.reports.document.serialize.impl.RowtypeImpl();
    }

    
    /**
     * Create a new instance of the specified Java content interface.
     * 
     * @return Java content instance.
     * @throws JAXBException
     *      If an error was encountered creating the new instance.
     */
    public com.dalnoren.reports.document.serialize.Anagraphic createAnagraphic()
        throws JAXBException
    {
        return new com.dalnoren.reports.document.serialize.impl.AnagraphicImpl();
    }


    /**
     * A missing class becomes NoClassDefFoundError; being an Error, it propagates unwrapped from
     * the static block and leaves ObjectFactory unusable.
     */
    static Class class$(String classname) {
        Class theClass;
        try {
			// Single-argument forName uses the caller's class loader and runs the class's static
			// initialisation.
			theClass = Class.forName(classname);
        }catch(ClassNotFoundException e) {
	    	throw new NoClassDefFoundError(e.getMessage());
        }
        return theClass;
    }
}
