// Stands in for the POS framework class com.zentelio.cs.util.ArmConfigLoader.
package com.zentelio.cs.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class ArmConfigLoader {
    private static final String COMMON_CFG = "../files/prod/config/ArmaniCommon.cfg";
    private Properties props = new Properties();

    public ArmConfigLoader() {
        try (FileInputStream in = new FileInputStream(COMMON_CFG)) {
            props.load(in);
        } catch (IOException e) {
            // no common configuration: every key reads as null
        }
    }

    public String getString(String key) { return props.getProperty(key); }
}
