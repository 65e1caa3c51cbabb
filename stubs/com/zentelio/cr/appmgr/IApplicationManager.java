// Stands in for the POS framework interface com.zentelio.cr.appmgr.IApplicationManager.
package com.zentelio.cr.appmgr;

public interface IApplicationManager {
}
