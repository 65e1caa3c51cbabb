/*
 * Builds a Swing window with four tabs for inspecting a JavaPOS fiscal printer, whose logical name
 * is read from the global ArmConfig value JPOSFISCAL_LOGICALNAME on every action. Each widget is
 * made lazily by its own getter, which creates and configures it on the first call and returns the
 * same instance afterwards. initialize, run by each constructor, asks for the tabbed pane, and
 * that one call cascades through the panel, button, scroll pane and text area getters to build the
 * whole tree. Button listeners call readStatus, readConf, readDGFE or printDGFE, which write their
 * results into the matching text areas.
 */
package com.dalnoren.gui;

import com.dalnoren.utils.ArmConfig;

import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jpos.FiscalPrinter;
import jpos.FiscalPrinterConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.config.JposEntryRegistry;
import jpos.loader.JposServiceLoader;

public class FPManager extends JFrame {

	/**
	 * Every widget field starts null and is filled only by its getter, so other code should reach
	 * widgets through the getters rather than the fields.
	 */
	private JButton jButton	= null;
	private JButton jButton1	= null;
	private JButton jButton2	= null;
	private JButton jButton3	= null;
	private JLabel jLabel	= null;
	private JPanel jPanel	= null;
	private JPanel jPanel1	= null;
	private JPanel jPanel2	= null;
	private JPanel jPanel3	= null;
	private JTabbedPane jTabbedPane	= null;
	private JTextArea jTextArea	= null;
	private JTextArea jTextArea1	= null;
	private JTextArea jTextArea2	= null;
	private JTextField jTextField	= null;
	private JScrollPane jScrollPane	= null;
	private JScrollPane jScrollPane1	= null;
	private JScrollPane jScrollPane2	= null;

	/**
	 * This is the default constructor
	 */
	public FPManager() {
		super();
		// Calling initialize last means the full component tree exists as soon as any constructor
		// returns.
		initialize();
	}

	public FPManager(GraphicsConfiguration gc) {
		super(gc);
		initialize();
	}

	public FPManager(String title) {
		super(title);
		initialize();
	}

