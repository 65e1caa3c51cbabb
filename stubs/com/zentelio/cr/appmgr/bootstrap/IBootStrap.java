// Stands in for the POS framework interface com.zentelio.cr.appmgr.bootstrap.IBootStrap.
package com.zentelio.cr.appmgr.bootstrap;

import com.zentelio.cr.appmgr.IBrowserManager;

import java.awt.Window;

public interface IBootStrap {
    String getName();
    String getDesc();
    BootStrapInfo start(IBrowserManager theMgr, Window parentFrame, BootStrapManager bootMgr);
}
