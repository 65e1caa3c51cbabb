/*
 * Runs one card payment through a JavaPOS CAT device, showing a small status window with a Cancel
 * button while a background thread drives the device. Calls go in order: createJposEntry loads the
 * device entry and the card-type table. createLink then either fails at once when the
 * CREDIT_AUTH_LINK setting is not "true", or opens the device, shows the window and starts run,
 * which repeats doPayment while tr holds. The outcome goes into statusReturn and into a
 * CMSCreditCard from createObjectResult. When run ends it passes this object to the listener,
 * which reads getSetefiResult and getSetefiresultObject and then calls release.
 */
package com.dalnoren;

import com.dalnoren.jpos.SetefiJposServiceInstanceFactory;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.Tracer;
import com.dalnoren.utils.Utilities;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.CreditCard;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;

import jpos.CAT;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;
import jpos.loader.JposServiceLoader;

public class SetefiManagement extends Utilities implements Runnable, ActionListener, FocusListener, Setefi {
   	
    private CAT catSetefi = null;
    private JPanel jPanel = null;
    private JLabel jLabel = null;
    private JLabel jLabel2 = null;
    private JTextField jTextField = null;
    private JButton jButton = null;
    private JWindow jWindow = null;
    /**
     * Shared by the payment thread and the Cancel handler: true keeps run looping; any failed or
     * cancelled step sets it false.
     */
    private boolean tr = true;
    /**
     * Amount object handed to the device by directIO in doPayment; POSSetefiTest passes a Double.
     */
    private Object transRetek;
    /**
     * Listener told when run ends; the one-argument constructor leaves it null, so
     * fireSetefiResult then has no listener to call.
     */
    Setefi setevent=null;
    /**
     * Card types from createJposEntry, keyed by Integer setefivalue; each value holds name,
     * typecode and Long identity_bin_min and identity_bin_max.
     */
    Hashtable CCtype=null;
    /**
     * Kept by createLink; release closes the device only when it is "true", so createLink must run
     * before release.
     */
    private String credit_auth=null;
    ManageXML xmlccType=null;
    // 0 = still running, 1 = payment completed, -1 = failed or cancelled
    private volatile int statusReturn;
    private Thread 	setefiThread;
    JposEntry	entry;

	public SetefiManagement(Object trans) {
	    this.transRetek=trans;
    }
	
	public SetefiManagement(Setefi t, Object trans) {
	    this.transRetek=trans;
	    setevent=t;
    }
    
    /**
     * Seconds, read from the entry's timeout property by getSetefiResult.
     */
    int timeout=0;
        