	public FPManager(String title, GraphicsConfiguration gc) {
		super(title, gc);
		initialize();
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		// The null check makes repeated calls, such as the one in getJPanel, return the one
		// configured button and register its listener only once.
		if (jButton == null) {
			jButton = new JButton();
			jButton.setHorizontalAlignment(SwingConstants.CENTER);
			jButton.setHorizontalTextPosition(SwingConstants.LEADING);
			jButton.setText("Leggi stato");
			jButton.setBorder(BorderFactory.createBevelBorder(0));
			// The listener runs on the Swing event thread and fills the status area from the live
			// device.
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					readStatus();
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jButton1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton1() {
		if (jButton1 == null) {
			jButton1 = new JButton();
			jButton1.setHorizontalAlignment(SwingConstants.CENTER);
			jButton1.setHorizontalTextPosition(SwingConstants.LEADING);
			jButton1.setText("Leggi impostazioni");
			jButton1.setBorder(BorderFactory.createBevelBorder(0));
			// Fills the configuration area in column 0 of the Info tab from the JavaPOS registry,
			// without opening the device.
			jButton1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					readConf();
				}
			});
		}
		return jButton1;
	}

	/**
	 * This method initializes jButton2	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton2() {
		if (jButton2 == null) {
			jButton2 = new JButton();
			jButton2.setText("Leggi giornale");
			jButton2.setBorder(BorderFactory.createBevelBorder(0));
			// Triggers readDGFE, which writes into the shared journal area of the DGFE tab.
			jButton2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					readDGFE();
				}
			});
		}
		return jButton2;
	}

	/**
	 * This method initializes jButton3	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton3() {
		if (jButton3 == null) {
			jButton3 = new JButton();
			jButton3.setText("Stampa giornale");
			jButton3.setBorder(BorderFactory.createBevelBorder(0));
			// Triggers printDGFE, which replaces whatever readDGFE left in the same journal area.
			jButton3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					printDGFE();
				}
			});
		}
		return jButton3;
	}

	/**
	 * This method initializes jLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setText("Data");
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// Row 0 holds the two buttons and row 1 the two scroll panes; column 0 is the
			// configuration side and column 1 the status side.
			GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints41 = new GridBagConstraints();
			// weightx 1.0 here against 0.0 for the configuration pane gives all extra width to the
			// status pane, while weighty 1.0 on both lets row 1 take all extra height.
			consGridBagConstraints41.fill = GridBagConstraints.BOTH;
			consGridBagConstraints41.weighty = 1.0;
			consGridBagConstraints41.weightx = 1.0;
			consGridBagConstraints41.gridy = 1;
			consGridBagConstraints41.gridx = 1;
			consGridBagConstraints11.fill = GridBagConstraints.BOTH;
			consGridBagConstraints11.weighty = 1.0;
			consGridBagConstraints11.weightx = 0.0;
			consGridBagConstraints11.gridy = 1;
			consGridBagConstraints11.gridx = 0;
			consGridBagConstraints1.insets = new Insets(13, 75, 11, 110);
			consGridBagConstraints1.ipady = 6;
			consGridBagConstraints1.ipadx = 30;
			consGridBagConstraints1.gridy = 0;
			consGridBagConstraints1.gridx = 1;
			consGridBagConstraints2.insets = new Insets(12, 52, 12, 70);
			consGridBagConstraints2.ipady = 6;
			consGridBagConstraints2.ipadx = 47;
			consGridBagConstraints2.gridy = 0;
			consGridBagConstraints2.gridx = 0;
			// The opposite anchors keep the read-settings button in the top-left corner and the
			// read-status button in the top-right corner of their cells.
			consGridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
			consGridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
			consGridBagConstraints1.gridwidth = 1;
			consGridBagConstraints1.gridheight = 1;
			consGridBagConstraints41.insets = new Insets(0, 5, 1, 1);
			consGridBagConstraints2.gridheight = 1;
			consGridBagConstraints2.gridwidth = 1;
			consGridBagConstraints11.gridwidth = 1;
			consGridBagConstraints11.insets = new Insets(0, 1, 1, 5);
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getJButton(), consGridBagConstraints1);
			jPanel.add(getJButton1(), consGridBagConstraints2);
			jPanel.add(getJScrollPane(), consGridBagConstraints11);
			jPanel.add(getJScrollPane1(), consGridBagConstraints41);
			jPanel.setName("Info");
		}
		return jPanel;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			// Row 0 lays out the date label, date field and two journal buttons in columns 0 to 3;
			// row 1 is the journal scroll pane spanning all four columns.
			GridBagConstraints consGridBagConstraints7 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints6 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints8 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints10 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints12 = new GridBagConstraints();
			// gridwidth 4 with fill BOTH and weighty 1.0 makes the journal area take all the width
			// and the remaining height under the top row.
			consGridBagConstraints12.fill = GridBagConstraints.BOTH;
			consGridBagConstraints12.weighty = 1.0;
			consGridBagConstraints12.weightx = 3.0;
			consGridBagConstraints12.gridy = 1;
			consGridBagConstraints12.gridx = 0;
			consGridBagConstraints12.ipady = 3;
			consGridBagConstraints12.gridwidth = 4;
			consGridBagConstraints12.insets = new Insets(1, 1, 1, 1);
			consGridBagConstraints8.insets = new Insets(10, 0, 7, 42);
			consGridBagConstraints8.ipady = 6;
			consGridBagConstraints8.ipadx = 19;
			// Among the top-row cells only the date field has nonzero weightx and horizontal fill,
			// so it alone widens when the window grows.
			consGridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints8.weightx = 1.0;
			consGridBagConstraints8.gridy = 0;
			consGridBagConstraints8.gridx = 1;
			consGridBagConstraints7.insets = new Insets(10, 10, 7, 0);
			consGridBagConstraints7.ipady = 10;
			consGridBagConstraints7.ipadx = 59;
			consGridBagConstraints7.gridy = 0;
			consGridBagConstraints7.gridx = 0;
			consGridBagConstraints6.insets = new Insets(10, 43, 7, 7);
			consGridBagConstraints6.ipady = 6;
			consGridBagConstraints6.ipadx = 45;
			consGridBagConstraints6.gridy = 0;
			consGridBagConstraints6.gridx = 2;
			consGridBagConstraints10.insets = new Insets(10, 8, 7, 22);
			consGridBagConstraints10.ipady = 6;
			consGridBagConstraints10.ipadx = 33;
			consGridBagConstraints10.gridy = 0;
			consGridBagConstraints10.gridx = 3;
			jPanel1.setLayout(new GridBagLayout());
			jPanel1.add(getJButton2(), consGridBagConstraints6);
			jPanel1.add(getJLabel(), consGridBagConstraints7);
			jPanel1.add(getJTextField(), consGridBagConstraints8);
			jPanel1.add(getJScrollPane2(), consGridBagConstraints12);
			jPanel1.add(getJButton3(), consGridBagConstraints10);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jPanel2	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			// Left with JPanel's default layout and no children, so the IVA tab shows an empty
			// panel.
			jPanel2 = new JPanel();
		}
		return jPanel2;
	}

	/**
	 * This method initializes jPanel3	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			// With a null layout, any component added here needs explicit bounds to be visible.
			jPanel3.setLayout(null);
		}
		return jPanel3;
	}

	/**
	 * This method initializes jTabbedPane	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			// Tab order is Info, DGFE, IVA, Reparti; each getter builds its panel on this first
			// call.
			jTabbedPane.addTab("Info", null, getJPanel(), null);
			jTabbedPane.addTab("DGFE", null, getJPanel1(), null);
			jTabbedPane.addTab("IVA", null, getJPanel2(), null);
			jTabbedPane.addTab("Reparti", null, getJPanel3(), null);
			jTabbedPane.setTabPlacement(JTabbedPane.TOP);
			jTabbedPane.setAutoscrolls(false);
			jTabbedPane.setDoubleBuffered(true);
		}
		return jTabbedPane;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setEditable(false);
			jTextArea.setName("confText");
			jTextArea.setTabSize(4);
		}
		return jTextArea;
	}

	/**
	 * This method initializes jTextArea1	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea1() {
		if (jTextArea1 == null) {
			jTextArea1 = new JTextArea();
			jTextArea1.setEditable(false);
			jTextArea1.setName("statustext");
			jTextArea1.setTabSize(4);
		}
		return jTextArea1;
	}

	/**
	 * This method initializes jTextArea2	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea2() {
		if (jTextArea2 == null) {
			jTextArea2 = new JTextArea();
			jTextArea2.setEditable(false);
			jTextArea2.setBorder(BorderFactory.createBevelBorder(0));
		}
		return jTextArea2;
	}

	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			// Initial text in day/month/year form.
			jTextField.setText("01/01/2006");
		}
		return jTextField;
	}

	/**
	 * This method initializes the frame
	 */
	private void initialize() {
		// Setting the tabbed pane as content pane triggers the lazy construction of every widget;
		// EXIT_ON_CLOSE ends the JVM when this window is closed.
		this.setContentPane(getJTabbedPane());
		this.setSize(575, 312);
		this.setTitle("Gestione FP");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	/**
	 * print DGFE.
	 *
	 */
	protected void printDGFE() {
		// setText replaces the journal area contents instead of appending to them.
		this.getJTextArea2().setText("print DGFE");
	}

	/**
	 * read configuration.
	 *
	 */
	protected void readConf() {
		String fpName=null;
		String textRow=null;
		Enumeration entries=null;
		
	    // The logical name is looked up again on each call, so a change to the global value takes
	    // effect on the next click.
	    fpName = ArmConfig.getGlobalValue("JPOSFISCAL_LOGICALNAME");

	    // setText clears the previous listing before the header is written, so repeated clicks do
	    // not pile up output.
	    this.getJTextArea().setText("Configurazione:\n");
	    
	    JposEntryRegistry mRegistry=JposServiceLoader.getManager().getEntryRegistry();
	    // When the registry has no entry for the name, the loop below is skipped and only the
	    // header line remains.
	    JposEntry fp = mRegistry.getJposEntry(fpName);
	    String currName;
	    
	    if (fp != null) {
	        textRow="Logical name: "+fp.getLogicalName();
	        this.getJTextArea().append(textRow+"\n");
	        
	        Enumeration props=fp.getPropertyNames();
	        // One line per property, in the form name (fully qualified type) = value, in the order
	        // the entry's enumeration yields them.
	        while(props.hasMoreElements()){
	        	currName=(String)props.nextElement();
	        	textRow=currName;
	        	Class currType=fp.getPropertyType(currName);
	        	textRow+=" ("+currType.getName()+")";
	        	Object currValue=fp.getPropertyValue(currName);
	        	textRow+=" = "+currValue.toString();
	        	this.getJTextArea().append(textRow+"\n");
	        }
	    }		
	}
	
	/**
	 * read DGFE.
	 *
	 */
	protected void readDGFE() {
		// The journal area receives this fixed text; the device is then opened and closed under
		// the configured name, and a JposException's text goes only into the local textRow.
		this.getJTextArea2().setText("Read DGFE");
		
		String fpName=null;
		String textRow=null;
		
		fpName = ArmConfig.getGlobalValue("JPOSFISCAL_LOGICALNAME");		
		FiscalPrinter fp=new FiscalPrinter();
		try {
			fp.open(fpName);
			
			fp.close();
		} catch (JposException e) {
			textRow=e.toString();
		}
		
		
	
	}
	
	protected void readStatus() {
		String fpName=null;
		String textRow=null;
		
		FiscalPrinter jposFP=null;
		
		Enumeration entries=null;
		
		// setText resets the status area so each click shows a fresh report.
		this.getJTextArea1().setText("Status\n");
		
		fpName = ArmConfig.getGlobalValue("JPOSFISCAL_LOGICALNAME");
		jposFP=new FiscalPrinter();
		try {
			jposFP.open(fpName);
			// The device is enabled right after open and disabled just before close, bracketing
			// the three reads below.
			jposFP.setDeviceEnabled(true);
			// la data e' in formato ddMMyyyyHHmm
			try{
				// JavaPOS returns string results through an out parameter, so a one-element array
				// is passed and the printer fills element 0.
				String[] data={""};
				jposFP.getDate(data);

				SimpleDateFormat inpDate=new SimpleDateFormat("ddMMyyyyHHmm");
				// textRow takes the raw value before parsing so the ParseException branch can show
				// exactly what the printer returned.
				textRow=data[0];
				// The pattern expects 12 digits: 2 for the day, 2 for the month, 4 for the year, 2
				// for the hour and 2 for the minute; the result is reformatted with slashes, a
				// space and a colon.
				Date oggi=inpDate.parse(data[0]);
				String StringOggi=new SimpleDateFormat("dd/MM/yyyy HH:mm").format(oggi);
				textRow="Data del registratore fiscale: "+StringOggi;
			}catch(ParseException pex){
				textRow="Lettura data FP non corretta: letto="+textRow;
			}catch(JposException jpex){
				textRow="Lettura data FP fallita";
			}
			// Each read has its own try, so a failed date read still lets the two receipt counters
			// be queried and reported.
			getJTextArea1().append(textRow+"\n");
			
			// numero scontrino fiscale
			try{
				int[] optArgs=new int[1];
				String[] data={""};
				// FPTR_GD_FISCAL_REC asks for the fiscal receipt number; optArgs is the required
				// int out parameter and is not read afterwards.
				jposFP.getData(FiscalPrinterConst.FPTR_GD_FISCAL_REC,optArgs,data);
				textRow=data[0];
				textRow="Numero scontrino fiscale: "+textRow;
			}catch(JposException e){
				textRow="Lettura numero fiscale FP fallita";
			}
			getJTextArea1().append(textRow+"\n");
			
			// numero scontrino NON fiscale
			try{
				int[] optArgs=new int[1];
				String[] data={""};
				// Same call as above but with FPTR_GD_NONFISCAL_REC, which returns the non-fiscal
				// receipt number instead.
				jposFP.getData(FiscalPrinterConst.FPTR_GD_NONFISCAL_REC,optArgs,data);
				textRow=data[0];
				textRow="Numero scontrino NON fiscale: "+textRow;
			}catch(JposException e){
				textRow="Lettura numero non fiscale FP fallita";
			}
			getJTextArea1().append(textRow+"\n");

			jposFP.setDeviceEnabled(false);
			jposFP.close();
			
		} catch (JposException e) {
			// A failure in open, enable, disable or close lands here; its text is appended without
			// a trailing newline.
			textRow=e.toString();
			getJTextArea1().append(textRow);		
			try {
				// close is still tried so a device left open is released; a second failure here is
				// ignored.
				jposFP.close();
			} catch (JposException ce) {
				// not opened or already closed
			}
		}
		
		
	
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			// Wraps the configuration area so long property listings can scroll.
			jScrollPane.setViewportView(getJTextArea());
			jScrollPane.setViewportBorder(BorderFactory.createBevelBorder(0));
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jScrollPane1	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane1() {
		if (jScrollPane1 == null) {
			jScrollPane1 = new JScrollPane();
			// Wraps the status area written by readStatus.
			jScrollPane1.setViewportView(getJTextArea1());
			jScrollPane1.setViewportBorder(BorderFactory.createBevelBorder(0));
		}
		return jScrollPane1;
	}

	/**
	 * This method initializes jScrollPane2	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane2() {
		if (jScrollPane2 == null) {
			jScrollPane2 = new JScrollPane();
			// Wraps the journal area shared by readDGFE and printDGFE.
			jScrollPane2.setViewportView(getJTextArea2());
			jScrollPane2.setViewportBorder(BorderFactory.createBevelBorder(0));
		}
		return jScrollPane2;
	}


}
