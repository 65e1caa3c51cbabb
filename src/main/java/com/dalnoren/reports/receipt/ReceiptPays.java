/*
 * Ordered list of receipt pays backed by a Vector, whose methods are synchronized.
 */
package com.dalnoren.reports.receipt;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class ReceiptPays {
  protected Vector row = null;

  public ReceiptPays() {
    this.row = new Vector();
  }

  /**
   * Returns the internal Vector itself, so changes to it change this list.
   */
  public Vector getRow() {
    return row;
  }

  /**
   * Inserts with Vector.add(index), shifting later entries; an index above size() throws
   * ArrayIndexOutOfBoundsException.
   */
  public void setRow(int i, ReceiptPay obj) {
    this.row.add(i, obj);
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

  /**
   * Throws NoSuchElementException when no pay is stored.
   */
  public synchronized Object lastElement() {
    return row.lastElement();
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
