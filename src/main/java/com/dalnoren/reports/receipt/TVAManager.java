/*
 * Maps VAT rates to department codes for receipts. The constructor fills the map through
 * initTvaMap, which asks readTvaMapFromDevice first (it returns null here) and then falls back to
 * the REPIVA_n configuration keys. getTvaCode looks a rate up as a Double key. When the rate is
 * missing, it logs an error and returns the TVA_DEFAULT value from configuration, or 1 if that key
 * is absent or malformed.
 */
package com.dalnoren.reports.receipt;

import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.util.Hashtable;

/**
 * <p>Classe di utilita' per la gestione delle aliquote IVA</p>
 */
public class TVAManager {
    private Hashtable tvaMap = new Hashtable();

    public TVAManager() {
        super();
        initTvaMap();
    }

    protected Tracer getTracer() {
        Tracer tracer = null;
        if (tracer == null) {
            tracer = new AutoTracer(this);
        }
        return tracer;
    }

    /**
     * <p>Restituisce il codice reparto per l'aliquota IVA specificata</p>
     * @param vatRatio aliquota IVA
     * @return int codice reparto
     */
    public int getTvaCode(double vatRatio) {
        int tvaCode = 1;
        // The lookup needs exact Double equality with the stored key. For example, REPIVA_3=2200
        // with TVA_MULTIPLIER=100 stores 22.0, so only getTvaCode(22.0) returns 3.
        if (!tvaMap.isEmpty() && tvaMap.containsKey(new Double(vatRatio))) {
            tvaCode = ((Integer) tvaMap.get(new Double(vatRatio))).intValue();
        }
        else {
            getTracer().error("Reparto mancante aliquota IVA " +vatRatio);
            tvaCode = getTvaDefault();
        }
        return tvaCode;
    }
    
    /**
     * Reparto default dal file di conf
     * @return int codice reparto
     */
    protected int getTvaDefault(){
        int tvaDefault = 1;
        if( ArmConfig.hasValue("TVA_DEFAULT") )
        {
            String tvaString = ArmConfig.getValue("TVA_DEFAULT");
            try
            {
                // A value that is not an integer is logged, and the result stays 1.
                tvaDefault = (Integer.parseInt(tvaString));
            }
            catch (NumberFormatException e)
            {
                getTracer().error("Chiave deforme: TVA_DEFAULT="+tvaString);
            }
        }
        
        return tvaDefault;
    }

    public Hashtable getTvaMap() {
        if (tvaMap == null) {
            tvaMap = new Hashtable();
        }
        return tvaMap;
    }

    /**
     * <p>Inizializza l'hashtable con i dati IVA</p>
     */
    protected void initTvaMap() {
        Hashtable tmpMap = null;
        //prima tento dal dispositivo poi come fallback dalla configurazione
        tmpMap = readTvaMapFromDevice();
        // A null or empty device map both count as "no device data".
        if (tmpMap == null || tmpMap.isEmpty()) {
            tmpMap = readTvaMapFromCfg();
        }
        setTvaMap(tmpMap);
    }

    protected Hashtable readTvaMapFromCfg() {
        Hashtable tmpMap = new Hashtable();
        int tvaMulti = 1;
        if (ArmConfig.hasValue("TVA_MULTIPLIER")) {
            // A non-integer multiplier is not caught here, so the NumberFormatException propagates
            // out of the constructor.
            tvaMulti = Integer.parseInt(ArmConfig.getValue("TVA_MULTIPLIER"));
        }

        // Indices must be contiguous from 1, because the first missing REPIVA_n ends the scan. A
        // malformed value is skipped without stopping it. If two indices give the same rate, the
        // later index overwrites the earlier one.
        for (int ciclo = 1; ciclo < 100; ciclo++) {
            if (ArmConfig.hasValue("REPIVA_" + ciclo)) {
                String tvaString = ArmConfig.getValue("REPIVA_" + ciclo);
                try {
                    Double tvaRatio = new Double(Double.parseDouble(tvaString)/tvaMulti);
                    tmpMap.put(tvaRatio, new Integer(ciclo));
                }
                catch (NumberFormatException e) {
                    getTracer().error("Chiave deforme: REPIVA_" + ciclo + tvaString);
                }
            }
            else {
                break;
            }
        }
        return tmpMap;
    }

    protected Hashtable readTvaMapFromDevice() {
        return null;
    }

    public void setTvaMap(Hashtable hashtable) {
        tvaMap = hashtable;
    }
}
