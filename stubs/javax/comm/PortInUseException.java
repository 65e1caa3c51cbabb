// Stand-in for javax.comm (Java Communications API), which no repository serves: see CommPortIdentifier.
package javax.comm;

public class PortInUseException extends Exception {
	public PortInUseException() {
		super();
	}

	public PortInUseException(String s) {
		super(s);
	}
}
