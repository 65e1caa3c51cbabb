/*
 * Builds a Swing window for driving the shared LineDisplay by hand. Each text field and its
 * matching button send text to the device, either as typed or after parsing it as a number and
 * formatting it as euro, pound or yen currency. The constructor first reads the display name and
 * the supported character-set list from the device, then builds the window, so the character-set
 * panel can turn that list into one button per entry. Fields and buttons are created lazily and
 * cached, so the layout and the handlers share one instance of each. Results and device errors are
 * appended to a shared status text area.
 */
package com.zentelio.cr.peripherals;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jpos.JposException;

/**
 * <p>Title: TestLineDisplay</p>
 * <p>Description: A manual test of the line display</p>
 */
public class TestLineDisplay extends JFrame
{

  /**
   * Both are set by open() and later read by createGUI() and getCSPanel(). They stay null if
   * querying the device throws.
   */
  private static String logicalName;
  private static String characterSetList;
  private JTextArea status;
  private JTextField line1;
  private JTextField line2;
  private JTextField euro;
  private JTextField yen;
  private JTextField pound;
  private JButton line1Button , line2Button;
  private JButton euroButton;
  private JButton yenButton;
  private JButton poundButton;
  private JPanel statusPanel;

  /**
   * Handlers fetch the display through this call each time they fire instead of keeping their own
   * reference.
   */
  private LineDisplay getLineDisplay()
   {
     return LineDisplay.getLineDisplay();
   }

  private class Line1EventHandler implements ActionListener
  {

   /**
    * The field and the Text 1 button each get their own instance, so Enter in the field and a
    * button click run the same logic.
    */
   Line1EventHandler() { }

    public void actionPerformed(ActionEvent e)
    {
      String s =  getText1Field().getText();
      try
      {
        getLineDisplay().displayText(s);
        // The field is cleared only after the device accepts the text, so after a JposException
        // the entry stays in the field for another try.
        getText1Field().setText("");
        printStatus(s);
      }
      catch(JposException e1)
      {
        getStatus().append("JposException: "+e1.getMessage());
      }
    }

  }
  private class Line2EventHandler implements ActionListener
  {
     Line2EventHandler() { }

      public void actionPerformed(ActionEvent e)
      {
        String s =  getText2Field().getText();
        try
        {
          // Same flow as Line1EventHandler, but the text is sent to the display's second row and
          // the stack trace is also printed.
          getLineDisplay().displayTextSecondRow(s);
          getText2Field().setText("");
          printStatus(s);
        }
        catch(JposException e1)
        {
          e1.printStackTrace();
          getStatus().append("JposException: "+e1.getMessage());
        }
      }
  }

  private class EuroEventHandler implements ActionListener
  {
    /**
     * The formatter is built once per handler instance and reused on every event that instance
     * handles.
     */
    private Locale locale =new Locale("en", "IE", "EURO");
    private NumberFormat nf = NumberFormat.getCurrencyInstance(locale);

    EuroEventHandler() { }

    public void actionPerformed(ActionEvent evt)
    {
        String s = getEuro().getText();
          try
          {
            // Text that is not a valid double, including an empty field, throws
            // NumberFormatException. That handler reports the text and clears the field, so
            // entering "abc" logs "abc must be a currency...".
            Double num = new Double(s);
            // Only the formatted currency string is sent to the display and logged, not the raw
            // input.
            String s2 = nf.format(num);
            getLineDisplay().displayText(s2);
            getEuro().setText("");
            printStatus(s2);
           }
           catch(NumberFormatException e)
           {
             printStatus(s + " must be a currency...");
             getEuro().setText("");
           }
          catch(JposException e1)
          {
            getStatus().append("JposException: "+e1.getMessage());
          }
    }
  }

  private class YenEventHandler implements ActionListener
  {
    /**
     * Uses the Japan locale, so the currency text and its number of decimals come from that
     * locale's currency formatter.
     */
    private Locale locale = new Locale("ja", "JP");
    private NumberFormat nf = NumberFormat.getCurrencyInstance(locale);

    YenEventHandler() { }

    public void actionPerformed(ActionEvent evt)
    {
        String s = getYen().getText();
          try
          {
            Double num = new Double(s);
            String s2 = nf.format(num);
            getLineDisplay().displayText(s2);
            getYen().setText("");
            printStatus(s2);
           }
          catch(NumberFormatException e)
          {
            printStatus(s + " must be a currency...");
            getYen().setText("");
          }
          catch(JposException e1)
          {
            getStatus().append("JposException: "+e1.getMessage());
          }
    }
  }

  private class PoundEventHandler implements ActionListener
  {
    /**
     * Uses the United Kingdom locale, so amounts are formatted as pounds.
     */
    private Locale locale = new Locale("en", "GB");
    private NumberFormat nf = NumberFormat.getCurrencyInstance(locale);

    PoundEventHandler() { }

