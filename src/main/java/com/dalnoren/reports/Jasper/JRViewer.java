package com.dalnoren.reports.Jasper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Este Jasper Viewer te permite saber si se apreto el boton de imprimir.
 */
public class JRViewer extends net.sf.jasperreports.view.JRViewer {

	/**
	 * Set on the first press and never reset, so it tells whether print was pressed at any time.
	 */
	protected boolean printButtonIsPressed = false;

	/**
	 * 
	 * @param jasperPrint
	 * @throws JRException
	 */
	public JRViewer(JasperPrint jasperPrint) throws JRException {
		
		super(jasperPrint);		
	
		// btnPrint is the inherited print button; this listener is added alongside the parent's
		// own print handling.
		btnPrint.addActionListener(
				
			new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					
					printButtonIsPressed = true;
				}
			}
		
		);
		
		

	}

	public boolean isPrintButtonIsPressed() {
		return printButtonIsPressed;
	}

	
}
