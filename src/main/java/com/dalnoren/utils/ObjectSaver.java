package com.dalnoren.utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class ObjectSaver {

	/*
	 * Opzioni utente
	 * 		dirName		====	Nome della nella quale salvare l'oggetto (Sia $HOME\\xxxx sia /xxxx) 
	 * 		fileName	====	Nome del file nel quale salvare l'oggetto passato senza path
	 * 		filePrefix	====	Prefisso da aggiungere al fileName
	 * 		fileSuffix	====	Suffisso da aggiungere al fileName
	 */
	private String dirName  = "../tmp/";
	private String fileName = "";
	private String filePrefix = "";
	private String fileSuffix = ".txn";

	private ArmConfig config = new ArmConfig();

	/**
	 * Keeps only the simple class name, e.g. "com.x.Order" gives "Order".
	 */
	public void autoFileName(Object objOut) {
		fileName = objOut.getClass().getName();
		fileName = fileName.substring(fileName.lastIndexOf('.')+1);
}
	
	public String getDirName() {
		return dirName;
	}
	
	public boolean readIfSaveObject() {
		boolean isFiscal = false;
		config.loadDefault();
		String prop = config.getGlobalValue("SAVE_FISCAL_OBJECT");
		// True only for "true" in any letter case. A missing or other value gives false.
		isFiscal = Boolean.valueOf(prop);
		return isFiscal;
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

	public boolean savObj(Object objOut) {
		// The parts are joined with no separator added, so dirName must end with one. The defaults
		// give "../tmp/Order.txn".
		return savObj(dirName + filePrefix + fileName + fileSuffix, objOut);
	}
	
 /*
  * Save di un qualsiasi oggetto serializzabile
  */	
	private boolean savObj(String fileName, Object objOut) {
		// Stays false if the file cannot be opened or the object cannot be written.
		boolean saved = false;
	
		try{
			FileOutputStream outS = null;				
			try {
				outS = new FileOutputStream(fileName);
			} catch (FileNotFoundException fnfex) {
				System.out.println("non posso serializzare");	
				return saved;
			}	
			try {
				ObjectOutputStream outOS = new ObjectOutputStream(outS);
				outOS.writeObject(objOut);
				outOS.close();
			} finally {
				outS.close();
			}
			saved = true;
		}catch(IOException e){
		}

		return saved;
	}

	/*
	 * Impostazioni properties
	 */
	public void setDirName(String dir) {
		dirName = dir;				
	}

	public void setFilePrefix(String prefix) {
		filePrefix = prefix;
	}
	
	public void setFileSuffix(String suffix) {
		fileSuffix = suffix;
	}
	
}
