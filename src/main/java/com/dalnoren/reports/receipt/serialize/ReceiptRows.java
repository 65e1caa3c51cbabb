/*
 * Wraps a Vector of ReceiptRow objects, providing typed reads and inserts by index and delegating
 * size and iteration to the Vector.
 */
package com.dalnoren.reports.receipt.serialize;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class ReceiptRows {
    protected Vector row = null;

    public ReceiptRows() {
        row = new Vector();
    }

    /**
     * Casts each element, so a non-ReceiptRow object added through a list iterator causes
     * ClassCastException.
     */
    public ReceiptRow getRow(int index) {
        return (ReceiptRow) row.get(index);
    }

    /**
     * Inserts at index and shifts later rows up by one. An index equal to size appends.
     */
    public void setRow(int index, ReceiptRow value) {
        this.row.add(index, value);
    }

    public int capacity() {
        return row.capacity();
    }

    public boolean isEmpty() {
        return row.isEmpty();
    }

    public Iterator iterator() {
        return row.iterator();
    }

    public ListIterator listIterator() {
        return row.listIterator();
    }

    public ListIterator listIterator(int index) {
        return row.listIterator(index);
    }

    public int size() {
        return row.size();
    }

}
