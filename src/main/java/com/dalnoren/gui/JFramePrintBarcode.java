/*
 * Shows a small Swing window where the user types barcode data, picks a symbology with radio
 * buttons and presses a button to print it on a JavaPOS printer. Each component is built lazily by
 * its getter, and getJContentPane calls each getter once, so the first call creates, positions and
 * groups the widget and later calls return the same instance. The click handler reads the text
 * pane and the name of the selected button in the symbology group. It then runs the whole open,
 * print, cut and close sequence on a fresh POSPrinter each time.
 */
package com.dalnoren.gui;

import com.dalnoren.jpos.ARMConst;
import com.dalnoren.utils.ArmConfig;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import jpos.JposException;
import jpos.POSPrinter;
import jpos.POSPrinterConst;

public class JFramePrintBarcode extends JFrame {

	private static final long serialVersionUID = -1899562653565594439L;

	private ArmConfig config = new ArmConfig();
	
	private ButtonGroup groupBarcodeType;
	private ButtonGroup groupPrinter = null;

	private JPanel jContentPane = null;

	private JButton jButton = null;

	private JTextPane jTextPane = null;

	private JRadioButton jRadioButton = null;

	private JRadioButton jRadioButton1 = null;

	/**
	 * Starts the window directly; the constructor runs initialize, which builds the whole
	 * component tree before the frame is shown.
	 */
	public static void main(String[] args) {

		JFramePrintBarcode frame = new JFramePrintBarcode();
		frame.show();
		
	}

	/**
	 * This is the default constructor
	 */
	public JFramePrintBarcode() {
		super();
		initialize();
	}


	TitledBorder bordo;
	private JRadioButton jRadioButton2 = null;
	private JRadioButton jRadioButton3 = null;
	private JRadioButton jRadioButton4 = null;
	private JRadioButton jRadioButton5 = null;
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Loads default settings into config before any widget is built.
		config.loadDefault();
		
