/*
 * Wraps a log4j Logger fetched by name, set up in one of three ways: as already configured, with a
 * file appender added by setTracer, or after DOMConfigurator loads an XML config file. Each
 * logging method passes the message to the matching log4j level, and print and println both log at
 * debug.
 */
package com.dalnoren.utils;

import java.io.IOException;

import org.apache.log4j.Appender;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.xml.DOMConfigurator;

public class Tracer {
	Logger logger = null;
	String DefaultConfigFileName;

	/*Costruttore con nome logger ma che usa il logger di default*/
	public Tracer(String logName){
		logger = Logger.getLogger(logName);
	}
	
	/*Costruttore con le configurazioni impostate dall'utente*/
	public Tracer(boolean isRotate, String logPattern, String logFilename, String logName){
		logger = Logger.getLogger(logName);
		setTracer(isRotate, logPattern, logFilename);
	}
	
	/*Costruttore con nome logger ma che usa un'altro file di configurazione*/
	public Tracer(String configFileName, String logName){
		DOMConfigurator.configure(configFileName);
		logger = Logger.getLogger(logName);
	}
	
	public void setTracer(boolean isRotate, String logPattern, String logFilename) {
		Appender currAppender = null;
		Layout currlayout = null;
		
		// Stops messages from also reaching ancestor loggers' appenders, so they go only to this
		// logger's file.
		logger.setAdditivity(false);
		// The appender takes the logger's name, so a repeated call with the same logger finds it
		// and adds no second file appender.
		currAppender = logger.getAppender(logger.getName());
		if(currAppender == null) {
			currlayout = new PatternLayout(logPattern);
			try {
				if(isRotate){
					// Rolls the file daily; the old file gets a dot and the date appended.
					currAppender = new DailyRollingFileAppender(currlayout, logFilename,"'.'yyyy-MM-dd");
				}
				else
					currAppender = new FileAppender(currlayout, logFilename);
				currAppender.setName(logger.getName());
				logger.addAppender(currAppender);
				}
			catch(IOException ex) {
				// If the file cannot be opened, additivity is restored so this error and later
				// messages still reach the parent appenders.
				logger.setAdditivity(true);
				logger.error("Unable to open log file " + logFilename, ex);
			}
		}
	}
	
	public void println(Object param){
		logger.debug(param);
	}

	public void print(Object param){
		logger.debug(param);
	}
	
	public void debug(Object param){
		logger.debug(param);
	}
	
	public void error(Object param){
		logger.error(param);
	}
	
	public void fatal(Object param){
		logger.fatal(param);
	}

	public String getLevel(){
		return logger.getEffectiveLevel().toString();
	}

	public String getName(){
		return logger.getName();
	}

	public void info(Object param){
		logger.info(param);
	}
	
	public boolean isDebugEnabled(){
		return logger.isDebugEnabled();
	}

	public boolean isInfoEnabled(){
		return logger.isInfoEnabled();
	}
	
	public void setLevel(String param){
		// An unrecognised level name makes log4j fall back to DEBUG.
		logger.setLevel(Level.toLevel(param));
	}

	public void warn(Object param){
		logger.warn(param);
	}
}
