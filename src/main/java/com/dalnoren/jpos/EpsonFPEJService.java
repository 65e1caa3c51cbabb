/*
 * Provides a JavaPOS Electronic Journal device service that reads and prints an Epson fiscal
 * printer's journal through EpsonFPApplDataLayer. Journal markers are date-time strings in the
 * ddMMyyyyHHmm pattern. printContent and queryContent parse them into dates and pass the dates to
 * the protocol layer. queryContent also writes the returned rows to a text file and a delimited
 * file. The protocol object exists only while the device is enabled, so content calls need
 * setDeviceEnabled(true) first. Many optional capabilities report false, and their methods either
 * throw JPOS_E_DISABLED or return without doing anything.
 */
package com.dalnoren.jpos;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import jpos.ElectronicJournalConst;
import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.services.ElectronicJournalService110;
import jpos.services.EventCallbacks;

/**
 *  JavaPOS Electronic Journal service for the Epson fiscal printer.
 */
public class EpsonFPEJService extends DeviceServiceEpson implements ARMConst, ElectronicJournalService110, JposConst, ElectronicJournalConst{
/**
 * BUILD, MAJOR and MINOR make up the version 1010001 reported by getDeviceServiceVersion, using
 * the JavaPOS encoding major*1000000+minor*1000+build: 1*1000000+10*1000+1.
 */
final int BUILD=1;


/**
 * Never assigned here, so it keeps the int default 0, which getCapPowerReporting returns.
 */
protected int capPowerReporting; 
protected boolean capStatisticsReporting=false;
protected boolean capStatus=false;
    /**
     * Every marker is parsed with this pattern: twelve digits for day, month, year, hour and
     * minute. printContent and queryContent both share this one formatter instance.
     */
    SimpleDateFormat jposDate = new SimpleDateFormat("ddMMyyyyHHmm");
/**
 * These two capabilities are true because a marker is itself a date-time. retrieveMarkerByDateTime
 * and retrieveMarkersDateTime only copy their input through.
 */
protected boolean capRetrieveMarkerByDateTime=true;
protected boolean capRetrieveMarkersDateTime=true;
protected boolean capPrintContent=true;
protected boolean capPrintContentFile=true;
protected boolean capAddMarker=false;
protected boolean capWaterMark=false;
protected boolean capErasableMedium=false;
protected boolean capRetrieveMarker=false;
protected boolean capStorageEnabled=false;
protected boolean capUpdateFirmware=false;
protected boolean capInitializeMedium=false;
protected boolean capMediumIsAvailable=false;
protected boolean capSuspendPrintContent=false;
protected boolean capSuspendQueryContent=false;
protected boolean capRetrieveCurrentMarker=false;
protected boolean capCompareFirmwareVersion=false;

/**
 * Nothing here updates these values, so the medium getters return 0, 0 and the empty string.
 */
protected long mediumSize=0;
protected long mediumFreeSpace=0;
protected String mediumID="";

protected boolean capUpdateStatistics=false;


String CheckHealthText="";

	protected int errorState=0;
	protected String errorString="";

	final int DEFOPE=1;
	final int MAJOR=1;
	final int MINOR=10;

	/**
	 * Created in setDeviceEnabled(true) and set to null on disable. printContent and queryContent
	 * dereference it, so the device must be enabled before either is called.
	 */
	private EpsonFPApplDataLayer protocol;