	public void actionPerformed(ActionEvent e) {
		// Cancel sends directIO code 2 to the device and clears tr, so run stops after the
		// doPayment in progress.
		if (e.getSource() == getJButton()) {
			try
			{
				catSetefi.directIO(2, null, null);
			}
			catch(JposException exp)
			{
				exp.printStackTrace();
				getTracer().error(exp.toString());
			}
			tr = false;
		}

	}

	
		public static long getDDMMYYHHMMSS(Date objDate){
		long ddmmyyhhmmss=0l;
		long DD=Utilities.getDD(objDate);
		long MM=Utilities.getMM(objDate);
		long YY=Utilities.getYY(objDate);
		long HHMMSS=Utilities.getHHMMSS(objDate);
		// Packs the date as decimal digit groups: DD=1, MM=2, YY=3, HHMMSS=45 give
		// ((100+2)*100+3)*1000000+45 = 10203000045.
		ddmmyyhhmmss=((DD*100+MM)*100+YY)*1000000+HHMMSS;
		return ddmmyyhhmmss;  
	}
	public void createLink(JposEntry entry, boolean open) {
	    ArmConfig config = new ArmConfig();
	    credit_auth=config.getGlobalValue("CREDIT_AUTH_LINK");
	    // A null setting makes compareTo throw, so the configuration must define CREDIT_AUTH_LINK.
	    // Any other value skips the device: status is -1 before the thread starts and the card
	    // gets response code 05, so run skips its loop and reports at once.
	    if (credit_auth.compareTo("true")!=0){
	        tr=false; 
	        setStatusReturn(-1);
	        createObjectResult();
	        setefiThread = new Thread(this);
			setefiThread.start();
	        Utilities.wait(2);
	        return;
        }else{
		try {
		    this.entry=entry;
			String logicalName = (String) entry.getPropertyValue("logicalName");
			setStatusReturn(0);
			tr = true;
			sr = null;
			if (catSetefi == null) {
				catSetefi = new CAT();
			}

			if (open) {
				try {
					// Only a RuntimeException is caught here; a JposException from open reaches
					// handleJposException below, which fails the payment.
					catSetefi.open(logicalName);
				} catch (RuntimeException e) {
					e.printStackTrace();
					getTracer().error(e.toString());
				}
			}
			jWindow = getJWindow();

			getJButton().addActionListener(this);

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dim = jWindow.getSize();
			jWindow.setLocation((screenSize.width - dim.width) / 2, (screenSize.height - dim.height) / 2);
			jWindow.setVisible(true);
			jWindow.setAlwaysOnTop(true);
			setefiThread = new Thread(this);
			setefiThread.start();
			Utilities.wait(2);
		} catch (JposException jposE) {
			handleJposException(jposE);
			getTracer().error(jposE.toString());
		}
        }

	}
	public void createObjectResult(){
	    char[] cu= new char[3];
		char[] am= new char[8];
		String name=null;
		Long min=null;
		Long max=null;
		Long ccvalue=null;
		String val =new String();
		int setefivalue=0;
		Hashtable t=null;
		
		try	{
		    // With tr already false no device property is read, the name stays empty and the card
		    // built below gets response code 05.
		    if (tr==false){
		        name="";
		    }else{
		    val=catSetefi.getCardCompanyID();
		    getTracer().info("getCardCompanyID()...."+val);
		    setefivalue=catSetefi.getPaymentMedia();
		    getTracer().info("getPaymentMedia(): "+setefivalue);
		    getTracer().info("Card Type Code: "+val+" Setefi value :"+setefivalue);
		    // An empty company ID or payment media -1 clears tr, so the payment fails.
		    if ((val.compareTo("")!=0)&&(setefivalue !=-1)){
		    setefivalue=catSetefi.getPaymentMedia();
		    getTracer().info("Card setefitype: "+setefivalue);
		    	try{
					// A media value with no entry in CCtype leaves t null, and t.toString then
					// throws into this handler, which clears tr.
					t=(Hashtable)CCtype.get(new Integer(setefivalue));
					getTracer().info("Valore Hashtable"+t.toString());
					System.out.println("Valore Hashtable"+t.toString());
				
				}catch(Exception e){
					e.printStackTrace();
					getTracer().error(e.toString());
					tr=false;
				}
			
			
		        // Media 1, 2 and 3 take their name from their own table entry; any other media is
		        // named by the card number's BIN range.
		        if ((setefivalue==1)||(setefivalue==2)||(setefivalue==3)){
		            name=(String)t.get("name");
		            getTracer().info("E' Bancomat o Moneta");
		        }else{
		         getTracer().info("E' una carta di credito");
		         // strip the leading zeros of the card number, then match its first six digits against the BIN ranges
		         byte [] credit=val.getBytes();
		         byte[] credit2=new byte[val.length()];
		         int k=0;
		         for (int x=0; x<credit2.length-1;x++){
		            if ((credit[x] != 48)||(k!=0)){
				         getTracer().info("valore k "+k+" --valore x "+x+"");
					         credit2[k]= credit[x];
				         k++;
			         }
		         }
		         
		         // Example: val "0045320112" is copied from index 2 on, so cardDigits starts
		         // "453201" and ccvalue is 453201.
		         String cardDigits=new String(credit2);
		         getTracer().info("Tipo agganciato "+cardDigits);
		         cardDigits=cardDigits.substring(0,6);
		         ccvalue= new Long(cardDigits);
		         // Entries 4 to 8 are tried in order; the first range holding ccvalue, bounds
		         // included, names the card, and with no match name stays null.
		         for (int i=4;i<9;i++){
				         t=(Hashtable)CCtype.get(new Integer(i));
				         min=(Long)t.get("identity_bin_min");
				         max=(Long)t.get("identity_bin_max");
					        	        if ((ccvalue>=min)&&(ccvalue<=max)){
							    name=(String)t.get("name");
							    getTracer().info("NEW_LOG :"+name);
							    break;
						        }
		         }
		        }
		    }else{
		        tr=false;
		    }
		    }
		    getTracer().info("NEW_LOG:Card Type: "+name);
		    sr= new CMSCreditCard("CREDIT_CARD");
		    if (tr){
		        getTracer().info("Prima del typecode..");
			    // t is the entry that gave the name; a card of no range is coded DCRD as it is named.
			    String cod= name!=null ? (String)t.get("typecode") : "DCRD";
			    getTracer().info("Dopo type code..: "+cod);
			    String payment=catSetefi.getPaymentDetail();
			    getTracer().info("Dopo getPaymentDetail() : "+payment);
			    // Characters 0-2 go to cu; characters 4-8 and 10-11 form the amount with a point
			    // between them, e.g. characters 4-11 "00123x45" give 123.45. The string needs at
			    // least 12 characters.
			    for (int i = 0; i < 3; i++) {
				    cu[i] = payment.charAt(i);
				    }
			    for (int i = 0; i < 8; i++) {
			        			        
			    	if (i==5)
			    		am[i]='.';
			    	else
			    		am[i] = payment.charAt(i+4);
				    }
			    
			    Double amount=new Double(new String(am));
			    
			    ArmCurrency currency=null;
			    currency = new ArmCurrency(amount);
			    if (name!=null)
			        sr.setGUIPaymentName(name); 
			    else
			        sr.setGUIPaymentName("DCRD");
			    sr.setAmount(currency);
			    sr.setAccountNumber(catSetefi.getCardCompanyID());
			    sr.setPaymentCode(cod);
			    sr.setRespStatusCode(catSetefi.getCenterResultCode());
		    }else{
		        sr.setRespStatusCode("05");
		        Utilities.wait(2);    
		    }
		}
		catch(JposException jpos)
		{
		    jpos.printStackTrace();
		    getTracer().error(jpos.toString());
			this.tr=false;
		}
	}
	private int doPayment() throws JposException {
		try {
		    getJTextField().setText("Device setting...");
			jWindow.repaint();
			jWindow.show();
			int catState=0;	
			String catError="";
			// Each device step runs only while tr holds, so the first failing step skips the rest,
			// yet createObjectResult and the return still run.
			if (tr){
			getTracer().info("Inizializzazione setDeviceEnabled ..");
			catSetefi.setDeviceEnabled(true);
			getTracer().info("setDeviceEnabled completato");
			catState = catSetefi.getState();
			// A non-zero CAT state after enabling fails the payment, and the centre result code is
			// shown as the error.
			if (catState != 0) {
			    catError = catSetefi.getCenterResultCode();
				getJTextField().setText("Error N:" + catError);
				tr=false;
				getTracer().info("CAT State: "+catState);
				getTracer().info("CAT Error: "+catError);
			}else{
				getJTextField().setText("Swipe the credit card or the debit card on the Setefi Device ...");
			}
			}
			if (tr){
			// Only the state read after getClaimed decides whether to go on; its return value is
			// not used.
			catSetefi.getClaimed();
			getTracer().info("Carta passata ..");
			catState = catSetefi.getState();
			
			if (catState != 0) {
				getJTextField().setText("Error N:" + catSetefi.getCenterResultCode());
				tr=false;
			}
			}
			if (tr){
			    // directIO code 1 hands transRetek, the amount, to the device.
			    catSetefi.directIO(1, null,transRetek);
			    getTracer().info("NEW_LOG:Importo passato... "+transRetek.toString());
			    getJTextField().setText("The authorization request is being checked out. Wait please... ");		
			}
			Utilities.wait(2);
			if (tr){
			    getTracer().info("NEW_LOG: Autorizzazione in corso..");
			    String app=catSetefi.getApprovalCode();
			    getTracer().info("NEW_LOG: Codice autorizzazione:"+app);
			    // An approval code of "0" clears tr, so the payment returns -1.
			    if (app.compareTo("0")==0){
			        tr=false;
			    }
			    getTracer().info("Fase completata..:" + catSetefi.getCenterResultCode());
			    catState = catSetefi.getState();
			    if (catState != 0) {
			        getJTextField().setText("Errore Num:" + catSetefi.getCenterResultCode());
			    }else
			        getJTextField().setText("Done !!");
			}
			    if (!tr){
				    getJTextField().setText("Operation cancelled...");
			    }
				getTracer().info("Prima del createObjectResult()..");
				createObjectResult();
				getTracer().info("Oggetto createObjectResult()creato..FINITO!!");
				Utilities.wait(2);
				if (tr==false){
				    return -1;
				}else{
				    // Clearing tr on success is what makes run leave its loop after one payment.
				    tr=false;
				    return 0;
				}
			} catch (JposException jposE) {
			    jposE.printStackTrace();
			    getTracer().error(jposE.toString());
			    tr=false;
			    // The result card is still built with tr false, so the listener finds response
			    // code 05.
			    createObjectResult();
				return -1;
			}
	}
	public void fireSetefiResult(Object resultData)
	{
		// Passes this object, not resultData, so the listener reads status and card from it.
		setevent.fireSetefiResult(this);
	}
	public void focusGained(FocusEvent e) {

	}

