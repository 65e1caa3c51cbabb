/*
 * Declares a JavaPOS-style serial channel that also reads and writes Java primitives through
 * DataInput and DataOutput. It pairs open, release and close with raw byte, string and ByteBuffer
 * writes, reads and directIO commands.
 */
package com.dalnoren.jpos;

import java.io.DataInput;
import java.io.DataOutput;
import java.nio.ByteBuffer;

import jpos.JposException;
import jpos.services.EventCallbacks;

public interface CommSerial extends DataInput, DataOutput{
   
   public void directIO(int command, int[] data, Object obj) throws JposException ;

   public void  open (String logicalname,EventCallbacks call)  throws JposException;
   
   public void  release() throws JposException;

   public void  close() throws JposException;
   
   public void  write(String data);
 
   public void write(byte[] data);
   
   public void  write(ByteBuffer b,int length);
   
   public byte[]  read();
   
   public byte[]  read(int size);
    
   public int  getSizeActualRead();
}
