// Stand-in for the devices behind the machine's serial ports: the javax.comm stand-in connects the
// class that the stand-in port table names to the port the host opens.
package standin;

public interface SerialDevice {
    /** The host opened the port; everything the device answers is written to toHost. */
    void open(String portName, java.io.OutputStream toHost) throws java.io.IOException;
    /** Bytes the host wrote to the port, passed on at each write (the host may not flush). */
    void write(byte[] b, int off, int len) throws java.io.IOException;
    /** The host closed the port. */
    void close();
}
