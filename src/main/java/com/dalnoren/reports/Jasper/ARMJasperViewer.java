/*
 * Swing frame that hosts an ARMJRViewer panel showing a Jasper report loaded from a file name, a
 * stream or an already filled JasperPrint. Each constructor sets the exit flag, builds the frame
 * through initComponents, then creates the viewer and adds it to the center panel. That order is
 * required because pnlMain exists only after initComponents. Closing the window goes through
 * exitForm, which either ends the JVM or hides and disposes the frame. The static viewReport
 * methods and main build and show a frame, and the forms without an exit flag end the application
 * on close.
 */
package com.dalnoren.reports.Jasper;

import com.dalnoren.reports.FiscalDocumentEvent;

import java.awt.BorderLayout;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

public class ARMJasperViewer extends JFrame {

	private ARMJRViewer viewer = null;

	private boolean isExitOnClose = false;

	/**
	 * The constructors without an exit flag leave it false, so closing only disposes the frame.
	 */
	public ARMJasperViewer(String sourceFile, boolean isXMLFile) throws JRException {
		this.isExitOnClose = false;
		initComponents();
		viewer = new ARMJRViewer(sourceFile, isXMLFile);
		pnlMain.add(viewer, BorderLayout.CENTER);
	}

	public ARMJasperViewer(InputStream is, boolean isXMLFile) throws JRException {
		this.isExitOnClose = false;
		initComponents();
		viewer = new ARMJRViewer(is, isXMLFile);
		pnlMain.add(viewer, BorderLayout.CENTER);
	}

	public ARMJasperViewer(JasperPrint jasperPrint) throws JRException {
		this.isExitOnClose = false;
		initComponents();
		viewer = new ARMJRViewer(jasperPrint);
		pnlMain.add(viewer, BorderLayout.CENTER);

	}

	public ARMJasperViewer(String sourceFile, boolean isXMLFile,
			boolean isExitOnClose) throws JRException {
		this.isExitOnClose = isExitOnClose;
		initComponents();
		viewer = new ARMJRViewer(sourceFile, isXMLFile);
		pnlMain.add(viewer, BorderLayout.CENTER);
	}

	public ARMJasperViewer(InputStream is, boolean isXMLFile,
			boolean isExitOnClose) throws JRException {
		this.isExitOnClose = isExitOnClose;
		initComponents();
		viewer = new ARMJRViewer(is, isXMLFile);
		pnlMain.add(viewer, BorderLayout.CENTER);
	}

	public ARMJasperViewer(JasperPrint jasperPrint, boolean isExitOnClose) throws JRException {
		this.isExitOnClose = isExitOnClose;
		initComponents();
		viewer = new ARMJRViewer(jasperPrint);
		pnlMain.add(viewer, BorderLayout.CENTER);
	}

	/**
	 * This is the only constructor that makes the viewer visible and passes it a listener through
	 * setRepListener before adding it.
	 */
	public ARMJasperViewer(JasperPrint jasperPrint, boolean isExitOnClose, FiscalDocumentEvent listener)
			throws JRException {
		this.isExitOnClose = isExitOnClose;
		initComponents();
		viewer = new ARMJRViewer(jasperPrint);
		viewer.setVisible(true);
		viewer.setRepListener(listener);
		pnlMain.add(viewer, BorderLayout.CENTER);
	}
 
	
	private void initComponents() {//GEN-BEGIN:initComponents
		pnlMain = new JPanel();

		setTitle("JasperViewer");
		setIconImage((new ImageIcon(
				this.getClass().getResource(
						"/com/dalnoren/reports/jrGAicon.GIF"))).getImage());
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		pnlMain.setLayout(new BorderLayout());

		getContentPane().add(pnlMain, BorderLayout.CENTER);

		// pack runs first, then the fixed 750 by 550 size overrides the packed size. The frame is
		// centred: on a 1920 by 1080 screen its location is (585, 265).
		pack();
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		setSize(new java.awt.Dimension(750, 550));
		setLocation((screenSize.width - 750) / 2, (screenSize.height - 550) / 2);
	}//GEN-END:initComponents

	/**
	 * Closes the viewer, or exits the application when configured to do so
	 */
	final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
		// With the flag set, System.exit(0) ends the whole JVM, including any other open windows.
		// Otherwise the frame is hidden, the viewer is cleared and released, and the content is
		// removed before dispose.
		if (isExitOnClose) {
			System.exit(0);
		} else {
			setVisible(false);
			viewer.clear();
			viewer = null;
			getContentPane().removeAll();
			dispose();
		}
	}//GEN-LAST:event_exitForm

	public static void main(String args[]) {
		String fileName = null;
		boolean isXMLFile = false;

		if (args.length == 0) {
			usage();
			return;
		}

		// Arguments may come in any order. "-Freport.jrprint" gives the file name
		// "report.jrprint", and a later -F argument replaces an earlier one. Any argument starting
		// with -XML sets the flag, and without -F a null file name is passed on.
		for (int k = 0; args.length > k; k++) {
			if (args[k].startsWith("-F")) {
				fileName = args[k].substring(2);
			}
			if (args[k].startsWith("-XML")) {
				isXMLFile = true;
			}
		}

		try {
			viewReport(fileName, isXMLFile);
		} catch (JRException e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	private static void usage() {
		java.lang.System.out.println("JasperViewer usage:");
		java.lang.System.out.println("\tjava JasperViewer -XML -Ffile");
	}

	public static void viewReport(String sourceFile, boolean isXMLFile)
			throws JRException {
		ARMJasperViewer jasperViewer = new ARMJasperViewer(sourceFile,
				isXMLFile, true);
		// show is the older Component call with the same effect as setVisible(true).
		jasperViewer.show();
	}

	public static void viewReport(InputStream is, boolean isXMLFile)
			throws JRException {
		ARMJasperViewer jasperViewer = new ARMJasperViewer(is, isXMLFile, true);
		jasperViewer.show();
	}

	/**
	 * The forms without a flag pass true, so closing this window ends the application.
	 */
	public static void viewReport(JasperPrint jasperPrint) throws JRException {
		ARMJasperViewer jasperViewer = new ARMJasperViewer(jasperPrint, true);
		jasperViewer.show();
	}

	public static void viewReport(String sourceFile, boolean isXMLFile,
			boolean isExitOnClose) throws JRException {
		ARMJasperViewer jasperViewer = new ARMJasperViewer(sourceFile,
				isXMLFile, isExitOnClose);
		jasperViewer.show();
	}

	public static void viewReport(InputStream is, boolean isXMLFile,
			boolean isExitOnClose) throws JRException {
		ARMJasperViewer jasperViewer = new ARMJasperViewer(is, isXMLFile,
				isExitOnClose);
		jasperViewer.show();
	}

	public static void viewReport(JasperPrint jasperPrint, boolean isExitOnClose)
			throws JRException {
		ARMJasperViewer jasperViewer = new ARMJasperViewer(jasperPrint,
				isExitOnClose);
		jasperViewer.show();
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel pnlMain;

	// End of variables declaration//GEN-END:variables

}
