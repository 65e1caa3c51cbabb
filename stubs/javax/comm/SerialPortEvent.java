// Stand-in for javax.comm (Java Communications API), which no repository serves: see CommPortIdentifier.
package javax.comm;

import java.util.EventObject;

public class SerialPortEvent extends EventObject {
	public static final int DATA_AVAILABLE = 1;

	private final int eventType;

	public SerialPortEvent(SerialPort srcport, int eventType, boolean oldvalue, boolean newvalue) {
		super(srcport);
		this.eventType = eventType;
	}

	public int getEventType() {
		return eventType;
	}
}