    /**
     * Each unsupported operation like this one fails with JPOS_E_DISABLED, whatever the device
     * state.
     */
    public void addMarker(String arg0) throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    	}
    public void cancelPrintContent() throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    	}
    public void cancelQueryContent() throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    	}
    public void clearInput() throws JposException
    {
    }
    public void clearOutput() throws JposException
    {
    }
	public void close() throws JposException{
		super.close();
	}

    public void compareFirmwareVersion(String arg0, int[] arg1) throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    	}

    /**
     * Every command falls into the default branch and returns without reading or changing data.
     */
    public void directIO(int command,int[] data, Object extraParam)throws JposException{
		switch (command){
			default: return;
		}
	}
    public void eraseMedium() throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    	}
    /**
     * Async mode and auto-disable are fixed at false, and their setters throw JPOS_E_DISABLED.
     */
    public boolean getAsyncMode() throws JposException
    {
    	return false;
    }
    public boolean getAutoDisable() throws JposException
    {
     	return false;  
    }
    public boolean getCapAddMarker() throws JposException{
    	return capAddMarker;
    	}
    public boolean getCapCompareFirmwareVersion() throws
    	JposException{
    	return capCompareFirmwareVersion;
    	}
    public boolean getCapErasableMedium() throws JposException{
    	return capErasableMedium;
    	}
    public boolean getCapInitializeMedium() throws JposException{
    	return capInitializeMedium;
    	}
    public boolean getCapMediumIsAvailable() throws JposException{
    	return capMediumIsAvailable;
    	}

    public int getCapPowerReporting() throws JposException{
    	return capPowerReporting;
    	}
    public boolean getCapPrintContent() throws JposException{
    	return capPrintContent;
    	}
    public boolean getCapPrintContentFile() throws JposException{
    	return capPrintContentFile;
    	}
    public boolean getCapRetrieveCurrentMarker() throws JposException{
    	return capRetrieveCurrentMarker;
    	}
    public boolean getCapRetrieveMarker() throws JposException{
    	return capRetrieveMarker;
    	}
    public boolean getCapRetrieveMarkerByDateTime() throws JposException{
    	return capRetrieveMarkerByDateTime;
    	}
    public boolean getCapRetrieveMarkersDateTime() throws JposException{
    	return capRetrieveMarkersDateTime;
    	}
    public int getCapStation() throws JposException{
    	return 0;
    	}
    public boolean getCapStatisticsReporting() throws JposException{
    	return capStatisticsReporting;
    	}
    public boolean getCapStorageEnabled() throws JposException{
    	return capStorageEnabled;
    	}
    public boolean getCapSuspendPrintContent() throws JposException{
    	return capSuspendPrintContent;
    	}
    public boolean getCapSuspendQueryContent() throws JposException{
    	return false;
    	}
    public boolean getCapUpdateFirmware() throws JposException{
    	return capUpdateFirmware;
    	}
    public boolean getCapUpdateStatistics() throws JposException{
    	return capUpdateStatistics;
    	}
    public boolean getCapWaterMark() throws JposException{
    	return capWaterMark;
    	}
    public int getDataCount() throws JposException{
    	return 0;
    	}
    public boolean getDataEventEnabled() throws JposException{
    	return false;
    	}
    public int getDeviceServiceVersion() throws JposException
    {
    	// Holds the same encoded value that open assigns to deviceServiceVersion.
    	return 1010001;  
    }
    public boolean getFlagWhenIdle() throws JposException
    {
    	return false;
    }
    public long getMediumFreeSpace() throws JposException{
    	return mediumFreeSpace;
    	}

    public String getMediumID() throws JposException{
    	return mediumID;
    	}
    /**
     * Reports the medium as unavailable, independent of capMediumIsAvailable.
     */
    public boolean getMediumIsAvailable() throws JposException{
    	return false;
    	}
    public long getMediumSize() throws JposException{
    	return mediumSize;
    	}
    public int getOutputID() throws JposException{
    	return 0;
    	}
    public int getPowerNotify() throws JposException{
    	return 0;
    	}
    /**
     * Power state is never tracked, so it always reads as unknown.
     */
    public int getPowerState() throws JposException{
    	return JPOS_PS_UNKNOWN;
    	}
    public int getStation() throws JposException{
    	return 0;
    	}
    public boolean getStorageEnabled() throws JposException{
    	return false;
    	}
    public boolean getSuspended() throws JposException{
    	return false;
    	}
    public boolean getWaterMark() throws JposException{
    	return false;
    	}
    
    public void initializeMedium(String arg0) throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    	}
    

/**
 * Hands the superclass's jposEntry to its open, then fills in the descriptive properties. The
 * physical device name and description stay empty.
 */
public void open(String logicalName) throws JposException {
	super.open(logicalName,jposEntry);
    checkHealthText="OK";
    deviceServiceDescription="Driver FP90 Electronic Journal realizzato da Mario Rossi";
    deviceServiceVersion=1010001;
    physicalDeviceDescription="";
    physicalDeviceName="";
    getTracer().println("Opened EJ");
    
}



/**
 * The callbacks are not stored, so this call reduces to the single-argument open plus a trace
 * line.
 */
