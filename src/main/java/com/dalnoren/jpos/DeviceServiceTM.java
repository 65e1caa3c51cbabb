package com.dalnoren.jpos;

import java.io.InputStream;
import java.io.OutputStream;

import javax.comm.NoSuchPortException;

import jpos.JposException;
import jpos.config.JposEntry;

/**
 * A base class for JavaPOS devices connected to a serial port (COM).
 * The connection to the port is opened when the device is enabled, and
 * closed when the device is disabled.
 *
 */
public abstract class DeviceServiceTM extends DeviceService
{
  // Streams used for serial connection
  protected OutputStream streamOut = null;
  protected InputStream streamIn = null;

  // The device attached to the port
  protected CommDevice device = null;

  /**
   * Opens the service and creates the device described by the entry.
   *
   * @param logicalName The logical name of the device.
   * @param jposEntry The configuration entry of the device.
   * @throws <code>JposException</code>
   *
   */
  public void open(
    String logicalName,
    JposEntry jposEntry) throws JposException
  {
    // The base open runs before the entry is stored and the device is built, so no device is
    // created if it throws.
    super.open(logicalName);
    this.jposEntry = jposEntry;
    device = new CommDeviceFactory().getCommDevice(jposEntry);
  }

  /**
   * Enables or disables the device. If the device is being enabled, the
   * port is opened and its streams are associated to the service. Else, the
   * connection is just shut down.
   *
   */
  public void setDeviceEnabled(boolean deviceEnabled) throws JposException
  {
    super.setDeviceEnabled(deviceEnabled);
    // Reads back the state the base class ended up with rather than trusting the argument.
    if (getDeviceEnabled())
    {
      try
      {
        device.open();
      }
      catch (NoSuchPortException ex)
      {
      	super.setDeviceEnabled(false);
      	throw new JposException(JPOS_E_FAILURE, "NoSuchPort");
      }
      // The streams are fetched again on every enable, so subclasses should read streamIn and
      // streamOut after enabling rather than keep them across a disable.
      setStreamIn(device.getInputStream());
      setStreamOut(device.getOutputStream());
    }
    else
    {
      // Only the device is closed; streamIn and streamOut keep their old references until the next
      // enable.
      device.close();
    }
  }

  /**
   * Sets the <code>streamIn</code> to which the service reads device
   * messages.
   *
   * @param stream The <code>InputStream</code> pointing to the device.
   *
   */
  protected void setStreamIn(InputStream stream)
  {
    streamIn = stream;
  }

  /**
   * Sets the <code>streamOut</code> on which the service sends command
   * messages to the device.
   *
   * @param stream The <code>OutputStream</code> pointing to the device.
   *
   */
  protected void setStreamOut(OutputStream stream)
  {
    streamOut = stream;
  }

  /**
   * Closes the service and releases the device.
   *
   */
  public void close() throws JposException
  {
    super.close();
    // The device is dropped here, so open must be called again before the service can be enabled,
    // since setDeviceEnabled uses it directly.
    device = null;
  }

  /**
   * Gets the InputStream associated to the device.
   *
   * @return The associated InputStream.
   *
   */
  public InputStream getStreamIn()
  {
    return streamIn;
  }

  /**
   * Gets the OutputStream associated to the device.
   *
   * @return The associated OutputStream.
   *
   */
  public OutputStream getStreamOut()
  {
    return streamOut;
  }
}
