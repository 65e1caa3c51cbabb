package com.dalnoren;

/**
 * Listener of a Setefi card payment. SetefiManagement calls fireSetefiResult with itself when its
 * payment thread ends; the listener then reads the outcome with getSetefiResult and
 * getSetefiresultObject and calls release.
 */
public interface Setefi {

    public void fireSetefiResult(Object result);
}
