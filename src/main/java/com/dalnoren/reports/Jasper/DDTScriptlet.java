/*
 * Adds nothing to JRDefaultScriptlet, so reports using it get its empty default callbacks.
 */
package com.dalnoren.reports.Jasper;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

public class DDTScriptlet extends JRDefaultScriptlet {

}
