/*
 * Wraps a raw Vector of ReceiptRow objects and exposes indexed access, size checks and iterators
 * over it.
 */
package com.dalnoren.reports.receipt;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class ReceiptRows {
	protected Vector row = null;

	public ReceiptRows() {
		row = new Vector();
	}
	public ReceiptRow getRow(int idx) {
		return (ReceiptRow)row.get(idx);
	}
	public void setRow(int idx, ReceiptRow r) {
		// Inserts rather than replaces: the row at idx and every row after it shift up by one. An
		// idx above size() throws ArrayIndexOutOfBoundsException.
		row.add(idx, r);
	}
	public int capacity() {
		// Returns the backing array length, not the row count that size() gives.
		return row.capacity();
	}
	public boolean isEmpty() {
		return row.isEmpty();
	}
	public Iterator iterator() {
		return row.iterator();
	}
	public ListIterator listIterator(){
		return row.listIterator();
	}
	public ListIterator listIterator(int idx) {
		return row.listIterator(idx);
	}
	public int size() {
		return row.size();
	}
}
