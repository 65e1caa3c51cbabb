// Stands in for the POS framework class com.zentelio.cr.appmgr.bootstrap.BootStrapManager.
package com.zentelio.cr.appmgr.bootstrap;

public class BootStrapManager {
}