	public void focusLost(FocusEvent e) {
		

	}

	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(123, 134, 183, 35);
			jButton.setText("Cancel ");
		}
		return jButton;
	}

	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(68, 15, 292, 33);
			jLabel.setText("Northwind Fashion - Credit Card Authorization Driver");
			jLabel.setHorizontalAlignment(JLabel.CENTER);
			jLabel.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel;
	}

	private JLabel getJLabel2() {
		if (jLabel2 == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(12, 80, 121, 17);
			jLabel2.setText("Transaction status");
			jLabel2.setComponentOrientation(ComponentOrientation.UNKNOWN);
			jLabel2.setHorizontalAlignment(JLabel.CENTER);
			jLabel2.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel2;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.add(getJLabel(), null);
			jPanel.add(getJLabel2(), null);
			jPanel.add(getJTextField(), null);
			jPanel.add(getJButton(), null);
			jPanel.setBorder(BorderFactory.createLineBorder(Color.red, 3));
		}
		return jPanel;
	}

	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(10, 101, 401, 19);
			jTextField.setEnabled(true);
			jTextField.setEditable(false);
			jTextField.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextField;
	}

	public JWindow getJWindow() {
		if (jWindow == null) {
			jWindow = new JWindow();
			jWindow.setContentPane(getJPanel());
			jWindow.setSize(423, 190);
			jWindow.setVisible(false);
		}
		return jWindow;
	}

	/**
	 * Busy-waits for a non-zero status from the payment thread and returns -1 after timeout seconds.
	 */
	public int getSetefiResult(){
	    long timeNow=0;
	    long timeMax=0;
	    
	    // entry, set by createJposEntry or createLink, must hold an Integer timeout property; e.g.
	    // 30 gives a deadline 30000 ms after the call, after which -1 comes back whether or not
	    // run has finished.
	    timeout = ((Integer)entry.getPropertyValue("timeout")).intValue();
	    timeMax=System.currentTimeMillis()+timeout*1000L;
	    while (timeNow<timeMax){
	        timeNow=System.currentTimeMillis();
	        int i=getStatusReturn();
	        if (i!=0){
	            return i;
	        }
	    }
		return -1;
	}
	public CreditCard getSetefiresultObject(){
	    return sr;
	}
	
	public int getStatusReturn() {
		return statusReturn;
	}

    protected Tracer getTracer(){
		
		Tracer tracer = null;
		if (tracer == null)
			tracer = new AutoTracer(this);
		return tracer;
	}
	/**
	 * A device that fails to open fails the payment as an unused link does, and the listener is
	 * notified.
	 */
	private void handleJposException(JposException j) {
		tr = false;
		// tr is false, so the started thread skips doPayment and goes straight to the listener.
		setStatusReturn(-1);
		createObjectResult();
		setefiThread = new Thread(this);
		setefiThread.start();
	}


	public void release() {
	    try {
	        // Without the link no device or window was made, so only the thread reference and the
	        // service factory are reset.
	        if (this.credit_auth.compareTo("true")==0){
  	          catSetefi.close();
	          catSetefi=null;
	          jWindow.dispose();
	        }
 	        setefiThread=null;
 	        SetefiJposServiceInstanceFactory.resetDevice();
		    try
	        {
			   this.finalize();
	        }
	    	catch (Throwable t)
	    	{
			    t.printStackTrace();
			    getTracer().error(t.toString());
	    	}
		} catch (JposException jposE) {
		    jposE.printStackTrace();
		    getTracer().error(jposE.toString());
		}
	}

	public void release2() {
	    jWindow.hide();
		jWindow.repaint();
		jWindow.dispose();
		setefiThread=null;
	}

	public void run() {
		// Each pass sets status 1 or -1 from doPayment; doPayment clears tr on both its returns,
		// as Cancel also does, which ends the loop.
		while (tr) {
			try {
				try {
					if (doPayment() == -1) {
						setStatusReturn(-1);
					}else {
						setStatusReturn(1);
					}
				} catch (JposException jpe) {
				    jpe.printStackTrace();
				    getTracer().error(jpe.toString());
				}
				Thread.sleep(20);
			} catch (InterruptedException exp) {
			    getTracer().error(exp.toString());
			}
		}
		// Runs on the payment thread, so the listener's callback also runs there, not on the Swing
		// event thread.
		this.fireSetefiResult(this);
	}
	public void setStatusReturn(int i) {
		statusReturn=i;
	}
    public JposEntry createJposEntry() {
        // An empty SimpleEntry is returned as is when the file has no entry with the wanted
        // logical name.
        JposEntry FPEntry = new SimpleEntry();
	    SimpleXmlRegPopulator xmlFile = new SimpleXmlRegPopulator();
	    xmlFile.load("../files/prod/javapos/armani/armaniJPOS.xml");
        Enumeration entries = xmlFile.getEntries();
    

        while(entries.hasMoreElements())
        {
            SimpleEntry xmlEntry = (SimpleEntry)entries.nextElement();
            // The first match, compared ignoring case, is copied for the caller, and the original
            // is added to the service loader's entry registry.
            if(xmlEntry.getLogicalName().compareToIgnoreCase("ArmaniJPOSSetefi") == 0)
            {
                FPEntry = xmlEntry.copy();
                JposEntryRegistry registry = JposServiceLoader.getManager().getEntryRegistry();
                registry.addJposEntry(xmlEntry);
                break;
            }
       }
    
        SimpleEntry xmlEntry = null;
        xmlFile = null;
        
        this.entry = FPEntry;
        
        xmlccType=new ManageXML();
	    // The card-type table is loaded here, so createObjectResult needs createJposEntry to have
	    // run first.
	    CCtype=xmlccType.ReadFile("../files/prod/javapos/armani/SetefipayType.xml");
        return FPEntry;
    }
    /**
     * Payment result; null until createObjectResult runs, and createLink resets it on the device
     * path.
     */
    CreditCard sr=null;
}
