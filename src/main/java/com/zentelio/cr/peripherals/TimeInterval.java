package com.zentelio.cr.peripherals;

/**
 * Times an operation: the interval starts when the object is created, and stop() returns the
 * milliseconds elapsed since then.
 */
public class TimeInterval {
    private long start;

    public TimeInterval() {
        this.start = System.currentTimeMillis();
    }

    public long stop() {
        return System.currentTimeMillis() - this.start;
    }
}
