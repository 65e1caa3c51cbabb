// Stand-in for javax.comm (Java Communications API), which no repository serves: see CommPortIdentifier.
package javax.comm;

public class NoSuchPortException extends Exception {
	public NoSuchPortException() {
		super();
	}

	public NoSuchPortException(String s) {
		super(s);
	}
}
