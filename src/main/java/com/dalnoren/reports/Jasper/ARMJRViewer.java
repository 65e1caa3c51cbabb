package com.dalnoren.reports.Jasper;

import com.dalnoren.reports.FiscalDocumentEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Report viewer whose print button, once a FiscalDocumentEvent listener is set, hands the choice
 * to that listener (fireResult(true, null)) instead of printing; without a listener it prints as
 * JRViewer does.
 */
public class ARMJRViewer extends net.sf.jasperreports.view.JRViewer {

	private FiscalDocumentEvent repListener = null;

	public ARMJRViewer(String fileName, boolean isXML) throws JRException {
		super(fileName, isXML);
		takePrintButton();
	}

	public ARMJRViewer(InputStream is, boolean isXML) throws JRException {
		super(is, isXML);
		takePrintButton();
	}

	public ARMJRViewer(JasperPrint jasperPrint) {
		super(jasperPrint);
		takePrintButton();
	}

	private void takePrintButton() {
		final ActionListener[] printers = btnPrint.getActionListeners();
		for (int i = 0; i < printers.length; i++)
			btnPrint.removeActionListener(printers[i]);
		btnPrint.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (repListener != null) {
					repListener.fireResult(true, null);
				} else {
					for (int i = 0; i < printers.length; i++)
						printers[i].actionPerformed(e);
				}
			}
		});
	}

	public void setRepListener(FiscalDocumentEvent listener) {
		repListener = listener;
	}
}
