package com.dalnoren.reports.Jasper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * 
 * A Jasper report viewer that remembers whether its print button was pressed.
 *
 */
public class JasperViewer extends net.sf.jasperreports.view.JasperViewer {

    private static final long serialVersionUID = -5100430457590280168L;

    protected JRViewer viewer = null;
    
    protected JPanel armaniPnlMain = null;    
    
    protected boolean exitOnClose = true;
    
    protected boolean isPrintButtonPressed = false;
    
    /**
     * Creates a viewer for the given JasperReports document.
     * 
     * @param jasperPrint the JasperPrint document
     * @param isExitOnClose passed on to the parent viewer
     * @throws JRException
     */
    public JasperViewer(JasperPrint jasperPrint, boolean isExitOnClose) throws JRException {
    	super(jasperPrint, isExitOnClose);    	
        
        // Taken from isExitOnClose; setExitOnClose can change it later.
        this.exitOnClose = isExitOnClose;
        
        initComponents();
        this.viewer = new JRViewer(jasperPrint);
        // This subclass viewer is the one whose print-button state exitForm copies.
        armaniPnlMain.add(viewer, BorderLayout.CENTER);
    }

    public boolean isPrintButtonIsPressed() {
		return isPrintButtonPressed;
	}
       
  
    /**
     * Exits the VM or, if <code>exitOnClose</code> is false, hides and disposes
     * the viewer, keeping the print button state.
     * @param evt
     */
    final void exitForm(WindowEvent evt) {
        // With exitOnClose true, closing the window ends the whole VM.
        if (exitOnClose){
            System.exit(0);
        }else{
            setVisible(false);
            viewer.clear();            
            // Copied before the viewer reference is dropped. isPrintButtonIsPressed only reflects
            // the press after a close with exitOnClose false.
            this.isPrintButtonPressed = viewer.isPrintButtonIsPressed();
            viewer = null;
            this.getContentPane().removeAll();            
            dispose();
        }
    }
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
    	
    	armaniPnlMain = new JPanel();
    	
        setTitle("JasperViewer");
        setIconImage((new ImageIcon(getClass().getResource("/net/sf/jasperreports/view/images/jricon.GIF"))).getImage());
        // Window closing is routed to exitForm, which decides between exiting and disposing.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
        
    	armaniPnlMain.setLayout(new BorderLayout());        
        getContentPane().add(armaniPnlMain, BorderLayout.CENTER);

        pack();
        
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        // This fixed size replaces the size set by pack.
        setSize(new Dimension(750, 550));
        // Centers the window, e.g. on a 1920x1080 screen the top-left corner is (585, 265).
        setLocation((screenSize.width - 750) / 2, (screenSize.height - 550) / 2);
        
    }
    
    
    public boolean isExitOnClose(){
        return exitOnClose;
    }

    public void setExitOnClose(boolean exitOnClose){
        this.exitOnClose = exitOnClose;
    }
    
     
    
}
