// Stand-in for javax.comm (Java Communications API), which no repository serves: see CommPortIdentifier.
package javax.comm;

/** A platform driver; the stand-in needs none, its ports come from the stand-in port table. */
public interface CommDriver {
	void initialize();
}
