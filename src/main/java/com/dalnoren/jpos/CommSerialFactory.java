package com.dalnoren.jpos;

public class CommSerialFactory {
	/** Creates a new instance of Serial Device Driver */
    public CommSerialDriver createSerialComm(String logicalName) {
        // The logical name goes to the constructor, whose body ignores it.
        return new CommSerialDriver(logicalName);
    }
}
