// Stand-in for javax.comm (Java Communications API), which no repository serves: see CommPortIdentifier.
package javax.comm;

public class UnsupportedCommOperationException extends Exception {
	public UnsupportedCommOperationException() {
		super();
	}

	public UnsupportedCommOperationException(String s) {
		super(s);
	}
}
