/*
 * Reads one object back from a file with Java serialization, using the name stored by setFileName.
 * The directory, prefix and suffix are only stored and returned; readObj does not use them.
 */
package com.dalnoren.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Classe wrapper per la deserializzazione. La classe ridefinibile in classi elemento
 */
public class ObjectReader {
	
	private String dirName  = null;
	private String fileName = null;
	private String filePrefix = null;
	private String fileSuffix = null;

	/* Costruttore vuoto */
	public ObjectReader(){
	}
	
	public String getDirName() {
		return dirName;
	}
	
	public String getFileName() {
		return fileName;
	}

	public String getFilePrefix() {
		return filePrefix;
	}

	public String getFileSuffix() {
		return fileSuffix;
	}
	
	public Object readObj() {		
		return readObj(fileName);
	}
	
/*
 * Lettura di un qualsiasi file serializzato
 */
 private Object readObj(String fileName) {
	Object objIn = null;
	try(FileInputStream inS = new FileInputStream(fileName);
		ObjectInputStream inOS = new ObjectInputStream(inS)){
		// Returns null if the file cannot be opened or read, or if the stored class is not on the
		// classpath, because both exceptions are caught silently.
		objIn = inOS.readObject();
		inOS.close();		
	}catch(ClassNotFoundException e){
	}catch(IOException e){
	}
	return objIn;
 }

 /*
  * Impostazioni properties
  */
	public void setDirName(String dir) {
		dirName = dir;				
	}
	
	public void setFileName(String name) {
		fileName = name;
	}
	
	public void setFilePrefix(String prefix) {
		filePrefix = prefix;
	}
	
	public void setFileSuffix(String suffix) {
		fileSuffix = suffix;
	}
	
}
