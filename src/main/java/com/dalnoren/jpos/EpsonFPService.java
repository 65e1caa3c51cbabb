/*
 * Adapts JavaPOS fiscal printer calls to commands sent through the protocol object, which exists
 * only while the device is enabled. A local printerState models the receipt flow: begin calls
 * leave monitor, item, adjustment and subtotal calls need the fiscal-receipt state, the first
 * total or not-paid call sends trailer lines and moves to the total state, a void moves to the
 * ending state, and the end calls return to monitor. After most protocol calls, errorState and
 * errorString are copied from the protocol's last error, so they describe the latest exchange even
 * when no exception follows. readStatus refreshes sensor flags, firmware text and dayOpened from
 * the device, and cancels documents the device reports as open while the local state is monitor.
 * Most capabilities and properties are fixed field values returned by plain getters.
 */
package com.dalnoren.jpos;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import jpos.FiscalPrinterConst;
import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.services.EventCallbacks;
import jpos.services.FiscalPrinterService18;

/**
 * Port handling, claim state, tracing, streamIn, streamOut, jposEntry and checkHealthText are
 * inherited from the superclass. The FPTR_ and JPOS_ constants are used unqualified through the
 * implemented constant interfaces.
 */
public class EpsonFPService extends DeviceServiceEpson implements ARMConst, FiscalPrinterService18, JposConst, FiscalPrinterConst  {

    /**
     * open packs these into deviceServiceVersion as BUILD + 1000 * MINOR + 1000000 * MAJOR, so 1 +
     * 7000 + 1000000 = 1007001.
     */
    protected final int BUILD = 1;
    protected final int MAJOR = 1;
    protected final int MINOR = 7;

    /**
     * No method in this class assigns actualCurrency, countryCode, the cap fields, dateType,
     * descriptionLength or the line and rate counts, so their getters return these initial values.
     */
    protected int actualCurrency = 3;
    protected boolean asyncMode = false;
    /**
     * The cap flags are only read by the getters and by the setters that decide whether to refuse:
     * setCurrency checks capSetCurrency, setHeaderLine checks capSetHeader, setTrailerLine checks
     * capSetTrailer, and setVatTable and setVatValue check capHasVatTable.
     */
    protected boolean capAdditionalHeader = false;
    protected boolean capAdditionalLines = true;
    protected boolean capAdditionalTrailer = false;
    protected boolean capAmountAdjustment = true;
    protected boolean capAmountNotPaid = true;
    protected boolean capChangeDue = false;
    protected boolean capCheckTotal = false;
    protected boolean capCoverSensor = true;

    protected boolean capDoubleWidth = false;
    protected boolean capDuplicateReceipt = true;
    protected boolean capEmptyReceiptIsVoidable = false;
    protected boolean capFiscalReceiptStation = false;
    protected boolean capFiscalReceiptType = true;
    protected boolean capFixedOutput = false;
    protected boolean capHasVatTable = true;
    protected boolean capIndependentHeader = false;
    protected boolean capItemList = false;
    protected boolean capJrnEmptySensor = true;
    protected boolean capJrnNearEndSensor = true;
    protected boolean capMultiContractor = false;

    protected boolean capJrnPresent = true;
    protected boolean capNonFiscalMode = true;
    protected boolean capOnlyVoidLastItem = false;
    protected boolean capOrderAdjustmentFirst = false;
    protected boolean capPackageAdjustment = false;
    protected boolean capPercentAdjustment = false;
    protected boolean capPositiveAdjustment = false;
    protected boolean capPostPreLine = false;

    protected boolean capPowerLossReport = false;
    protected int capPowerReporting = 0;
    protected boolean capPredefinedPaymentLines = true;
    protected boolean capReceiptNotPaid = true;
    protected boolean capRecEmptySensor = true;
    protected boolean capRecNearEndSensor = true;
    protected boolean capRecPresent = true;
    protected boolean capRemainingFiscalMemory = true;

    protected boolean capReservedWord = true;
    protected boolean capSetCurrency = false;
    protected boolean capSetHeader = false;

    protected boolean capSetPOSID = false;
    protected boolean capSetStoreFiscalID = false;
    protected boolean capSetTrailer = true;
    protected boolean capSetVatTable = true;
    protected boolean capSlpEmptySensor = false;
    protected boolean capSlpFiscalDocument = false;
    protected boolean capSlpFullSlip = false;
    protected boolean capSlpNearEndSensor = false;
    protected boolean capSlpPresent = false;
    protected boolean capSlpValidation = false;

    /**
     * Has no initializer, so it holds Java's default value of false.
     */
    protected boolean capStatisticsReporting;
    protected boolean capSubAmountAdjustment = true;
    protected boolean capSubPercentAdjustment = false;
    protected boolean capSubtotal = true;
    protected boolean capTotalizerType = true;
    protected boolean capTrainingMode = false;

    protected boolean capUpdateStatistics = false;
    protected boolean capValidateJournal = false;
    protected boolean capXReport = true;
    /**
     * setChangeDue ignores its argument, so getChangeDue keeps returning this empty string.
     * checkTotal, contractorId and duplicateReceipt are likewise left unchanged by their setters.
     */
    protected String changeDue = "";
    protected boolean checkTotal = false;

    protected int contractorId = 0;
    protected int countryCode = 8;
    protected String deviceControlDescription = "Epson FP90 Service.";
    protected boolean coverOpen = false;
    /**
     * Tracks whether the fiscal day has activity. readStatus and getData item 20 recompute it from
     * the fiscal ticket count, and it is true when that count is above zero. beginNonFiscal and
     * printRecItem set it, and printZReport clears it. setDate, setCurrency, setHeaderLine,
     * setVatTable and setVatValue consult it before acting.
     */
    protected boolean dayOpened = false;
    protected boolean duplicateReceipt = false;
    
    protected int errorLevel = FPTR_EL_NONE;
    protected int errorOutID = 0;
    /**
     * errorState and errorString hold the protocol's last error code and its description. Most
     * protocol calls overwrite them whether or not an exception follows. clearError resets only
     * errorState.
     */
    protected int errorState = 0;
    protected int errorStation = 3;
    protected String errorString = "";
    
    /**
     * setFiscalReceiptStation ignores its argument, so this stays at the receipt station.
     */
    protected int fiscalReceiptStation = FPTR_RS_RECEIPT;
    protected int fiscalReceiptType = 4;
    protected boolean flagWhenIdle = false;
    protected String fpCPU = "";

    protected String fpFirmWare = "";

    protected String fpMatr = "";

    protected int amountDecimalPlace = 2;
    protected String additionalHeader = "";
    protected String additionalTrailer = "";
    protected boolean jrnEmpty = false;
    protected boolean jrnNearEnd = false;
    protected int messageLength = 20;
    /**
     * setMessageType accepts only 24 and 44. printRecMessage succeeds for 44 and fails for this
     * initial 24.
     */
    protected int messageType = 24;

    protected int numHeaderLines = 6;

    /**
     * Sets the size of trailerLines in open. The trailer loops run from index 1 to numTrailerLines
     * - 1, so with 5 at most four lines, at indexes 1 to 4, are sent.
     */
    protected int numTrailerLines = 5;

    protected int numVatRates = 4;
    
    protected String postLine = "";
    /**
     * Returned as is by its getter. printRecTotal takes the payment type from the first digit of
     * its description, not from this list.
     */
    protected String predefinedPaymentLines = "1,2,3,4,5";
    protected String preLine = "";
    
    /**
     * The local receipt state. Commands that print check it first and throw error code 4 when it
     * does not fit. readStatus may also move it when it cancels a document the device reports as
     * open.
     */
    protected int printerState = FPTR_PS_MONITOR;

    protected int quantityDecimalPlaces = 0;

    protected int quantityDivisor = 1;

