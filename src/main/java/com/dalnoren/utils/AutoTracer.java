package com.dalnoren.utils;

/**
 * Estensione di Tracer per riconfigurazione log da file .properties
 * Format (global or local) [values]
 * logfile=[local file name][global file name][default=ARMlog.log]
 * logrotate=[true false][default=true]
 * logformat=[xml log file layout][default=%d{ISO8601} [%t - %-25.35c - %-5.10p] "%m"%n]
 * loglevel=[fatal error warn info debug][default=error]
 * 
 */
public class AutoTracer extends Tracer 
{
	protected static final String DEFAULTLOGFILENAME = "ARMlog.log";

	protected static final String DEFAULTLOGFORMAT = "%d{ISO8601} [%t - %-25.35c - %-5.10p] \"%m\"%n";

	protected static final String DEFAULTLOGLEVEL = "error";

	private static final boolean DEFAULTLOGROTATION = true;

	/**
	 * Returns the simple name of the class, without the package.
	 * @param classObj
	 */
	private static String formatClassName(Class classObj)
	{
		String thisName = classObj.getName();
		// With no dot, lastIndexOf gives -1 and the whole name is kept. "a.b.Foo" gives "Foo".
		thisName = thisName.substring(thisName.lastIndexOf('.') + 1);
		return thisName;
	}

	protected AutoTracer(
		boolean isRotate,
		String logPattern,
		String logFilename,
		String logName) 
	{
		super(isRotate, logPattern, logFilename, logName);
	}

	private AutoTracer(Class classObj)
	{
		this( formatClassName(classObj) );
	}

	/**
	 * Uses the simple class name of the given object as log name.
	 * @param obj
	 */
	public AutoTracer(Object obj)
	{
		this( obj.getClass() );
	}

	/**
	 * in questo caso l'inizializzazione avviene da arm.cfg
	 * esempio: Causale.loglevel=error...
	 */
	public AutoTracer(String logName) 
	{
		super(logName);
		initLog(logName);
	}

	/**
	 * in questo caso l'inizializzazione avviene da configFileName
	 * esempio: configFileName Causale.loglevel=error...
	 */
	public AutoTracer(String configFileName, String logName)
	{
		// Configuration here comes only from the superclass constructor, because initLog is not
		// called.
		super(configFileName, logName);
	}

	/**
	 * Looks up "<logName>.<keyName>" in the bundle and then the global values, then plain keyName
	 * as a global value. For example, "Causale.loglevel" is tried before "loglevel".
	 */
	String getConfigValue(String logName, String keyName)
	{
		String propVal = "";
		propVal = ArmConfig.getValue(logName + "." + keyName);

		if (propVal.length() == 0) 
		{
			propVal = ArmConfig.getGlobalValue(keyName);
		}

		return propVal;
	}

	protected void initLog(String logName)
	{
		// Each setting keeps its default when the lookup returns "".
		String fileName = DEFAULTLOGFILENAME;
		String fileLayout = DEFAULTLOGFORMAT;
		boolean isRotate = DEFAULTLOGROTATION;
		String level = DEFAULTLOGLEVEL;
		String propval;
	
		// Verifica Parametri di configurazione per file di log
		propval = getConfigValue(logName, "logfile");
		if (propval.length() != 0) 
		{
			fileName = propval;
		}

		propval = getConfigValue(logName, "logrotate");
		if (propval.length() != 0) 
		{
			// Any value other than "true", ignoring case, turns rotation off.
			isRotate = Boolean.valueOf(propval).booleanValue();
		}

		propval = getConfigValue(logName, "logformat");
		if (propval.length() != 0) 
		{
			fileLayout = propval;
		}

		super.setTracer(isRotate, fileLayout, fileName);

		propval = getConfigValue(logName, "loglevel");
		if (propval.length() != 0) {
			level = propval;
		}

		this.setLevel(level);
	}
}
