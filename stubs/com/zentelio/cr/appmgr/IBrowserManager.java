// Stands in for the POS framework interface com.zentelio.cr.appmgr.IBrowserManager.
package com.zentelio.cr.appmgr;

public interface IBrowserManager {
}
