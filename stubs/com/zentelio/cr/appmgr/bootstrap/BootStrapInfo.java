// Stands in for the POS framework class com.zentelio.cr.appmgr.bootstrap.BootStrapInfo.
package com.zentelio.cr.appmgr.bootstrap;

public class BootStrapInfo {
    private String name;

    public BootStrapInfo(String name) { this.name = name; }

    public String getName() { return name; }
}