    public void actionPerformed(ActionEvent evt)
    {
      String s = getPound().getText();
      try
      {
        Double num = new Double(s);
        String s2 = nf.format(num);
        getLineDisplay().displayText(s2);
        getPound().setText("");
        printStatus(s2);
      }
      catch(NumberFormatException e)
      {
        printStatus(s + " must be a currency...");
        getPound().setText("");
      }
      catch(JposException e1)
      {
        getStatus().append("JposException: "+e1.getMessage());
      }
    }

  }

  private class CharacterSetHandler implements ActionListener
  {
    CharacterSetHandler() {}
    public void actionPerformed(ActionEvent evt)
    {
      JButton but = (JButton) evt.getSource();
      // Each button's label is a token from the comma-separated list built in getCSPanel, and this
      // code requires that token to parse as a decimal int.
      int characterSet = Integer.parseInt(but.getText());
      try
      {
        // On success the chosen set stays active for later displayText calls, including the symbol
        // buttons.
        getLineDisplay().setCharacterSet(characterSet);
        printStatus("Character set: "+characterSet);
      }
      catch(JposException e)
      {
        printStatus("Error setting character set: "+e.getMessage());
      }
    }
  }

  private JTextField textFieldFactory()
  {
    // The 40 is a column count that sets the field's preferred width, not a character limit.
    JTextField tf = new JTextField(40);
    return tf;
  }

  private JTextField getEuro()
  {
    // Creating the field and its listener only once keeps one listener on it however often the
    // getter is called.
    if(euro == null)
    {
      euro = textFieldFactory();
      euro.addActionListener(new EuroEventHandler());
    }
    return euro;
  }
  private JTextField getYen()
  {
    if(yen == null)
    {
      yen = textFieldFactory();
      yen.addActionListener(new YenEventHandler());
    }
    return yen;
  }

  private JTextField getPound()
  {
    if(pound == null)
    {
      pound = textFieldFactory();
      pound.addActionListener(new PoundEventHandler());
    }
    return pound;
  }
 
  private JButton buttonFactory(String label)
  {
    JButton but = new JButton();
    // The fixed preferred size keeps buttons the same width, including the grid of character-set
    // buttons.
    but.setPreferredSize(new Dimension(100,25));
    but.setText(label);
    return but;
  }

  private JButton getEuroButton()
  {
    if(euroButton == null)
    {
        euroButton = buttonFactory("Euro");
        euroButton.addActionListener(new EuroEventHandler());
    }
    return euroButton;
  }

  private JButton getYenButton()
  {
    if(yenButton == null)
    {
      yenButton = buttonFactory("Yen");
      yenButton.addActionListener(new YenEventHandler());
    }
    return yenButton;
  }

  private JButton getPoundButton()
  {
    if(poundButton == null)
    {
        poundButton = buttonFactory("Pound");
        poundButton.addActionListener(new PoundEventHandler());
    }
    return poundButton;
  }

  public TestLineDisplay()
  {
    super("Test Line Display");
    // open() must run before createGUI() because getCSPanel() builds its buttons from
    // characterSetList.
    run();
    createGUI();
  }

  private void run()
  {
    // A failure is only printed to the console, so the window still opens with null name and list
    // values.
    try
    {
      open();
    }
    catch(JposException e)
    {
      e.printStackTrace();
      System.out.println("JposException occurred: "+e.getErrorCode());
    }
    catch(Exception e)
    {
      e.printStackTrace();
      System.out.println("Exception exception occurred: "+e.getMessage());
    }
  }
  private void printStatus(String s)
  {
    // Adds a newline so each message sits on its own line in the status area.
    getStatus().append(s+'\n');
  }

  private void open() throws JposException
  {
      logicalName = getLineDisplay().getDisplayName();
      characterSetList = getLineDisplay().getCharacterSetList();
  }

  private void createGUI()
  {
   createFrame();
   getContentPane().setLayout(new BorderLayout());
   getContentPane().add(getLinePanel(), BorderLayout.NORTH);
   getContentPane().add(getStatusPanel(), BorderLayout.SOUTH);
   setEnabled(true);
   // pack() resizes the frame to its preferred size, so the size set in createFrame() does not
   // decide the final bounds.
   pack();
   Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
   // Centers the frame on the screen. For example, a 1920-pixel-wide screen and an 800-pixel-wide
   // frame give x = (1920 - 800) / 2 = 560.
   setLocation((d.width - getSize().width) / 2, (d.height - getSize().height) / 2);
   setVisible(true);
   // Printed after the window appears so the values read in open() show in the status area.
   printStatus("Logical Name: "+logicalName);
   printStatus("Character Set List: "+characterSetList);
  }

