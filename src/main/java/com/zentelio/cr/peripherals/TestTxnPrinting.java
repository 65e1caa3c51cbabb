package com.zentelio.cr.peripherals;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import jpos.JposException;

/**
 * <p>Title: TestJPOS</p>
 * <p>Description: A class for testing a particular type
 * of jpos printer. Where transaction printing is used.
 * The printer is intialized and printed to a number of times.
 * The time to do transaction printing for each print job is timed
 * and the raw timings are then reported.</p>
 */
public class TestTxnPrinting
{
  private String s1 = "Hello Pat";
  private String s2 = "How's Raleigh";
  /**
   * Each array holds one timing per iteration and is sized from loops, so readProperties() must
   * run first.
   */
  private long[] claims;
  private long[] enables;
  private long[] beginT;
  private long[] endT;
  private long[] receipts;
  private int loops;
  /**
   * Index of the last iteration that got past beginTransactionPrint; dumpTimes() prints indexes 0
   * through this value.
   */
  private int completed;

  /**
   * Constructor to initialize everything
   */
  public TestTxnPrinting()
  {
    readProperties();
    claims = new long[loops];
    enables = new long[loops];
    beginT = new long[loops];
    endT = new long[loops];
    receipts = new long[loops];
    // If start() or dumpTimes() throws, the finally block dumps whatever timings were recorded.
    // stop() runs only after a full successful run.
    boolean printed = false;
    try
    {
      start();
      dumpTimes();
      printed = true;
      stop();
    }
    catch (JposException e)
    {
      e.printStackTrace();
      System.out.println(e.getErrorCode());
      System.out.println(e.getErrorCodeExtended());
      if (e.getOrigException() != null)
      {
        System.out.println(e.getOrigException().getMessage());
      }
      System.out.println(e.getMessage());
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
      System.out.println(e.getMessage());
    }
    finally
    {
      if (!printed)
      {
        dumpTimes();
      }
    }

  }

  /**
   * Read the repeat count from the testJPOS.properties file,
   * defaulting to 200
   */
  private void readProperties()
  {
    Properties props = new Properties();
    FileInputStream in = null;
    try
    {
      in = new FileInputStream("testJPOS.properties");
      props.load(in);
      in.close();
      loops = Integer.parseInt(props.getProperty("REPEAT_COUNT"));
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
      System.out.println("Property file not found");
      loops = 200;
    }
    catch (Exception e)
    {
      loops = 200;
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException ex)
        {
        }
      }
      System.out.println("Number of iteration set to: " + loops);
    }
  }

  /**
   * Dump the raw timing data
   */
  private void dumpTimes()
  {
    for (int i = 0; i <= completed && i < loops; i++)
    {
      System.out.print(i + " Claim: " + claims[i]);
      System.out.print(" Enable: " + enables[i]);
      System.out.print(" Begin Txn: " + beginT[i]);
      System.out.print(" End Txn: " + endT[i]);
      System.out.println(" Receipt: " + receipts[i]);
    }
  }

  /**
   * Starts the test. Which performs claim, deviceEnable, beginTransaction
   * print, prints the receipt, calls endTransactionPrint and saves
   * all the timing values. Everything occurs within a Time Interval
   * for this test.
   * @throws JposException    
   * @throws FileNotFoundException  
   */
  private void start() throws JposException, FileNotFoundException
  {
    System.out.println("TestTxnPrinting is starting...");
    long openTime = JPOSPrinter.getJPOSPrinter().open();
    System.out.println("Printer Open Time: " + openTime);
    TimeInterval ta = null;
    for (int i = 0; i < loops; i++)
    {
      // The iteration time in receipts[i] covers claim, enable, begin, the receipt and
      // endTransactionPrint.
      ta = new TimeInterval();
      claims[i] = JPOSPrinter.getJPOSPrinter().claim(3000);
      enables[i] = JPOSPrinter.getJPOSPrinter().setDeviceEnabled(true);
      beginT[i] = JPOSPrinter.getJPOSPrinter().beginTransactionPrint();
      // Set before printing, so a failure inside printReceipt() still has this iteration's claim,
      // enable and begin times dumped.
      completed = i;
      System.out.println("Claim time: " + claims[i]);
      System.out.println("Enable time: " + enables[i]);
      System.out.println("Enable Transaction Printing Time: " + beginT[i]);
      System.out.flush();
      printReceipt();
      System.out.println("Begin end transaction print...");
      System.out.flush();
      endT[i] = JPOSPrinter.getJPOSPrinter().endTransactionPrint();
      receipts[i] = ta.stop();
      System.out.println("Time to End transaction print : " + endT[i] + " milli-seconds");
      System.out.println(i + " iteration time: " + receipts[i] + "\n\n\n");
      System.out.flush();
    }
  }

  /**
   * Prints the logo, three lines of text and blank lines,
   * then performs a cut at the end.
   * @throws JposException 
   * @throws FileNotFoundException 
   */
  private void printReceipt() throws JposException, FileNotFoundException
  {
    // Blank lines feed paper past the text before the cut.
    JPOSPrinter.getJPOSPrinter().setBitMap2();
    long t = JPOSPrinter.getJPOSPrinter().printBitMap2();
    JPOSPrinter.getJPOSPrinter().println(s1);
    JPOSPrinter.getJPOSPrinter().println(s2);
    JPOSPrinter.getJPOSPrinter().println("Logo print: " + t);
    JPOSPrinter.getJPOSPrinter().println("");
    JPOSPrinter.getJPOSPrinter().println("");
    JPOSPrinter.getJPOSPrinter().println("");
    JPOSPrinter.getJPOSPrinter().println("");
    JPOSPrinter.getJPOSPrinter().println("");
    JPOSPrinter.getJPOSPrinter().println("");
    JPOSPrinter.getJPOSPrinter().cutPaper(90);
  }

  /**
   * Calls close on the device and reports its return time.
   */
  private void stop()
  {
    try
    {
      System.out.println("Close called...");
      System.out.flush();
      long time = JPOSPrinter.getJPOSPrinter().close();
      System.out.println("Close completed: " + time);
      System.out.flush();
    }
    catch (JposException e)
    {
      e.printStackTrace();
    }
  }

  public static void main(String[] args)
  {
    new TestTxnPrinting();
  }
}
