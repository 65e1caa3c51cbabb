/*
 * Wraps a Vector of payments, exposes it live through getRow, and delegates counting and iteration
 * to it.
 */
package com.dalnoren.reports.receipt.serialize;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class ReceiptPays {
    protected Vector row = null;

    public ReceiptPays() {
        row = new Vector();
    }

    /**
     * Reports allocated slots, not stored payments: a new Vector starts with 10 while size is 0.
     */
    public int capacity() {
        return row.capacity();
    }

    public Vector getRow() {
        return row;
    }

    public boolean isEmpty() {
        return row.isEmpty();
    }

    public Iterator iterator() {
        return row.iterator();
    }

    public synchronized Object lastElement() {
        return row.lastElement();
    }

    public ListIterator listIterator() {
        return row.listIterator();
    }

    public ListIterator listIterator(int index) {
        return row.listIterator(index);
    }

    /**
     * Inserts rather than replaces. With two payments, setRow(1, p) puts p at 1 and moves the old
     * one to 2. Index must be within 0..size.
     */
    public void setRow(int index, ReceiptPay value) {
        this.row.add(index, value);
    }

    public int size() {
        return row.size();
    }

}
