package com.dalnoren.jpos;

import java.util.zip.Checksum;

/**
 * Checksum for the Epson fiscal printer protocol: sum of the bytes modulo 100.
 */
public class EpsonFPchecksum implements Checksum{
	
	/**
	 * Stays within 0 to 99 for non-negative bytes.
	 */
	private byte ckValue;

	public void update(final int b){
			ckValue=(byte)((ckValue+b) % 100);
	}
	public void update(final byte[] b,int off,int len){
		int ciclo;
		ckValue=0;
		for(ciclo=0;ciclo<len;ciclo++){
			// Each call restarts from zero, e.g. bytes 60 and 50 give (60+50) % 100 = 10.
			ckValue=(byte)((ckValue+b[off+ciclo]) % 100);
		}
	}
	public long getValue(){
		return ckValue;
	}
	public void reset(){
		ckValue=0;
	}

}