		this.setSize(482, 175);
		this.setContentPane(getJContentPane());
		this.setTitle("Stampa Barcode veloce");
		// Closing the window removes its children and disposes it; no printer is held open here,
		// since each click opens and closes its own device.
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.out.println("windowClosing()");
				e.getWindow().removeAll();
				e.getWindow().dispose();
			}
		});
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, every child is placed by the absolute bounds set in its getter,
			// so changing the 482 by 175 frame size does not reflow them.
			jContentPane.setLayout(null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTextPane(), null);
			jContentPane.add(getJRadioButton(), null);
			jContentPane.add(getJRadioButton1(), null);
			jContentPane.add(getJRadioButton2(), null);
			jContentPane.add(getJRadioButton3(), null);
			jContentPane.add(getJRadioButton4(), null);
			jContentPane.add(getJRadioButton5(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(350, 11, 113, 38);
			jButton.setText("Stampa");
			// Each click opens, enables, prints on and closes the device, so nothing stays open
			// between prints. A JposException at any step skips the remaining calls, and the
			// handler then closes the device.
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					POSPrinter jposTM = new POSPrinter();
					
					try {
						
						String barcodeType = "";
						// The whole text of the pane, line breaks included, is sent as the barcode
						// data.
						String barcodeStr = getJTextPane().getText();
						
						// Keeps the name of the selected button, as set with setName rather than
						// its label text. A ButtonGroup allows at most one selected button, and
						// CODE39 starts selected, so normally exactly one match is found.
						for (Enumeration en = getGroupBarcodeType().getElements(); en.hasMoreElements();) {
							AbstractButton b = (AbstractButton) en.nextElement();
							if (b.isSelected())
								barcodeType = b.getName();
						}
						
						// Opens the printer by a fixed logical name from the JavaPOS
						// configuration; a failure here jumps straight to the catch, which still
						// calls close.
						jposTM.open("ArmaniJPOSTM90");
						jposTM.setDeviceEnabled(true);

						//scelta barcode
						int typeBC = 0;
						// Maps the button name to a JavaPOS symbology constant, ignoring case; a
						// name matching none of the four, such as the empty default, leaves typeBC
						// at 0.
						if ("CODE39".compareToIgnoreCase(barcodeType) == 0)
							typeBC = POSPrinterConst.PTR_BCS_Code39;
						else if ("EAN13".compareToIgnoreCase(barcodeType) == 0)
							typeBC = POSPrinterConst.PTR_BCS_EAN13;
						else if ("EAN128".compareToIgnoreCase(barcodeType) == 0)
							typeBC = POSPrinterConst.PTR_BCS_Code128;
						else if ("EAN128C".compareToIgnoreCase(barcodeType) == 0)
							typeBC = POSPrinterConst.PTR_BCS_Code128_Parsed;
						
						
						// Sends the IO_CENTER directIO command before the barcode and IO_LEFT
						// right after it, so only the barcode is printed while centering is set.
						jposTM.directIO(ARMConst.IO_CENTER, null, null);
						jposTM.printNormal(0, "");
						// Arguments follow the JavaPOS order: station, data, symbology, height,
						// width, alignment and text position.
						jposTM.printBarCode(0, barcodeStr, typeBC, 50,1, 0, 2);
						jposTM.directIO(ARMConst.IO_LEFT, null, null);
						jposTM.printNormal(0, "");
						jposTM.printNormal(0, "");			
						// Cuts after two more empty printNormal calls, then disables before
						// closing, the reverse of the open and enable order above.
						jposTM.cutPaper(0); 
						jposTM.setDeviceEnabled(false);
						jposTM.close();
						
					} catch (JposException e1) {
						e1.printStackTrace();
						// Closing in the catch releases the device even when the failure came
						// after open; if open itself failed, this close may throw as well, and
						// that is only printed.
						try {
							jposTM.close();
						} catch (JposException e2) {
							e2.printStackTrace();
						}
					}
					
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jTextPane
	 * 
	 * @return javax.swing.JTextPane
	 */
	private JTextPane getJTextPane() {
		if (jTextPane == null) {
			jTextPane = new JTextPane();
			// Placed right of the symbology buttons and below the print button; its name marks it
			// as the barcode text field.
			jTextPane.setBounds(169, 65, 294, 42);
			jTextPane.setName("barcodeText");
			jTextPane.setBorder(BorderFactory.createTitledBorder(
							BorderFactory.createEtchedBorder(EtchedBorder.RAISED), 
							"Barcode", 
							TitledBorder.DEFAULT_JUSTIFICATION, 
							TitledBorder.DEFAULT_POSITION, 
							new Font("Dialog", Font.BOLD, 12), 
							new Color(102, 102, 153))
			);
			jTextPane.setOpaque(true);
		}
		return jTextPane;
	}

	/**
	 * This method initializes jRadioButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton() {
		if (jRadioButton == null) {
			jRadioButton = new JRadioButton();
			jRadioButton.setBounds(166, 14, 90, 21);
			jRadioButton.setText("Epson FP90");
			jRadioButton.setSelected(false);
			jRadioButton.setName("FP90");
			// The button joins the printer group only when it is created, so repeated getter calls
			// never register it twice.
			getGroupPrinter().add(jRadioButton);
		}
		return jRadioButton;
	}

	/**
	 * This method initializes jRadioButton1	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton1() {
		if (jRadioButton1 == null) {
			jRadioButton1 = new JRadioButton();
			jRadioButton1.setBounds(166, 37, 90, 14);
			jRadioButton1.setText("Epson TM90");
			jRadioButton1.setName("TM90");
			jRadioButton1.setSelected(true);
			getGroupPrinter().add(jRadioButton1);
		}
		return jRadioButton1;
	}

	/**
	 * @return the groupPrinter
	 */
	public ButtonGroup getGroupPrinter() {
		// Created on first use by whichever printer button getter runs first, so both printer
		// buttons share one group and selecting one clears the other.
		if (groupPrinter == null)
			groupPrinter = new ButtonGroup();
		
		return groupPrinter;
	}

	/**
	 * @return the groupBarcodeType
	 */
	public ButtonGroup getGroupBarcodeType() {
		// Created on first use, so all four symbology buttons join the same group and only one can
		// be selected at a time.
		if (groupBarcodeType == null)
			groupBarcodeType = new ButtonGroup();
		
		return groupBarcodeType;
	}

	/**
	 * This method initializes jRadioButton2	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton2() {
		if (jRadioButton2 == null) {
			jRadioButton2 = new JRadioButton();
			jRadioButton2.setBounds(17, 15, 91, 19);
			jRadioButton2.setName("EAN13");
			jRadioButton2.setText("EAN13");
			getGroupBarcodeType().add(jRadioButton2);
		}
		return jRadioButton2;
	}

	/**
	 * This method initializes jRadioButton3	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton3() {
		if (jRadioButton3 == null) {
			jRadioButton3 = new JRadioButton();
			jRadioButton3.setBounds(17, 41, 87, 18);
			jRadioButton3.setName("EAN128");
			jRadioButton3.setText("EAN128");
			getGroupBarcodeType().add(jRadioButton3);
		}
		return jRadioButton3;
	}

	/**
	 * This method initializes jRadioButton4	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton4() {
		if (jRadioButton4 == null) {
			jRadioButton4 = new JRadioButton();
			jRadioButton4.setBounds(17, 66, 94, 24);
			jRadioButton4.setName("EAN128C");
			jRadioButton4.setText("EAN128C");
			getGroupBarcodeType().add(jRadioButton4);
		}
		return jRadioButton4;
	}

	/**
	 * This method initializes jRadioButton5	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton5() {
		if (jRadioButton5 == null) {
			jRadioButton5 = new JRadioButton();
			jRadioButton5.setBounds(17, 95, 101, 23);
			jRadioButton5.setName("CODE39");
			jRadioButton5.setText("CODE39");
			// CODE39 is the initial selection, so a click with no user choice prints Code 39.
			jRadioButton5.setSelected(true);
			getGroupBarcodeType().add(jRadioButton5);
		}
		return jRadioButton5;
	}

}