    protected int quantityLength = 7;
    /**
     * Built again each time the device is enabled, over the inherited streamIn and streamOut, and
     * set to null on disable.
     */
    private EpsonFPApplDataLayer protocol;

    protected boolean recEmpty = false;
    protected boolean recNearEnd = false;
    protected int remainingFiscalMemory = 0;
    protected String reservedWord = "TOTALE";

    protected int slipSelection = FPTR_SS_FULL_LENGTH;

    protected boolean slpEmpty = false;
    protected boolean slpNearEnd = false;
    protected int totalizerType = 2;
    protected boolean trainingModeActive = false;
    /**
     * Set only by readStatus, from the presence of keys in the status table. fiscal_open,
     * fiscal_rec_negative, not_fiscal_open and error_not_fiscal_open decide whether readStatus
     * cancels an open document.
     */
    protected boolean fiscal_open = false;
    protected boolean fiscal_not_fiscal_close = false;
    protected boolean not_fiscal_open = false;
    protected boolean in_payment = false;
    protected boolean error_not_fiscal_close = false;
    protected boolean fiscal_rec_negative = false;
    protected boolean error_not_fiscal_open = false;
    protected int dateType = 4;
    /**
     * Passed as the first argument of most protocol commands in this class.
     */
    protected int DEFOPE = 1;
    protected int descriptionLength = 20;
    /**
     * Stays null until open allocates it. Entries are written by setTrailerLine and read by the
     * trailer loops in printRecTotal and printRecNotPaid.
     */
    protected String[] trailerLines = null;


    
    /**
     * Non gestito dal protocollo
     */
    public void beginFiscalDocument(int documentAmountAdjustment)
            throws JposException {
        // capSlpFiscalDocument is false, so this always fails with JPOS_E_DISABLED.
        throw new JposException(JPOS_E_DISABLED);
    }

    /**
     * Apre lo scontrino fiscale
     */
    public void beginFiscalReceipt(boolean printHeader) throws JposException {
        // Only the local state changes here; nothing is sent to the printer and printHeader is
        // ignored. Calling it from any state other than monitor, including an open receipt, throws
        // error code 4.
        switch (printerState) {
            case FPTR_PS_MONITOR:
                printerState = FPTR_PS_FISCAL_RECEIPT;
                getTracer().debug("Inizio Scontrino fiscale: ");
                break;
            default:
                throw new JposException(4);
        }
    }

    /**
     * Non gestito dal protocollo
     */
    public void beginFixedOutput(int station, int documentType)
            throws JposException {
        throw new JposException(JPOS_E_DISABLED);
    }

    /**
     * Non gestito dal protocollo
     */
    public void beginInsertion(int timeout) throws JposException {
    }

    /**
     * Non gestito dal protocollo
     */
    public void beginItemList(int vatID) throws JposException {
    }

    /**
     * Gestito
     *
     */
    public void beginNonFiscal() throws JposException {
        // The state moves to non-fiscal before fpstart_nfisc is sent. If the command fails, the
        // state still stays non-fiscal and the failure shows only in errorState and errorString.
        switch (printerState) {
            case FPTR_PS_MONITOR:
                printerState = FPTR_PS_NONFISCAL;
                getTracer().debug("Inizio non fiscale: ");
                protocol.fpstart_nfisc(DEFOPE);
                errorState = protocol.getLasterr();
                errorString = protocol.getErrDescr(errorState);
                // Set even if fpstart_nfisc reported an error.
                dayOpened = true;
                break;
            default:
                throw new JposException(4);
        }

    }

    /**
     * Non gestito
     *
     */
    public void beginRemoval(int timeout) throws JposException {
    }

