/*
 * Copies values into an object from a table of rows, each giving a target name, a type code and a
 * source string. doMatrix walks the rows and asks computeValue to turn each one into an object. It
 * then writes the object straight into a declared field, or through a one-argument setter found by
 * name if that fails. The errors counter is reset when doMatrix starts and every helper adds to
 * it, so the returned count covers one whole call. Type "D" rows need setDateFormatter called
 * first.
 */
package com.dalnoren.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MatrixMapper {
	
	/**
	 * Stays null until setDateFormatter is called; until then a "D" row throws a caught
	 * NullPointerException and counts as an error.
	 */
	private SimpleDateFormat dateFormatter = null;
	/**
	 * Shared by all helpers for the current doMatrix run; getErrors returns the last run's total.
	 */
	private int errors = 0;
	
	/**
	 * Each map row needs at least three entries. Example: {"amount","I","42"} sets amount to
	 * Integer 42, and {"code","F","getCode"} sets code to whatever decoder.getCode() returns.
	 */
	public int doMatrix(Object toChange, String[][]map, Object decoder) {
		Object value = null;
		String mapField = "";
		String toChangeName = "";
		errors = 0;
		Field objField = null;
		// A null target is counted once here, but the loop still runs, and every row with a value
		// is counted again in the setter step.
		if(toChange == null) {
			errors++;
			getTracer().error(new StringBuffer("Field not known or null ex: ").append(mapField).append(" in class ").append(toChangeName).toString());
		}else
			toChangeName = toChange.getClass().getName();
		for(int mapRow=0;mapRow < map.length;mapRow++){
			value = null;
			objField = null;
			mapField = map[mapRow][0];
			// A null value (unknown type code, failed parse, missing decoder method) skips the row
			// with only a debug message.
			value = computeValue(map[mapRow][0], map[mapRow][1], map[mapRow][2], decoder);
			if(value != null){
				objField = getField(toChange, mapField);
				if(objField != null){
					try{
						objField.set(toChange, value);
					}catch(IllegalArgumentException e){
						errors++;
						getTracer().error(new StringBuffer("Wrong value: ").append(value.toString()).append(" for ").append(mapField).append(" in class ").append(toChangeName).toString());
					}catch(IllegalAccessException e){
						// An inaccessible field is not counted; clearing objField sends the value
						// on to the setter path below.
						getTracer().warn(new StringBuffer("Field not accessible: ").append(mapField).append(" in class ").append(toChangeName).toString());
						objField = null;
					}
				}
				if(objField == null){
					// The setter must take exactly the value's runtime class, so an Integer
					// matches setX(Integer) but not setX(int). If no setter is found, setFunc is
					// null and the NullPointerException branch counts it.
					Method setFunc = getSetMethod(toChange, mapField, value.getClass());
					Object[] args ={value};
					try{
						setFunc.invoke(toChange, args);
					}catch(NullPointerException e){
						errors++;
						getTracer().error(new StringBuffer("Nullex set method: ").append(mapField).append(" in class ").append(toChangeName).toString());
					}catch(IllegalArgumentException e){
						errors++;
						getTracer().error(new StringBuffer("Wrong parameter in set method: ").append(value.toString()).append(" for ").append(mapField).append(" in class ").append(toChangeName).toString());
					}catch(IllegalAccessException e){
						errors++;
						getTracer().error(new StringBuffer("Set method not accessible: ").append(mapField).append(" in class ").append(toChangeName).toString());
					}catch(InvocationTargetException e){
						errors++;
						getTracer().error(new StringBuffer("Set method spruzzed: ").append(mapField).append(" in class ").append(toChangeName).toString());
					}
				}
			}else
				getTracer().debug(new StringBuffer("Value null for ").append(mapField).append(" in class ").append(toChangeName).toString());
		}
		return errors;
	}
	
	private Object computeValue(String mapField, String mapType, String mapValue, Object decoder) {
		Object value = null;
		String decoderName = "";
		if(decoder != null)
			decoderName = decoder.getClass().getName();
		// "I" parses an Integer, "D" parses with the shared formatter, "S" keeps the string and
		// "F" calls a no-argument method on decoder; any other code yields null.
		if(mapType.compareTo("I") == 0){
			try{
				value = new Integer(mapValue);
			}catch(NumberFormatException e){
				errors++;
				getTracer().error(new StringBuffer("Parse not possible: ").append(mapValue).append(" to type ").append(mapType).toString());
			}
		}else if(mapType.compareTo("D") == 0){
			try {
				value = getDateFormatter().parse(mapValue);
			} catch (ParseException e) {
				errors++;
				getTracer().error(new StringBuffer("Parse not possible: ").append(mapValue).append(" to type ").append(mapType).toString());
			}catch(java.lang.NullPointerException e){
				errors++;
				getTracer().error(new StringBuffer("Null ex for ").append(mapField).append(" in class ").append(decoderName).toString());
			}
		}else if(mapType.compareTo("S") == 0){
			value = mapValue;
		}else if(mapType.compareTo("F") == 0){
			try{
				Method mapFunc = getMethod(decoder, mapValue);
				// getMethod has already counted a failed lookup, so this returns null without a
				// second count. A null decoder or method name instead reaches invoke, and the
				// NullPointerException branch counts it.
				if(mapFunc == null && decoder != null && mapValue != null)
					return null;
				value = mapFunc.invoke(decoder, null);
			}catch(java.lang.NullPointerException e){
				errors++;
				getTracer().error(new StringBuffer("Type not known or null ex: ").append(mapType).append(" for ").append(mapField).append(" in class ").append(decoderName).toString());
			}catch(java.lang.IllegalAccessException e){
				errors++;
				getTracer().error(new StringBuffer("Method not accessible: ").append(mapField).append(" in class ").append(decoderName).toString());
			}catch(java.lang.reflect.InvocationTargetException e){
				errors++;
				getTracer().error(new StringBuffer("Method spruzzed: ").append(mapValue).append(" in class ").append(decoderName).toString());
			}catch(Exception e){
				errors++;
				getTracer().error(new StringBuffer("Method spruzzed new way: ").append(mapValue).append(" in class ").append(decoderName).toString());
			}
		}
		return value;
	}
	
	public SimpleDateFormat getDateFormatter() {
		return dateFormatter;
	}

	public int getErrors() {
		return errors;
	}
	
	private Field getField(Object toChange, String fieldName){
		Field retField = null;
		String toChangeName = "";
		if(toChange != null && fieldName!=null){
			toChangeName = toChange.getClass().getName();
			try {
				// getDeclaredField sees only fields declared on the runtime class itself, so
				// inherited fields fall through to the setter path; setAccessible allows private
				// fields to be written.
				retField = toChange.getClass().getDeclaredField(fieldName);
				if(!retField.isAccessible())
					retField.setAccessible(true);
			} catch (SecurityException e) {
				errors++;
				getTracer().warn(new StringBuffer("Security for field: ").append(fieldName).append(" in class ").append(toChangeName).toString());
			} catch (NoSuchFieldException e) {
				// Only a warning, because doMatrix then tries the setter.
				getTracer().warn(new StringBuffer("Field not present: ").append(fieldName).append(" in class ").append(toChangeName).toString());
			}
		}		
		return retField;
	}
	
	private Method getMethod(Object decoder, String methodName){
		Method retMethod = null;
		String decoderName = "";
		if(decoder != null && methodName!=null){
			decoderName = decoder.getClass().getName();
			try {
				retMethod = decoder.getClass().getMethod(methodName, null);
				if(!retMethod.isAccessible())
					retMethod.setAccessible(true);
			} catch (SecurityException e) {
				errors++;
				getTracer().error(new StringBuffer("Security for method: ").append(methodName).append(" in class ").append(decoderName).toString());
			} catch (NoSuchMethodException e) {
				errors++;
				getTracer().error(new StringBuffer("Method not present: ").append(methodName).append(" in class ").append(decoderName).toString());
			}
		}		
		return retMethod;
	}	

	private Method getSetMethod(Object toChange, String fieldName, Class value){
		Method retMethod = null;
		String decoderName = "";
		String methodName = "";
		methodName = new StringBuffer(methodName).append("set").toString();
		try{
			// Example: "amount" gives "setAmount". An empty name throws here, is only warned
			// about, and leaves the name as "set".
			methodName = new StringBuffer(methodName).append(fieldName.substring(0, 1).toUpperCase()).toString();
			methodName = new StringBuffer(methodName).append(fieldName.substring(1)).toString();
		}catch (IndexOutOfBoundsException e) {
			getTracer().warn(new StringBuffer("Nome campo troppo corto: ").append(fieldName).toString());
		}
		if(toChange != null && methodName!=null){
			decoderName = toChange.getClass().getName();
			try {
				Class p[] = new Class[1];
				p[0] = value;
				retMethod = toChange.getClass().getMethod(methodName, p);
				if(!retMethod.isAccessible())
					retMethod.setAccessible(true);
			} catch (SecurityException e) {
				errors++;
				getTracer().error(new StringBuffer("Security for method: ").append(methodName).append(" in class ").append(decoderName).toString());
			} catch (NoSuchMethodException e) {
				// Not counted here; doMatrix counts it when it invokes the null result.
				getTracer().warn(new StringBuffer("Method not present: ").append(methodName).append(" in class ").append(decoderName).toString());
			}
		}		
		return retMethod;
	}	

	/**
	 * Builds a new AutoTracer named MMapper on every call; since the method is protected, a
	 * subclass can return another Tracer.
	 */
	protected Tracer getTracer(){
		Tracer tracer = null;
		if(tracer == null)
			tracer = new AutoTracer("MMapper");
		return tracer;
	}
	
	public void setDateFormatter(SimpleDateFormat format) {
		this.dateFormatter = format;
	}

}