  private JPanel getLinePanel()
  {
    // The true argument asks Swing for a double-buffered panel.
    JPanel panel = new JPanel(true);
    // Rows stack vertically in the order added: two text lines, euro, pound, yen, character sets,
    // then symbols.
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.add(panelFactory(getText1Field(), getLine1Button()));
    panel.add(panelFactory(getText2Field(), getLine2Button()));
    panel.add(panelFactory(getEuro(), getEuroButton()));
    panel.add(panelFactory(getPound(), getPoundButton()));
    panel.add(panelFactory(getYen(), getYenButton()));
    panel.add(getCSPanel());
    panel.add(getSymbolPanel());
    
    panel.setBorder(BorderFactory.createLoweredBevelBorder());

    return panel;

  }

  private JPanel getSymbolPanel() 
  
  {
    JPanel pan = new JPanel(true);
    pan.setLayout(new FlowLayout());
    
    // The label shows the hex text and the character itself. The action sends that single
    // character followed by a fixed amount, so you can see how the device renders it under the
    // current character set.
    JButton but = buttonFactory("D5 "+(char)213);
    but.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) 
      {
        try
        {
          // Nothing is logged on success; only a JposException reaches the status area.
          getLineDisplay().displayText((char)213+"8907.33");
        }
        catch(JposException e1)
        {
          printStatus("Error with D5"+e1.getMessage());
        }
      }
    });
    pan.add(but);
 
    but = buttonFactory("9C "+(char)156);
    but.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) 
      {
        try
        {
          getLineDisplay().displayText((char)156+"8907.33");
        }
        catch(JposException e1)
        {
          printStatus("Error with 9C"+e1.getMessage());
        }
      }
    });
     pan.add(but);
    
    but = buttonFactory("A3 "+(char)163);
    but.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) 
      {
        try
        {
          getLineDisplay().displayText((char)163+"8907.33");
        }
        catch(JposException e1)
        {
          printStatus("Error with A3"+e1.getMessage());
        }
      }
    });
     pan.add(but);

     pan.setBorder(BorderFactory.createLoweredBevelBorder());


    return pan;
  }

  private JPanel getCSPanel() 
  {
    JPanel pan = new JPanel(true);
    // Zero rows with five columns lets the grid add rows as needed, so seven character sets fill
    // two rows of five and two.
    pan.setLayout(new GridLayout(0,5));
    // The null check covers a failed open(), which leaves an empty panel with no buttons.
    StringTokenizer tokens = new StringTokenizer(characterSetList == null ? "" : characterSetList, ",");
    JButton but = null;
    while(tokens.hasMoreTokens())
    {
      String s = tokens.nextToken();
      but = buttonFactory(s);
      // Each button gets its own handler instance, and the handler reads the character-set number
      // from whichever button fired.
      but.addActionListener(new CharacterSetHandler());
      pan.add(but);
    }
    
   pan.setBorder(BorderFactory.createLoweredBevelBorder());

   return pan;
  }

  private JPanel panelFactory(JTextField tf, JButton button)
  {
    JPanel panel = new JPanel(true);
    panel.add(tf);
    panel.add(button);
    return panel;
  }

  private JTextField getText2Field()
  {
    if(line2 == null)
    {
      line2 = new JTextField(40);
     line2.addActionListener(new Line2EventHandler());
    }
    return line2;
  }

  private JTextField getText1Field()
   {
     if(line1 == null)
     {
       line1 = new JTextField(40);
       line1.addActionListener(new Line1EventHandler());
     }
     return line1;
   }
  private JButton getLine2Button()
  {
    if(line2Button == null )
    {
      line2Button = buttonFactory("Text 2");
      line2Button.addActionListener(new Line2EventHandler());
    }
    return line2Button;
  }

  private JButton getLine1Button()
  {
    if(line1Button == null)
    {
      line1Button = buttonFactory("Text 1");
      line1Button.addActionListener(new Line1EventHandler());
    }
    return line1Button;
  }

  

  private JPanel getStatusPanel()
  {
    // The panel is built only once, so the status area sits in a single scroll pane.
    if (statusPanel == null)
    {
      statusPanel = new JPanel(true);
      BorderLayout layout = new BorderLayout();
      statusPanel.setLayout(layout);
      JScrollPane scroll = new JScrollPane(getStatus());
      statusPanel.add(scroll, BorderLayout.CENTER);
      statusPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    }
    return statusPanel;
  }

  private JTextArea getStatus()
  {
    if(status == null)
    {
      // Five rows by forty columns set only the preferred size; the scroll pane handles longer
      // logs.
      status = new JTextArea(5,40);
    }
    return status;
  }


    private void createFrame()
    {
        setSize(600, 480);
        setResizable(false);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
              // System.exit ends the JVM after disposing, so no device close happens here.
              setEnabled(false);
              dispose();
              System.exit(0);
            }
        });
    }
 
    public static void main(String[] args)
    {
      // The constructor does all the work: it queries the device, then builds and shows the
      // window.
      new TestLineDisplay();
    }
}