    /**
     * Non gestito
     */
    public void beginTraining() throws JposException {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void clearError() throws JposException {
        // Only the numeric error is reset; errorString keeps the last description.
        errorState = 0;
    }

    /**
     * Non gestito
     *
     */
    public void clearOutput() throws JposException {
    }

    /**
     * Chiudo la connessione jpos con il jpos standard
     */
    public void close() throws JposException {
        // super.close runs first, and then the local state and claim fields are forced to closed
        // and unclaimed.
        getTracer().debug("Jpos Close!! ");
        super.close();
        state = JPOS_S_CLOSED;
        claimed = false;
    }



    /**
     * Only command 1, print a barcode, has an action. pData carries the barcode parameters and
     * pString carries the barcode text.
     */
    public void directIO(int command, int[] pData, Object pString)
            throws JposException {
        switch (command) {
            case 1:
                // Stampa barcode
                String barcode="";
                // Copies up to six values from pData and fills missing ones with 0, so a short
                // array is accepted and extra values are ignored. For example, pData {104, 2}
                // gives type 104, hri 2 and zeros in the other slots.
                int[] paramBC = new int[6];
                for (int i = 0; i < paramBC.length; i++) {
                    paramBC[i]=0;
                    if(pData.length>i)
                        paramBC[i]=pData[i];
                }
                int tipoBC=0;
                // Maps the caller's barcode type to the protocol's type code. A value not listed
                // here leaves tipoBC at 0, and the command is still sent.
                switch(paramBC[0]) {
                    case 104:
                        tipoBC=2;
                    break;
                    case 106:
                        tipoBC=5;
                    break;
                    case 107:
                        tipoBC=6;
                    break;
                    case 108:
                        tipoBC=4;
                    break;
                    case 120:
                        tipoBC=73;
                    break;
                }        
                // The remaining slots are hri, width, length, hri_f and position, in that order.
                // printFPbarcode takes them in a different order: pos, w, lun, hri, hri_f.
                int hri=paramBC[1];
                int w=paramBC[2];
                int lun=paramBC[3];
                int hri_f=paramBC[4];
                int pos=paramBC[5];
                // A width of 0 becomes 1 and a length of 0 becomes 50. The {104, 2} example is
                // therefore sent with width 1, length 50, hri 2, hri_f 0 and position 0.
                if(w==0) w=1;
                if(lun==0) lun=50;
                // pString must be a String or null; any other object raises ClassCastException
                // before anything is sent.
                barcode=(String)pString;
                getTracer().debug("Direct IO: Stampa barcode");
                // A false reply records the protocol error and throws error code 4. On success the
                // error fields are still refreshed afterwards.
                if(!protocol.printFPbarcode(DEFOPE, pos, w, lun, hri, hri_f, tipoBC, barcode)) {
                     errorState=protocol.getLasterr();
                     errorString=protocol.getErrDescr(errorState);
                     throw new JposException(4);
                }
                errorState = protocol.getLasterr();
                errorString = protocol.getErrDescr(errorState);
                break;
            // Any other command code is accepted and ignored, without touching the printer or the
            // error fields.
            default:
                break;
        }
    }

    /**
     * Non gestito dal protocollo
     */
    public void endFiscalDocument() throws JposException {
        throw new JposException(JPOS_E_DISABLED);
    }

    /**
     * Determino in base allo stato se chiudere o no lo scontrino
     */
    public void endFiscalReceipt(boolean printHeader) throws JposException {
        int numTicket=0;
        int isInTicket=0;
        getTracer().debug("Fine fiscale: ");
        // Which closing step runs depends on how the receipt got here: straight from items, after
        // a total or not-paid call, or after printRecVoid.
        switch (printerState) {
            case FPTR_PS_MONITOR:
                // From monitor, the call is refused while the printer reports a ticket in
                // progress. Otherwise the state stays at monitor. readStatus relies on this path
                // after a void.
                if (protocol.isInTicket()) {
                    throw new JposException(4);
                }
                printerState = FPTR_PS_MONITOR;
                break;
            case FPTR_PS_FISCAL_RECEIPT:
                // chiudo lo scontrino corrente
                protocol.payFPcard(DEFOPE, 1);
                errorState=protocol.getLasterr();
                errorString=protocol.getErrDescr(errorState);
                
                printerState = FPTR_PS_MONITOR;
                break;
            case FPTR_PS_FISCAL_RECEIPT_TOTAL:
                // After a total, the card payment is sent only when getFPnsf succeeds and
                // isInTicket reports a ticket still open. Otherwise only the local state is reset.
                if (protocol.getFPnsf(DEFOPE) && protocol.isInTicket()) {
                    // Chiudo lo scontrino corrente
                    protocol.payFPcard(DEFOPE, 1);
                    errorState=protocol.getLasterr();
                    errorString=protocol.getErrDescr(errorState);
                }
                printerState = FPTR_PS_MONITOR;
                break;
            // Reached only through printRecVoid, which already sent the cancellation, so nothing
            // is sent here.
            case FPTR_PS_FISCAL_RECEIPT_ENDING:
                printerState = FPTR_PS_MONITOR;
                break;
            // Calling this in non-fiscal mode, or in any other state, throws error code 4.
            default:
                throw new JposException(4);
        }
    }

    /**
     * Non gestito dal protocollo
     */
    public void endFixedOutput() throws JposException {
        throw new JposException(JPOS_E_DISABLED);
    }

    /**
     * Non gestito dal protocollo
     *
     */
    public void endInsertion() throws JposException {
    }

    /**
     * Non gestito dal protocollo
     *
     */
    public void endItemList() throws JposException {
    }

    /**
     * Chiude lo scontrino non fiscale.
     * Resetto lo stato corrente a monitor
     */
    public void endNonFiscal() throws JposException {
        // Valid only in non-fiscal mode. The state returns to monitor even if fpstop_nfisc reports
        // an error, which is left in errorState and errorString.
        switch (printerState) {
            case FPTR_PS_NONFISCAL:
                // Chiudo lo scontrino corrente
                protocol.fpstop_nfisc(DEFOPE);
                errorState=protocol.getLasterr();
                errorString=protocol.getErrDescr(errorState);
                printerState = FPTR_PS_MONITOR;
                break;
            default:
                throw new JposException(4);
        }
    }

    /**
     * Non gestito dal protocollo
     *
     */
    public void endRemoval() throws JposException {
    }

    /**
     * Non gestito dal protocollo
     *
     */
    public void endTraining() throws JposException {
        throw new JposException(JPOS_E_DISABLED);
    }

    public int getActualCurrency() throws JposException {
        return this.actualCurrency;
    }

    public String getAdditionalHeader() throws JposException {
        return this.additionalHeader;
    }

    public String getAdditionalTrailer() throws JposException {
        return this.additionalTrailer;
    }

    /**
     * getAmountDecimalPlace and getAmountDecimalPlaces both read amountDecimalPlace, so they
     * always agree.
     */
    public int getAmountDecimalPlace() throws JposException {
        return this.amountDecimalPlace;
    }

    public int getAmountDecimalPlaces() throws JposException {
        return this.amountDecimalPlace;
    }

    public boolean getAsyncMode() throws JposException {
        return asyncMode;
    }

    public boolean getCapAdditionalHeader() throws JposException {
        return this.capAdditionalHeader;
    }

    public boolean getCapAdditionalLines() throws JposException {
        return capAdditionalLines;
    }

    public boolean getCapAdditionalTrailer() throws JposException {
        return capAdditionalTrailer;
    }

    public boolean getCapAmountAdjustment() throws JposException {
        return capAmountAdjustment;
    }

    public boolean getCapAmountNotPaid() throws JposException {
        return capAmountNotPaid;
    }

    public boolean getCapChangeDue() throws JposException {
        return capChangeDue;
    }

    public boolean getCapCheckTotal() throws JposException {
        return capCheckTotal;
    }

    public boolean getCapCoverSensor() throws JposException {
        return this.capCoverSensor;
    }

    public boolean getCapDoubleWidth() throws JposException {
        return this.capDoubleWidth;
    }

    public boolean getCapDuplicateReceipt() throws JposException {
        return capDuplicateReceipt;
    }

    public boolean getCapEmptyReceiptIsVoidable() throws JposException {
        return capEmptyReceiptIsVoidable;
    }

    public boolean getCapFiscalReceiptStation() throws JposException {
        return capFiscalReceiptStation;
    }

    public boolean getCapFiscalReceiptType() throws JposException {
        return capFiscalReceiptType;
    }

    public boolean getCapFixedOutput() throws JposException {
        return capFixedOutput;
    }

    public boolean getCapHasVatTable() throws JposException {
        return capHasVatTable;
    }

    public boolean getCapIndependentHeader() throws JposException {
        return capIndependentHeader;
    }

    public boolean getCapItemList() throws JposException {
        return capItemList;
    }

    public boolean getCapJrnEmptySensor() throws JposException {
        return capJrnEmptySensor;
    }

    public boolean getCapJrnNearEndSensor() throws JposException {
        return capJrnNearEndSensor;
    }

    public boolean getCapJrnPresent() throws JposException {
        return capJrnPresent;
    }

    public boolean getCapMultiContractor() throws JposException {
        return this.capMultiContractor;
    }

    public boolean getCapNonFiscalMode() throws JposException {
        return capNonFiscalMode;
    }

    public boolean getCapOnlyVoidLastItem() throws JposException {
        return this.capOnlyVoidLastItem;
    }

    public boolean getCapOrderAdjustmentFirst() throws JposException {
        return this.capOrderAdjustmentFirst;
    }

    public boolean getCapPackageAdjustment() throws JposException {
        return this.capPackageAdjustment;
    }

    public boolean getCapPercentAdjustment() throws JposException {
        return this.capPercentAdjustment;
    }

    public boolean getCapPositiveAdjustment() throws JposException {
        return this.capPositiveAdjustment;
    }

    public boolean getCapPostPreLine() throws JposException {
        return this.capPostPreLine;
    }

    public boolean getCapPowerLossReport() throws JposException {
        return this.capPowerLossReport;
    }

    public int getCapPowerReporting() throws JposException {
        return this.capPowerReporting;
    }

    public boolean getCapPredefinedPaymentLines() throws JposException {
        return this.capPredefinedPaymentLines;
    }

    public boolean getCapReceiptNotPaid() throws JposException {
        return capReceiptNotPaid;
    }

    public boolean getCapRecEmptySensor() throws JposException {
        return capRecEmptySensor;
    }

    public boolean getCapRecNearEndSensor() throws JposException {
        return this.capRecNearEndSensor;
    }

    public boolean getCapRecPresent() throws JposException {
        return capRecPresent;
    }

    public boolean getCapRemainingFiscalMemory() throws JposException {
        return this.capRemainingFiscalMemory;
    }

    public boolean getCapReservedWord() throws JposException {
        return capReservedWord;
    }

    public boolean getCapSetCurrency() throws JposException {
        return capSetCurrency;
    }

    public boolean getCapSetHeader() throws JposException {
        return capSetHeader;
    }

    public boolean getCapSetPOSID() throws JposException {
        return capSetPOSID;
    }

    public boolean getCapSetStoreFiscalID() throws JposException {
        return capSetStoreFiscalID;
    }

    public boolean getCapSetTrailer() throws JposException {
        return capSetTrailer;
    }

    public boolean getCapSetVatTable() throws JposException {
        return capSetVatTable;
    }

    public boolean getCapSlpEmptySensor() throws JposException {
        return capSlpEmptySensor;
    }

    public boolean getCapSlpFiscalDocument() throws JposException {
        return capSlpFiscalDocument;
    }

    public boolean getCapSlpFullSlip() throws JposException {
        return this.capSlpFullSlip;
    }

    public boolean getCapSlpNearEndSensor() throws JposException {
        return capSlpNearEndSensor;
    }

    public boolean getCapSlpPresent() throws JposException {
        return capSlpPresent;
    }

    public boolean getCapSlpValidation() throws JposException {
        return capSlpValidation;
    }

    public boolean getCapStatisticsReporting() throws JposException {
        return capStatisticsReporting;
    }

    public boolean getCapSubAmountAdjustment() throws JposException {
        return capSubAmountAdjustment;
    }

    public boolean getCapSubPercentAdjustment() throws JposException {
        return capSubPercentAdjustment;
    }

    public boolean getCapSubtotal() throws JposException {
        return this.capSubtotal;
    }

    public boolean getCapTotalizerType() throws JposException {
        return this.capTotalizerType;
    }

    public boolean getCapTrainingMode() throws JposException {
        return this.capTrainingMode;
    }

    public boolean getCapUpdateStatistics() throws JposException {
        return this.capUpdateStatistics;
    }

    public boolean getCapValidateJournal() throws JposException {
        return this.capValidateJournal;
    }

    public boolean getCapXReport() throws JposException {
        return this.capXReport;
    }

    public String getChangeDue() throws JposException {
        return this.changeDue;
    }

    /**
     * checkHealthText is inherited; open sets it to "OK".
     */
    public String getCheckHealthText() throws JposException {
        return this.checkHealthText;
    }

    public boolean getCheckTotal() throws JposException {
        return this.checkTotal;
    }

    public int getContractorId() throws JposException {
        return this.contractorId;
    }

    public int getCountryCode() throws JposException {
        return this.countryCode;
    }

    /**
     * Each call performs a live status exchange through readStatus. It can therefore throw error
     * code 4 when the printer does not answer, and it can trigger readStatus's cancellation of an
     * open device document.
     */
    public boolean getCoverOpen() throws JposException {
        readStatus();
        return coverOpen;
    }

    /**
     * data must have at least one element. Slot 0 is cleared first, so a failed request leaves an
     * empty string instead of a stale value.
     */
    public void getData(int dataItem, int[] optArgs, String[] data)
            throws JposException {
        data[0] = "";
        switch(dataItem) {
            // The firmware text comes from the mf key that readStatus copies into fpFirmWare. The
            // request is refused in non-fiscal mode.
            case FPTR_GD_FIRMWARE:
                getTracer().debug("Richiesta versione firmware.");
                switch(printerState) {
                    case FPTR_PS_MONITOR:
                    case FPTR_PS_FISCAL_RECEIPT:
                    case FPTR_PS_FISCAL_RECEIPT_ENDING:
                    case FPTR_PS_FISCAL_RECEIPT_TOTAL:
                        readStatus();
                        data[0] = fpFirmWare;
                        break;
                    default:
                        getTracer().debug("GetData exception: stato errato");
                        throw new JposException(4);
                }
                
                break;
            // The printer ID path also refreshes the status first, then returns fpMatr as held in
            // the field.
            case FPTR_GD_PRINTER_ID:
                getTracer().debug("Richiesto numero matricola fiscale.");
                switch(printerState) {
                    case FPTR_PS_MONITOR:
                    case FPTR_PS_FISCAL_RECEIPT:
                    case FPTR_PS_FISCAL_RECEIPT_ENDING:
                    case FPTR_PS_FISCAL_RECEIPT_TOTAL:
                        readStatus();
                        data[0] = fpMatr;
                        break;
                    default:
                        getTracer().debug("GetData exception: stato errato");
                        throw new JposException(4);
                }
                break;
            // Item 20 reads the fiscal receipt counter. It is allowed in monitor and in every
            // fiscal-receipt state, but not in non-fiscal mode.
            case 20:
                getTracer().debug("Richiesto numero scontrino fiscale.");
                switch(printerState) {
                    case FPTR_PS_MONITOR:
                    case FPTR_PS_FISCAL_RECEIPT:
                    case FPTR_PS_FISCAL_RECEIPT_ENDING:
                    case FPTR_PS_FISCAL_RECEIPT_TOTAL:
                        // getFPnsf must succeed before getNumFiscalTicket is read. A false reply
                        // records the error and throws error code 4.
                        if(!protocol.getFPnsf(DEFOPE))  {
                            errorState=protocol.getLasterr();
                            errorString=protocol.getErrDescr(errorState);
                            throw new JposException(4);
                        }
                        errorState = protocol.getLasterr();
                        errorString = protocol.getErrDescr(errorState);
                        data[0] = String.valueOf(protocol.getNumFiscalTicket());
                        // A counter of 0 marks the day as not opened and any positive value marks
                        // it as opened. For example, a counter of 12 gives data[0] = "12" and
                        // dayOpened true.
                        this.dayOpened=protocol.getNumFiscalTicket()>0?true:false;
                        break;
                    default:
                        getTracer().debug("GetData exception: stato errato");
                        throw new JposException(4);
                }
                break;
            // Item 24 reads the non-fiscal counter. It is allowed only in monitor or non-fiscal
            // mode and is refused in every fiscal-receipt state.
            case 24:
                getTracer().debug("Richiesto numero scontrino non fiscale.");
                switch(printerState) {
                    case FPTR_PS_MONITOR:
                    case FPTR_PS_NONFISCAL:
                        if(!protocol.getFPnsnf(DEFOPE))  {
                            errorState=protocol.getLasterr();
                            errorString=protocol.getErrDescr(errorState);
                            throw new JposException(4);
                        }
                        errorState = protocol.getLasterr();
                        errorString = protocol.getErrDescr(errorState);
                        data[0] = String.valueOf(protocol.getNumNFiscalTicket());
                        errorState = protocol.getLasterr();
                        errorString = protocol.getErrDescr(errorState);
                        break;
                    default:
                        getTracer().debug("GetData exception: stato errato");
                        throw new JposException(4);
                }
                break;
            // Any other item code fails with JPOS_E_ILLEGAL and leaves data[0] empty.
            default:
                throw new JposException(JPOS_E_ILLEGAL);
        }
    }

    /**
     * Reads the device clock with getFPdate and returns it in the 12-character form ddMMyyyyHHmm:
     * two digits each for day and month, four for the year, then two each for hour and minute. A
     * failed read records the protocol error and throws JPOS_E_ILLEGAL, leaving date unchanged.
     */
    public void getDate(String[] date) throws JposException {
        Date fiscalDate=null;
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between calls.
        SimpleDateFormat jposDate = new SimpleDateFormat( "ddMMyyyyHHmm" );
        
        if(!protocol.getFPdate()) {
            errorState=protocol.getLasterr();
            errorString=protocol.getErrDescr(errorState);
            throw new JposException(JposConst.JPOS_E_ILLEGAL);
        }
        fiscalDate=protocol.getFiscalDate();

        date[0]=jposDate.format(fiscalDate);
        errorState = protocol.getLasterr();
        errorString = protocol.getErrDescr(errorState);
    }

    public int getDateType() throws JposException {
        return this.dateType;
    }

    public boolean getDayOpened() throws JposException {
        return dayOpened;
    }

    public int getDescriptionLength() throws JposException {
        return descriptionLength;
    }

    public int getDeviceServiceVersion() throws JposException {
        return super.getDeviceServiceVersion();
    }

    public boolean getDuplicateReceipt() throws JposException {
        return this.duplicateReceipt;
    }

    public int getErrorLevel() throws JposException {
        return this.errorLevel;
    }

    public int getErrorOutID() throws JposException {
        return this.errorOutID;
    }

    public int getErrorState() throws JposException {
        return errorState;
    }

    public int getErrorStation() throws JposException {
        return this.errorStation;
    }

    public String getErrorString() throws JposException {
        return this.errorString;
    }

    public int getFiscalReceiptStation() throws JposException {
        return this.fiscalReceiptStation;
    }

    public int getFiscalReceiptType() throws JposException {
        return this.fiscalReceiptType;
    }

    public boolean getFlagWhenIdle() throws JposException {
        return this.flagWhenIdle;
    }

    /**
     * Refreshes the status first, like getCoverOpen, with the same exceptions and side effects.
     * getJrnNearEnd, getRecEmpty and getRecNearEnd behave the same way.
     */
    public boolean getJrnEmpty() throws JposException {
        readStatus();
        return jrnEmpty;
    }

    public boolean getJrnNearEnd() throws JposException {
        readStatus();
        return this.jrnNearEnd;
    }

    public int getMessageLength() throws JposException {
        return this.messageLength;
    }

    public int getMessageType() throws JposException {
        return this.messageType;
    }

    public int getNumHeaderLines() throws JposException {
        return this.numHeaderLines;
    }

    public int getNumTrailerLines() throws JposException {
        return this.numTrailerLines;
    }

    public int getNumVatRates() throws JposException {
        return this.numVatRates;
    }

    /**
     * Always returns 0, because setAsyncMode refuses asynchronous output and there is no output ID
     * to report.
     */
    public int getOutputID() throws JposException {
        return 0;
    }

    public String getPostLine() throws JposException {
        return this.postLine;
    }

    public int getPowerNotify() throws JposException {
        return 0;
    }

    public int getPowerState() throws JposException {
        return JPOS_PS_UNKNOWN;
    }

    public String getPredefinedPaymentLines() throws JposException {
        return this.predefinedPaymentLines;
    }

    public String getPreLine() throws JposException {
        return this.preLine;
    }

    public int getPrinterState() throws JposException {
        return this.printerState;
    }

    public int getQuantityDecimalPlaces() throws JposException {
        return this.quantityDecimalPlaces;
    }

    public int getQuantityLength() throws JposException {
        return this.quantityLength;
    }

    public boolean getRecEmpty() throws JposException {
        readStatus();
        return recEmpty;
    }

    public boolean getRecNearEnd() throws JposException {
        readStatus();
        return recNearEnd;
    }

    public int getRemainingFiscalMemory() throws JposException {
        return remainingFiscalMemory;
    }

    public String getReservedWord() throws JposException {
        return reservedWord;
    }

    public int getSlipSelection() throws JposException {
        return slipSelection;
    }

    public boolean getSlpEmpty() throws JposException {
        return slpEmpty;
    }

    public boolean getSlpNearEnd() throws JposException {
        return slpNearEnd;
    }

    public int getTotalizerType() throws JposException {
        return totalizerType;
    }

    public boolean getTrainingModeActive() throws JposException {
        return trainingModeActive;
    }

    /**
     * Opens through the superclass with the inherited jposEntry, then fills the description fields
     * and allocates trailerLines. No protocol object is created here; commands to the printer need
     * setDeviceEnabled(true) afterwards.
     */
    public void open(String deviceName) throws JposException {
        super.open(deviceName, jposEntry);
        checkHealthText = "OK";
        deviceServiceDescription = "Driver FP90 realizzato da Luca Bianchi";
        // With the current constants this evaluates to 1 + 7000 + 1000000 = 1007001.
        deviceServiceVersion = BUILD + 1000 * MINOR + 1000000 * MAJOR;
        physicalDeviceDescription = "";
        physicalDeviceName = "";
        // Sized from numTrailerLines (5), with every slot null. setTrailerLine and the trailer
        // loops in printRecTotal and printRecNotPaid therefore require open to have run.
        this.trailerLines=new String[this.numTrailerLines];
        getTracer().debug("Opened FiscalPrinter");
        
    }

    /**
     * The callbacks are not stored, so this service raises no events through them.
     */
    public void open(String deviceName, EventCallbacks eventCallbacks)
            throws JposException {
        this.open(deviceName);
        getTracer().debug("Open Device FP");
    }
    /**
     * Sends reprintFPlast whatever the current printerState is. A failure is only recorded in the
     * error fields, not thrown.
     */
    public void printDuplicateReceipt() throws JposException {
        getTracer().debug("Duplico scontrino");
        protocol.reprintFPlast(DEFOPE);
        errorState=protocol.getLasterr();
        errorString=protocol.getErrDescr(errorState);
        
    }


    public void printFiscalDocumentLine(String documentLine)
            throws JposException {
        throw new JposException(JPOS_E_DISABLED);
    }

    /**
     * Nessuna operazione
     */
    public void printFixedOutput(int documentType, int line, String data) {
    }

    /**
     * Gestito
     */
    public void printNormal(int station, String data) throws JposException {
        // station is not consulted; the current state picks the command. Inside a fiscal receipt
        // it sends fpdescragg, and in non-fiscal mode it sends printFPtextNF with 0. In monitor,
        // total or ending state it throws error code 4.
        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
                // Scontrino
                protocol.fpdescragg(DEFOPE, data);
                errorState=protocol.getLasterr();
                errorString=protocol.getErrDescr(errorState);
                break;
            case FPTR_PS_NONFISCAL:
                // Non fiscale
                getTracer().debug("Riga non fiscale: " + data);
                protocol.printFPtextNF(DEFOPE, 0, data);
                errorState=protocol.getLasterr();
                errorString=protocol.getErrDescr(errorState);
                break;
            default:
                throw new JposException(4);
        }
    }

