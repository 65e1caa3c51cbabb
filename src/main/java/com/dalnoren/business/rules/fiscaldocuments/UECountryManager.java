/*
 * Keeps a map from EU country codes to their descriptions. It answers membership and description
 * lookups against that map. The map is loaded once at construction: initCountryMap tries
 * readCountryMapFromDB first and falls back to parsing the configuration. setCountryMap can
 * replace the map afterwards, and getCountryMap recreates an empty one if it has been set to null.
 */
package com.dalnoren.business.rules.fiscaldocuments;

import com.dalnoren.utils.ARMHashTable;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;

import java.util.StringTokenizer;

//--------------------------------------------------------------------------------------------------------------
public class UECountryManager {
    
    // --------------------------------------------------------------------------------------------------------------
    private ARMHashTable countryMap = new ARMHashTable();
    
    // --------------------------------------------------------------------------------------------------------------
    public UECountryManager() {
        // Every lookup works on the map loaded here, so a manager only sees configuration changes
        // made before it was created.
        this.initCountryMap();
    }
    
    // --------------------------------------------------------------------------------------------------------------
    public ARMHashTable getCountryMap() {
        // A map set to null is replaced by an empty one, so lookups then report every code as
        // missing instead of failing.
        if (countryMap == null) {
            countryMap = new ARMHashTable();
        }
        return countryMap;
    }
    
    // --------------------------------------------------------------------------------------------------------------
    public String getDescription(String countryCode) {
        // Returns the description for a code, or null with a warning when the map is empty or has
        // no such code.
        String value = null;
        ARMHashTable map = this.getCountryMap();
        if (!map.isEmpty() && map.containsKey(countryCode)){
            value = (String) map.get(countryCode);
        } else {
            this.getTracer().warn( new StringBuffer("Non esiste country per ").append(countryCode).toString());
        }
        return value;
    }
    
    // --------------------------------------------------------------------------------------------------------------
    protected Tracer getTracer() {
        Tracer tracer = null;
        // The tracer is a local variable, so a new AutoTracer is created on every call.
        if (tracer == null) {
            tracer = new AutoTracer(this);
        }
        return tracer;
    }
    
    // --------------------------------------------------------------------------------------------------------------    
    protected void initCountryMap() {
        ARMHashTable tmpMap = null;
        // The configuration is used when the database read returns null or an empty map.
        tmpMap = this.readCountryMapFromDB();
        if (tmpMap == null || tmpMap.isEmpty()) {
            tmpMap = this.readCountryMapFromCfg();
        }
        this.setCountryMap(tmpMap);
    }
    
    // --------------------------------------------------------------------------------------------------------------
    public boolean isUECountry(String countryCode) {
        // True only when the code is a key in the loaded map. An empty map makes every country
        // non-EU.
        boolean value = false;
        ARMHashTable map = this.getCountryMap();
        if (!map.isEmpty() && map.containsKey(countryCode)){
            value = true;
            this.getTracer().debug( new StringBuffer("Nazione CEE:").append(countryCode).toString());
        }
        return value;
    }
    
    // --------------------------------------------------------------------------------------------------------------
    protected ARMHashTable readCountryMapFromCfg() {
        ARMHashTable tmpMap = new ARMHashTable();
        String codes =  ArmConfig.getValue("UE_COUNTRIES");
        
        // UE_COUNTRIES is split on commas, spaces, semicolons and tabs, so "IT, FR;DE" gives IT,
        // FR and DE. Each code's description is read from the key UE_COUNTRIES_ followed by the
        // code.
        StringTokenizer st = new StringTokenizer(codes, ", ;\t");
        while (st.hasMoreTokens()) {
            String code = st.nextToken();
            String descr = ArmConfig.getValue( new StringBuffer("UE_COUNTRIES_").append(code).toString() );
            tmpMap.put(code, descr);
        }
        
        return tmpMap;
    }
    
    // --------------------------------------------------------------------------------------------------------------
    protected ARMHashTable readCountryMapFromDB() {
        // Returns null here, so initCountryMap falls back to the configuration unless a subclass
        // overrides this method.
        return null;
    }
    
    public void setCountryMap(ARMHashTable hashtable) {
        countryMap = hashtable;
    }
    
}
