// Stand-in for javax.comm (Java Communications API), which no repository serves: see CommPortIdentifier.
// The stand-in port table has serial ports only, so no parallel port is ever handed out.
package javax.comm;

public abstract class ParallelPort extends CommPort {
	public abstract void setMode(int mode) throws UnsupportedCommOperationException;
}