    /**
     * Accepted and ignored: nothing is printed, no state is checked, and the caller sees success.
     * The other empty report and statistics methods below behave the same way.
     */
    public void printPeriodicTotalsReport(String parameter1, String parameter2)
            throws JposException {
    }

    public void printPowerLossReport() throws JposException {
    }

    public void printRecCash(long amount) throws JposException {
        //Nessuna operazione
    }

    /**
     * Sells one line inside a fiscal receipt. quantity is an integer count. amount appears only in
     * the trace output; the protocol receives unitPrice and vatValue.
     */
    public void printRecItem(String itemDescription, long amount,
            int quantity, int vatValue, long unitPrice, String description) throws JposException {
        // Negative quantities are refused before the state check. A quantity of 0 is treated as 1,
        // so 0 and 1 both take the single-unit path.
        if (quantity < 0) {
            throw new JposException(JPOS_E_ILLEGAL);
        }
        if (quantity == 0) {
            quantity = 1;
        }


        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
getTracer().debug("Vendita fiscale barcode: "+itemDescription);
getTracer().debug("VAT="+vatValue+" qta ="+quantity+" price ="+amount);
                // A single unit goes through sellFPrepUni, and a false reply throws error code 4.
                // For other counts, the outcome of sellFPrep is reported only through errorState
                // and errorString.
                if(quantity==1)
                  {
                  if(!protocol.sellFPrepUni(DEFOPE, "", itemDescription, 1, unitPrice, vatValue))
                    {
                      errorState=protocol.getLasterr();
                      errorString=protocol.getErrDescr(errorState);
                      throw new JposException(4);
                    }

                  }
                 else
                  {
                  protocol.sellFPrep(DEFOPE,"",itemDescription,1,unitPrice,quantity,vatValue);
                  }
                errorState=protocol.getLasterr();
                errorString=protocol.getErrDescr(errorState);   
                // Set after either path, so a sale marks the day as opened.
                dayOpened=true;
                
                break;
            default:
                throw new JposException(4);
        }
    }

    /**
     * Supports only amount discounts inside a fiscal receipt. Any other adjustment type, or any
     * other state, throws error code 4.
     */
    public void printRecItemAdjustment(int adjustmentType, String description,
            long amount, int vatInfo) throws JposException {
        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
                if(adjustmentType==FPTR_AT_AMOUNT_DISCOUNT)
                {
                    this.getTracer().debug("Sconto riga: "+description+"="+amount);
                    // discountFPlight receives the description, the amount and vatInfo. A false
                    // reply records the error and throws error code 4.
                    if(!protocol.discountFPlight(DEFOPE,description,amount,0, vatInfo, 1)) {
                        errorState=protocol.getLasterr();
                        errorString=protocol.getErrDescr(errorState);
                        throw new JposException(4);
                    }
                    errorState=protocol.getLasterr();
                    errorString=protocol.getErrDescr(errorState);
                }
                else
                    //Non supportato per Epson FP
                    throw new JposException(4);
                break;
            default:
                // Modalita non fiscale o a monitor
                throw new JposException(4);
        }
    }

    public void printRecItemFuel(String itemDescription, long amount,
            int quantity, int vatValue, long unitPrice, String fuelName,
            long fuelAmount, String fuelDescription) throws JposException {
    }
    

    public void printRecItemFuelVoid(String itemFuelDescription,
            long fuelVoidAmount, int vatInfo, long fuelUnitVoidAmount)
            throws JposException {
    }

    /**
     * Nothing is sent to the printer and printerState is not consulted. With messageType 44 the
     * call succeeds silently; with the initial 24 it throws error code 4.
     */
    public void printRecMessage(String message) throws JposException {
                if (this.messageType==44)
                    {
                        // Nessuna operazione
                    }
                else
                    throw new JposException(4);
    }

    public void printRecNotPaid(String description, long amount)
            throws JposException {
        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
                boolean avanti=true;
                for (int i=1;i<numTrailerLines && avanti;i++) {
                    if(avanti && this.trailerLines[i]==null) 
                        avanti=false;
                    if(avanti && this.trailerLines[i].length()==0)
                        avanti=false;
                    if(avanti)
                         avanti=protocol.fppromo_agg(DEFOPE, i, this.trailerLines[i]);
                }
                // No break follows, so control falls into the total-state case and the credit
                // payment runs in the same call.
                printerState = FPTR_PS_FISCAL_RECEIPT_TOTAL;
            // Later not-paid calls enter here directly; they add another credit payment without
            // resending the trailer.
            case FPTR_PS_FISCAL_RECEIPT_TOTAL:
                // The state is already the total state whichever way payFPcredit returns; its
                // result shows only in the error fields.
                if(protocol.payFPcredit(DEFOPE))
                  printerState=FPTR_PS_FISCAL_RECEIPT_TOTAL;
                errorState=protocol.getLasterr();
                errorString=protocol.getErrDescr(errorState);                    
                break;
            default:
                throw new JposException(4);
        }
    }

    public void printRecPackageAdjustment(int adjustmentType,
            String description, String vatAdjustment) throws JposException {
    }

    public void printRecPackageAdjustVoid(int adjustmentType,
            String vatAdjustment) throws JposException {
    }

    /**
     * Accepted without sending anything and without any state check.
     */
    public void printRecRefund(String description, long amount, int vatInfo)
            throws JposException {
    }

    public void printRecRefundVoid(String description, long amount, int vatInfo)
            throws JposException {
    }

    /**
     * amount is not sent; printFPsubtotal is called with 0 as its second argument. The result is
     * recorded only in the error fields.
     */
    public void printRecSubtotal(long amount) throws JposException {
        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
                
                this.getTracer().debug("Richiesto subtotale.");
                protocol.printFPsubtotal(DEFOPE, 0);
                errorState=protocol.getLasterr();
                errorString=protocol.getErrDescr(errorState);
                break;
            default:
                throw new JposException(4);
        }
    }

    /**
     * Supports only amount discounts inside a fiscal receipt; other types or states throw error
     * code 4. discountFPlight is called with the fixed arguments 2, 1, 1 instead of the item
     * call's 0, vatInfo, 1, and its result shows only in the error fields.
     */
    public void printRecSubtotalAdjustment(int adjustmentType,
            String description, long amount) throws JposException {
        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
                switch (adjustmentType) {
                    case FPTR_AT_AMOUNT_DISCOUNT:
                        this.getTracer().debug("Sconto subtotale: "+description+"="+amount);
                        protocol.discountFPlight(DEFOPE, description, amount, 2, 1, 1);
                        errorState=protocol.getLasterr();
                        errorString=protocol.getErrDescr(errorState);
                        break;
                    default:
                        throw new JposException(4);
                }
                break;
            default:
                throw new JposException(4);
        }
    }

    public void printRecSubtotalAdjustVoid(int adjustmentType, long amount)
            throws JposException {
    }

    public void printRecTaxID(String taxID) throws JposException {
    }

    /**
     * total is not used. Each call registers one payment of payment, with the payment type read
     * from description. The first call also sends the trailer and moves to the total state; later
     * calls in that state add more payments. endFiscalReceipt then returns the state to monitor.
     */
    public void printRecTotal(long total, long payment, String description)
            throws JposException {
            

        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
                boolean avanti=true;
                // Same trailer loop as printRecNotPaid: slots from 1 upward until a null or empty
                // one or a false reply.
                for (int i=1;i<numTrailerLines && avanti;i++) {
                    if(avanti && this.trailerLines[i]==null)
                        avanti=false;
                    if(avanti && this.trailerLines[i].length()==0)
                        avanti=false;
                    if(avanti)
                         avanti=protocol.fppromo_agg(DEFOPE, i, this.trailerLines[i]);
                }
                // No break follows, so the first total sends its payment in the same call.
                printerState = FPTR_PS_FISCAL_RECEIPT_TOTAL;
            case FPTR_PS_FISCAL_RECEIPT_TOTAL:
                // La prima cifra della descrizione indica il tipo di pagamento
                int payType=0;
                String payDescr=description;
                // The first character must be a digit naming the payment type, and the rest
                // becomes the payment text. "3Card" gives type 3 with text "Card"; "1" gives type
                // 1 with empty text. A non-digit first character leaves type 0, which the switch
                // rejects. description must hold at least one character, because substring(0,1)
                // runs first.
                try {
                    payType=Integer.parseInt(description.substring(0,1));
                    payDescr=payDescr.substring(1, payDescr.length());
                }
                catch (NumberFormatException e) {
                    payType=0;
                }
                // Types 1, 2, 4 and 5 go through payFPcash and ignore the text; type 3 goes
                // through payFPlight with the text. Any other type throws error code 4, even after
                // the trailer may have been sent and the state moved to total.
                switch(payType) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                        if(protocol.payFPcash(DEFOPE,payType, payment)) {
                            printerState=FPTR_PS_FISCAL_RECEIPT_TOTAL;
                        }
                        errorState=protocol.getLasterr();
                        errorString=protocol.getErrDescr(errorState);
                        break;
                    case 3:
                        if(protocol.payFPlight(DEFOPE,payType, payment,payDescr, 1)) {
                            printerState=FPTR_PS_FISCAL_RECEIPT_TOTAL;
                        }
                        errorState=protocol.getLasterr();
                        errorString=protocol.getErrDescr(errorState);                    
                        break;
                    default:
                        throw new JposException(4);

                }

                break;
                        
            default:
                throw new JposException(4);
        }

    }

    /**
     * Annulla l'intero scontrino
     */
    public void printRecVoid(String description) throws JposException {

        // These values are passed to fpvoid_total by value, so nothing is read back from them.
        float amount1 = 0;
        float amount2 = 0;
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        int count4 = 0;
        int count5 = 0;
        int count6 = 0;
        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
                protocol.fpvoid_total(DEFOPE, amount1, amount2, count1, count2, count3, count4, count5, count6);
                errorState=protocol.getLasterr();
                errorString=protocol.getErrDescr(errorState);
                // The ending state is set even if fpvoid_total reports an error. endFiscalReceipt
                // then resets the state to monitor without sending anything.
                printerState=FPTR_PS_FISCAL_RECEIPT_ENDING;
                break;
            default:
                throw new JposException(4);
        }
    }

    /**
     * Registers an item return. quantity follows printRecItem's rules. adjustmentType must be
     * FPTR_AT_AMOUNT_DISCOUNT, although adjustment itself is never sent.
     */
    public void printRecVoidItem(String itemDescription, long amount,
            int quantity, int adjustmentType, long adjustment, int vatInfo)
            throws JposException {

        if (quantity < 0) {
            throw new JposException(JPOS_E_ILLEGAL);
        }
        if (quantity == 0) {
            quantity = 1;
        }
        if (adjustmentType != FPTR_AT_AMOUNT_DISCOUNT) {
            throw new JposException(JPOS_E_ILLEGAL);
        }
        // A JposException is rethrown. Any other exception from the protocol calls is printed and
        // swallowed, so the caller sees success and the error fields keep whatever they last held.
        try {
        switch (printerState) {
            case FPTR_PS_FISCAL_RECEIPT:
                this.getTracer().debug("Reso fiscale: "+itemDescription);
                this.getTracer().debug("VAT="+vatInfo+" qta="+quantity+" price="+amount);
                // Quantity 1 sends amount as the price. Larger quantities send amount together
                // with the quantity.
                if(quantity==1) {
                    protocol.returnFPrepUni(DEFOPE, "", itemDescription, 1, amount, vatInfo);
                    errorState=protocol.getLasterr();
                    errorString=protocol.getErrDescr(errorState); 
                }
                else {
                    protocol.returnFPrep(DEFOPE,"",itemDescription,1,amount,quantity,vatInfo);
                }
                errorState = protocol.getLasterr();
                errorString = protocol.getErrDescr(errorState);
                break;
            default:
                throw new JposException(4);
        }
        } catch (Exception e) {
            if (e instanceof JposException) throw (JposException) e;
            e.printStackTrace();
            
        
        }
    }

    /**
     * Accepted and ignored; no report is printed and printerState is not checked.
     */
    public void printReport(int reportType, String startNum, String endNum)
            throws JposException {
    }

    /**
     * Prints the financial totals report with fpptot_finanz, only from monitor. A false reply
     * records the error and throws JPOS_E_FAILURE. dayOpened is left unchanged.
     */
    public void printXReport() throws JposException {
        switch (printerState) {
            case FPTR_PS_MONITOR:
                if(!protocol.fpptot_finanz(DEFOPE)) {
                    errorState=protocol.getLasterr();
                    errorString=protocol.getErrDescr(errorState);
                    throw new JposException(JposConst.JPOS_E_FAILURE);
                }
                errorState = protocol.getLasterr();
                errorString = protocol.getErrDescr(errorState);
                
                break;
            default:
                throw new JposException(4);
        }
    }

    /**
     * Sends fpclose_fisc, only from monitor. A false reply records the error and throws
     * JPOS_E_FAILURE before dayOpened changes.
     */
    public void printZReport() throws JposException {
         switch (printerState) {
            case FPTR_PS_MONITOR:
                if(!protocol.fpclose_fisc(DEFOPE)) {
                    errorState=protocol.getLasterr();
                    errorString=protocol.getErrDescr(errorState);
                    throw new JposException(JposConst.JPOS_E_FAILURE);
                }
                // Clearing dayOpened lets setDate, setVatTable and setVatValue proceed until
                // something sets it again.
                this.dayOpened=false;
                errorState = protocol.getLasterr();
                errorString = protocol.getErrDescr(errorState);
                break;
            default:
                throw new JposException(4);
        }
    }
   
    /**
     * Applies the optional ACKPROTO entry to the data link. It acts only when the property exists
     * and is of type Boolean. The string form goes through Boolean.valueOf, so "true" in any
     * letter case enables ACK mode and any other text disables it. protocol must already exist.
     */
    private void readProtoConf(JposEntry jposEntry) {
        if (jposEntry.hasPropertyWithName("ACKPROTO")) {
            JposEntry.Prop pLog = jposEntry.getProp("ACKPROTO");
            if (pLog.isOfType(Boolean.class)) {
                boolean isWithACK = Boolean.valueOf(pLog.getValueAsString()).booleanValue();
                protocol.dataLink.setConfiguredWithACK(isWithACK);
            }
        }
    }

    /**
     * Legge lo stato della stampante
     * @throws jpos.JposException
     */
    public void readStatus() throws JposException {
        // getFPstatus must succeed. Otherwise the error is recorded and error code 4 is thrown
        // before any cached flag changes.
        if(!protocol.getFPstatus(DEFOPE))  {
            errorState=protocol.getLasterr();
            errorString=protocol.getErrDescr(errorState);
            throw new JposException(4);
        }
        errorState = protocol.getLasterr();
        errorString = protocol.getErrDescr(errorState);
        // Follows the protocol's fiscal ticket count: 0 means not opened and any positive count
        // means opened.
        this.dayOpened=protocol.getNumFiscalTicket()>0?true:false;
        Hashtable data = protocol.getStatusPrinter();
        // With no status table, every cached flag keeps its previous value.
        if (data != null)  {
            // Each flag is true exactly when its key is present in the table; the values stored
            // under those keys are not read.
            this.coverOpen = data.containsKey("printer_offline");
            this.jrnEmpty = data.containsKey("dgfe_empty");
            this.jrnNearEnd = data.containsKey("dgfe_nearend");
            this.recEmpty = data.containsKey("printer_offline");
            this.recNearEnd = data.containsKey("paper_nearend");

            this.fiscal_open = data.containsKey("fiscal_open");
            this.fiscal_not_fiscal_close = data.containsKey("fiscal_not_fiscal_close");
            this.not_fiscal_open = data.containsKey("not_fiscal_open");
            this.in_payment = data.containsKey("in_payment");
            this.error_not_fiscal_close = data.containsKey("error_not_fiscal_close");
            this.fiscal_rec_negative = data.containsKey("fiscal_rec_negative");
            this.error_not_fiscal_open = data.containsKey("error_not_fiscal_open");
            // The firmware and CPU text are replaced only when their keys are present, so a status
            // without them keeps the earlier strings.
            if(data.containsKey("mf"))
                this.fpFirmWare=(String)data.get("mf");
            if(data.containsKey("cpu"))
                this.fpCPU=(String)data.get("cpu");
            // A receipt the printer reports as open or negative is voided on the device and then
            // closed locally through endFiscalReceipt, but only while the local state is monitor,
            // so a receipt in progress locally is kept. When the void fails, only the
            // error fields change.
            if((fiscal_open || fiscal_rec_negative) && printerState == FPTR_PS_MONITOR) {
              if (!voidFiscalRec())
              {
                errorState = protocol.getLasterr();
                errorString = protocol.getErrDescr(errorState);
               }
              else {
                endFiscalReceipt(false);

              }
            }
            // An open non-fiscal document is cancelled with the same void call and then closed
            // through endNonFiscal, also only while the local state is monitor. endNonFiscal
            // throws unless printerState is FPTR_PS_NONFISCAL.
            if((error_not_fiscal_open || not_fiscal_open) && printerState == FPTR_PS_MONITOR)
            {
            if(!voidFiscalRec()) {
                errorState = protocol.getLasterr();
                errorString = protocol.getErrDescr(errorState);
            }
            else {
                printerState = FPTR_PS_NONFISCAL;
                endNonFiscal();                
            }
            }
        }


    }
 
    /**
     * Sends fpvoid_total with fixed arguments and returns its success flag. readStatus uses it to
     * cancel both fiscal and non-fiscal documents. It does not touch printerState or the error
     * fields.
     */
    public boolean voidFiscalRec()
    {
        return protocol.fpvoid_total(DEFOPE,1.0,1.0,1,1,1,1,1,1);
    }
    
    /**
     * Rilegge lo stato della stampante
     */
    public void resetPrinter() throws JposException {
        // Performs only a status read, so it inherits readStatus's cancellation of open device
        // documents and its error code 4 on failure.
        this.readStatus();
    }

    public void resetStatistics(String statsBuffer) throws JposException {
    }

    public void retrieveStatistics(String[] statsBuffer) throws JposException {
    }

    public void setAdditionalHeader(String additionalHeader)
            throws JposException {
        this.additionalHeader = additionalHeader;
    }

    public void setAdditionalTrailer(String additionalTrailer)
            throws JposException {
        this.additionalTrailer = additionalTrailer;
    }

    /**
     * Always throws, so asyncMode stays false and all output is synchronous.
     */
    public void setAsyncMode(boolean asyncMode) throws JposException {
        throw new JposException(JPOS_E_DISABLED);
    }

    public void setChangeDue(String changeDue) throws JposException {
    }

    public void setCheckTotal(boolean checkTotal) throws JposException {
    }

    public void setContractorId(int contractorId) throws JposException {
    }

    /**
     * Returns quietly only when the day is not opened and capSetCurrency is true. With
     * capSetCurrency at its initial false, every call throws JPOS_E_ILLEGAL. The currency is
     * neither stored nor sent.
     */
    public void setCurrency(int newCurrency) throws JposException {
        if (!this.getDayOpened() && this.getCapSetCurrency()) {
            return;
        }
        throw new JposException(JPOS_E_ILLEGAL);
    }

    /**
     * Refused once the day is opened, whether it was marked opened by a sale, by a non-fiscal
     * document or by a status read.
     */
    public void setDate(String date) throws JposException {
        if (getDayOpened()) {
            throw new JposException(JPOS_E_ILLEGAL);
        }
        // Uses the same ddMMyyyyHHmm pattern as getDate. Parsing is lenient by default, so
        // out-of-range fields roll into the next unit instead of failing.
        SimpleDateFormat jposDate = new SimpleDateFormat( "ddMMyyyyHHmm" );
        Date fiscalDate=null;
        // parse the input
	try {
	    fiscalDate = jposDate.parse(date);
	} catch (ParseException e) {
            throw new JposException(JposConst.JPOS_E_ILLEGAL);
	}
        // A parse failure and a false reply from setFPdate both end in JPOS_E_ILLEGAL; only the
        // second updates the error fields.
        if(!protocol.setFPdate(fiscalDate)) {
            errorState=protocol.getLasterr();
            errorString=protocol.getErrDescr(errorState);
            throw new JposException(JposConst.JPOS_E_ILLEGAL);
        }
        errorState=protocol.getLasterr();
        errorString=protocol.getErrDescr(errorState);
    }

    public void setDateType(int dateType) throws JposException {
        // Non modificabile
        throw new JposException(JPOS_E_ILLEGAL);
    }

    /**
     * Does nothing when the requested value equals the current one. Disabling unlocks the keyboard
     * first. Enabling builds a new protocol over the inherited streams, applies tracing, the log
     * level and the ACKPROTO setting, reads the status and then locks the keyboard.
     */
    public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
        
        if (getDeviceEnabled() != deviceEnabled) {
			// The keyboard is unlocked while the port is still open; disabling may close it.
			if (!deviceEnabled) protocol.fpunlock_keyb(DEFOPE);
			super.setDeviceEnabled(deviceEnabled);
			if (getDeviceEnabled()) {
                        //Inizializzo i dati dell'oggetto del protocol
                        protocol = new EpsonFPApplDataLayer(streamIn, streamOut);
                        protocol.setTracer(getTracer());
                        protocol.setLogLevel(getLogLevel());
                        // readProtoConf runs before readStatus, so the first status exchange
                        // already uses the configured ACK mode.
                        readProtoConf(getJposEntry());
                        
                        // If the status read throws, the exception leaves this method before the
                        // keyboard lock, with the superclass already reporting the device as
                        // enabled.
                        readStatus(); //Inizializzazione stato
                        //Lock della tastiera
                        protocol.fplock_keyb(DEFOPE);
                        errorState=protocol.getLasterr();
                        errorString=protocol.getErrDescr(errorState);  
			} else {
                                // While disabled, protocol is null, so every method that talks to
                                // the printer needs the device enabled.
				protocol = null;
			}
		}
	}

    public void setDuplicateReceipt(boolean duplicateReceipt) throws JposException {
    }
 
    public void setFiscalReceiptStation(int fiscalReceiptStation) throws JposException {
    }
 
    /**
     * Stored without any range check.
     */
    public void setFiscalReceiptType(int fiscalReceiptType) throws JposException{
       this.fiscalReceiptType = fiscalReceiptType;
    }
 
    public void setFlagWhenIdle(boolean flagWhenIdle) throws JposException {
        this.flagWhenIdle = flagWhenIdle;
    }
 
    /**
     * Like setCurrency: it returns quietly only when the day is not opened and capSetHeader is
     * true. With capSetHeader at its initial false, every call throws JPOS_E_ILLEGAL, and the text
     * is neither stored nor sent.
     */
    public void setHeaderLine(int line, String text, boolean doubleWide)
            throws JposException {
        if (!this.getDayOpened() && this.getCapSetHeader()) {
            return;
        }
        throw new JposException(JPOS_E_ILLEGAL);
    }
 
    /**
     * Only 24 and 44 are accepted; any other value throws JPOS_E_ILLEGAL and keeps the current
     * type.
     */
    public void setMessageType(int messageType) throws JposException {
        switch (messageType) {
            case 24:
            case 44:
                this.messageType = messageType;
                break;
            default:
                throw new JposException(JPOS_E_ILLEGAL);
        }
    }

    /**
     * capSetPOSID is false, so every call throws JPOS_E_ILLEGAL.
     */
    public void setPOSID(String posID, String cashierID) throws JposException {
        throw new JposException(JPOS_E_ILLEGAL);
    }
 
    public void setPostLine(String postLine) throws JposException {
        this.postLine = postLine;
    }
 
    public void setPowerNotify(int powerNotify) throws JposException {
    }
 
    public void setPreLine(String preLine) throws JposException {
        this.preLine = preLine;
    }
 
    /**
     * Stored without any range check.
     */
    public void setSlipSelection(int slipSelection) throws JposException {
        this.slipSelection = slipSelection;
    }
 
    /**
     * capSetStoreFiscalID is false, so every call throws JPOS_E_ILLEGAL.
     */
    public void setStoreFiscalID(String storeFiscalID) throws JposException {
        throw new JposException(JPOS_E_ILLEGAL);
    }
 
    public void setTotalizerType(int totalizerType) throws JposException {
    }

    public void setTrailerLine(int line, String text, boolean doubleWide) throws JposException {
        // Chiedo se posso o meno stampare le trailer
        if(!this.getCapSetTrailer() || this.getNumTrailerLines()<=line)
            // Disabilito la possibilita' di inserire piu' linee di quelle possibili
            throw new JposException(JPOS_E_ILLEGAL);
        // Indexes below numTrailerLines pass the check. Storing null or an empty string at an
        // index stops trailer printing there on the next total.
        this.trailerLines[line]=text;   
    }

    /**
     * Sends nothing. It throws JPOS_E_ILLEGAL when the day is opened or capHasVatTable is false,
     * and otherwise succeeds without changing anything. setVatValue applies the same check and
     * stores nothing either.
     */
    public void setVatTable() throws JposException {
        //Non consento modifiche
        if(this.getDayOpened() || !this.getCapHasVatTable())
            throw new JposException(JPOS_E_ILLEGAL);
    }

    public void setVatValue(int vatID, String vatValue)
            throws JposException {
        if(this.getDayOpened() || !this.getCapHasVatTable())
            throw new JposException(JPOS_E_ILLEGAL);
    }

    public void updateStatistics(String statsBuffer) throws JposException {
    }

    public void verifyItem(String itemName, int vatID) throws JposException {
    }

    /**
     * Leaves data unchanged, so callers read back whatever they put in the array. getVatEntry does
     * the same with vatRate.
     */
    public void getTotalizer(int vatID, int optArgs, String[] data)
            throws JposException {
    }

    public void getVatEntry(int vatID, int optArgs, int[] vatRate)
            throws JposException {
    }

}