public void open(String logicalName,EventCallbacks cb) throws JposException {
			open(logicalName);
	        getTracer().println("Open Device FP EJ");
}   
    
    /**
     *  Prints the journal between the two markers (format ddMMyyyyHHmm);
     *  a missing or malformed marker falls back to the current date.
     */
    public void printContent(String fromMarker,String toMarker) throws JposException
    {
        // Both bounds start at the current time. A marker that fails to parse leaves its bound at
        // now instead of aborting the print.
        Date dataInizio=new Date();
        Date dataFine=new Date();
        try{
            // SimpleDateFormat.parse throws NullPointerException on a null string, and the second
            // catch turns that into the same fallback.
            dataInizio=jposDate.parse(fromMarker);
        }catch(ParseException pe){
            getTracer().println("Errore formato marker inizio");
        }catch(NullPointerException npe){
            getTracer().debug("Marker inizio null");
        }
        try{
            dataFine=jposDate.parse(toMarker);
        }catch(ParseException pe){
            getTracer().println("Errore formato marker fine");
        }catch(NullPointerException npe){
            getTracer().println("Marker fine null");
        }

        // The constant 1 is passed unchanged, as in queryContent's readDGFE call.
        protocol.printDGFEbydate(1,dataInizio,dataFine);

    }
    /**
     * Returns without printing anything or checking the file name.
     */
    public void printContentFile(String filename) throws JposException{
    	}
    
    
    /**
     *  Reads the journal between the two markers and writes it to
     *  fileName+fromMarker+"-"+toMarker with a ".txt" file (text only)
     *  and a ".jrn" file (date|ticket|row|text).
     */
    public void queryContent(String fileName,String fromMarker,String toMarker) throws JposException
    {
        // readDGFE fills the four slots by position: dates, ticket numbers, row numbers and text
        // lines, as the casts in the loop below expect.
        Vector[] jnrRow=new Vector[4];
        Date dataS=new Date();
        Date dataE=new Date();
        Vector jrnDate=null;
        Vector jrnTick=null;
        Vector jrnRowN=null;
        Vector jrnText=null;
        // Null markers are replaced with fixed default bounds, and those defaults then also appear
        // in the output file names.
        if(fromMarker==null){
            fromMarker="010120010000"; //01012001
        }
        if(toMarker==null){
            toMarker="311220200000"; //31122020
        }
        // Both parses share one try block. If fromMarker fails, toMarker is never parsed and both
        // bounds stay at the current time. If only toMarker fails, only the end stays at now.
        try{
            dataS=jposDate.parse(fromMarker);
            dataE=jposDate.parse(toMarker);
        }catch(ParseException pe){
            getTracer().error("Errore nel formato data: "+fromMarker+"-"+toMarker);
        }
        // If readDGFE returns false, or returns true with no date column, the method returns
        // without writing a file or throwing.
        if(protocol.readDGFE(1,dataS,0,dataE,0,jnrRow)){
            if(jnrRow[0]!=null){
                jrnDate=jnrRow[0];
                jrnTick=jnrRow[1];
                jrnRowN=jnrRow[2];
                jrnText=jnrRow[3];
                // The raw marker strings form the name, not the parsed dates. For example,
                // fileName "ej" with markers "A" and "B" gives "ejA-B.txt" and "ejA-B.jrn".
                String fileNameText=fileName+fromMarker+"-"+toMarker;
                // saveJrnToFile signals failure only through its return value, which is checked
                // here, so the method throws if a file could not be written.
                if(!saveJrnToFile((fileNameText+".txt"), (String[])jrnText.toArray(new String[0])))
                    throw new JposException(JPOS_E_FAILURE,"Impossibile scrivere il file "+fileNameText+".txt");
                Vector jrnFile=new Vector();
                // Index i takes the matching entry from all four columns, so they must have equal
                // length. For example, ticket 12, row 3, text "TOTAL" becomes the Date.toString()
                // value followed by "|12|3|TOTAL".
                for(int i=0;i<jrnText.size();i++){
                    String cText=(String)jrnText.get(i);
                    String cDate=((Date)jrnDate.get(i)).toString();
                    String cTick=((Integer)jrnTick.get(i)).toString();
                    String cRowN=((Integer)jrnRowN.get(i)).toString();
                    String fileRow=cDate+"|"+cTick+"|"+cRowN+"|"+cText;
                    jrnFile.add(fileRow);
                }
                if(!saveJrnToFile((fileNameText+".jrn"), (String[])jrnFile.toArray(new String[0])))
                    throw new JposException(JPOS_E_FAILURE,"Impossibile scrivere il file "+fileNameText+".jrn");
                return;
            }else{
                // Reached when the read succeeds but returns no rows, in which case no file is
                // created.
                getTracer().info("Nessun dato estratto");
            }
        }
        
    }
    /**
     * Returns true only after every row is written and the writer is closed. If the file cannot be
     * opened, for instance because its directory does not exist, it returns false, and
     * queryContent turns that into JPOS_E_FAILURE. An existing file with the same name is
     * truncated.
     */
    private boolean saveJrnToFile(String fileName,String[] textRows){
        boolean saved=false;
        PrintWriter outOS;
        int retValue=0;
        try{
            FileOutputStream outS=new FileOutputStream(fileName);
             outOS=new PrintWriter(outS);
             for(retValue=0;retValue<textRows.length;retValue++){
                 outOS.println(textRows[retValue]);
             }
             outOS.close();
             saved=true;
        }catch(FileNotFoundException fnf){
        }catch(IOException ioe){
        }
        return saved;
    }
	public void release() throws JposException
    {
    	// Disabling first discards the protocol object through setDeviceEnabled(false), before
    	// super.release runs.
    	if(deviceEnabled)
            setDeviceEnabled(false);
        super.release();
    }
    public void resetStatistics(String arg0) throws JposException{
    	}
    public void resumePrintContent() throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    	}
    public void resumeQueryContent() throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    	}
    public void retrieveCurrentMarker(int arg0,String[] arg1)throws JposException{
    	}
    public void retrieveMarker(int markerType,int sessionNumber,int documentNumber,String[] marker)throws JposException{
    	}
    public void retrieveMarkerByDateTime(int markerType,String dateTime,String markerNumber,String[] marker)throws JposException{
    	// The marker is the date-time string itself, so this is an identity copy into marker[0].
    	// markerType and markerNumber are ignored.
    	marker[0]=dateTime;
    	}
    public void retrieveMarkersDateTime(String marker,String[] dateTime)throws JposException{
    	// The reverse of retrieveMarkerByDateTime: the marker already is the date-time, so it is
    	// copied unchanged.
    	dateTime[0]=marker;
    	}
    public void retrieveStatistics(String[] arg0)throws JposException{
    	}
    public void setAsyncMode(boolean asyncMode) throws JposException
    {
    	throw new JposException(JPOS_E_DISABLED);
    }
    public void setAutoDisable(boolean disable) throws JposException
    {
    	throw new JposException(JPOS_E_DISABLED);
    }
    public void setDataEventEnabled(boolean arg0) throws JposException{
    	}
    public void setDeviceEnabled(boolean deviceEnabled) throws JposException
    {
        // Acts only on a real change of state, so a repeated enable does not rebuild the protocol
        // object.
        if(getDeviceEnabled()!=deviceEnabled){
            super.setDeviceEnabled(deviceEnabled);
            if(getDeviceEnabled()){
                // Built after super.setDeviceEnabled, from the superclass's streamIn and
                // streamOut. The tracer and log level are copied so that protocol traces go to the
                // same place.
                protocol=new EpsonFPApplDataLayer(streamIn,streamOut);
                protocol.setTracer(getTracer());
                protocol.setLogLevel(getLogLevel());
                // Must run after protocol is assigned, because readProtoConf writes to
                // protocol.dataLink.
                readProtoConf(getJposEntry());
            }else{
                protocol=null;
            }
        }
    }
	// Configures the data link to use ACKs when the ACKPROTO boolean property is set.
	private void readProtoConf(JposEntry entry){
        // If ACKPROTO is absent or not typed Boolean, the data link keeps its existing setting. If
        // present, "true" in any letter case enables ACKs and any other text disables them.
        if(entry.hasPropertyWithName("ACKPROTO")){
                JposEntry.Prop pLog = entry.getProp("ACKPROTO");
                if (pLog.isOfType(Boolean.class)){
                    boolean isWithACK=(new Boolean(pLog.getValueAsString())).booleanValue();
                    protocol.dataLink.setConfiguredWithACK(isWithACK);
                }
            }
    }

	public void setFlagWhenIdle(boolean flagWhenIdle) throws JposException
    {
    }
    public void setPowerNotify(int powerNotify) throws JposException{
    	}
    public void setStation(int station) throws JposException{
    	}
    public void setStorageEnabled(boolean arg0)throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    }
    public void setWaterMark(boolean arg0)throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    }
    public void suspendPrintContent()throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    }
    public void suspendQueryContent()throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    }
    public void updateFirmware(String arg0)throws JposException{
    	throw new JposException(JPOS_E_DISABLED);
    }
    public void updateStatistics(String arg0)throws JposException{
    }


	}
