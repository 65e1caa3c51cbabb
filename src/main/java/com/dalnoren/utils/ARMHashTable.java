/*
 * Wraps a Hashtable and forwards its map operations to it, so the table inherited from the
 * superclass stays empty and only the wrapped one holds entries. The put, get and containsKey
 * overloads catch NullPointerException and return null, an empty string or false instead. The
 * String overloads also skip an empty key and convert the result to a String. Synchronized methods
 * lock this wrapper, while the unsynchronized ones rely on the inner Hashtable's own locking.
 */
package com.dalnoren.utils;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class ARMHashTable extends Hashtable {
	/**
	 * Holds the real entries; the wrapping constructor stores the caller's table itself, so
	 * changes through either reference are visible to both.
	 */
	private Hashtable internal = null;

	public ARMHashTable() {
		internal = new Hashtable();
	}

	public ARMHashTable(Hashtable wrap) {
		internal = wrap;
	}

	/**
	 * Hashtable rejects a null key or value with NullPointerException; here that case stores
	 * nothing and returns null, the same result as a put under a new key.
	 */
	public synchronized Object put(Object key, Object value) {
		Object retValue = null;
		
		try {
			retValue = internal.put(key, value);
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	/**
	 * Returns the previous value as a String, or null when the key is null or empty or is new: put
	 * returns null for a new key, and the toString call on it throws, which the catch absorbs.
	 * Example: the first put under "k" returns null, and a second returns the first value's text.
	 */
	protected synchronized String putRawValue(String key, Object value) {
		String retValue = null;

		try {
			if (key.length() > 0) {
				retValue = put((Object) key, value).toString();
			}
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	/**
	 * Same steps as putRawValue, so a new key also yields null.
	 */
	public synchronized String put(String key, Object value) {
		String retValue = null;

		try {
			if (key.length() > 0) {
				retValue = put((Object) key, value).toString();
			}
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	/**
	 * The cast to Object selects put(Object, Object), so this overload does not call itself.
	 */
	public synchronized String put(String key, String value) {
		String retValue = null;

		try {
			if ((key.length() > 0) && (key.length() > 0)) {
				retValue = put((Object) key, value).toString();
			}
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	public synchronized boolean containsKey(Object key) {
		boolean retValue = false;

		try {
			retValue = internal.containsKey(key);
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	/**
	 * An empty or null key yields false without touching the table.
	 */
	public synchronized boolean containsKey(String key) {
		boolean retValue = false;

		try {
			if (key.length() > 0) {
				retValue = containsKey((Object) key);
			}
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	/**
	 * A null key returns null instead of throwing.
	 */
	public synchronized Object get(Object key) {
		Object retValue = null;

		try {
			retValue = internal.get(key);
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	public synchronized Object getRawValue(String key) {
		Object retValue = null;

		try {
			retValue = get((Object) key);
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	/**
	 * Returns "" rather than null for a null or absent key, because toString on the missing value
	 * throws and the initial value is kept.
	 */
	public synchronized String get(String key) {
		String retValue = "";

		try {
			retValue = get((Object) key).toString();
		} catch (NullPointerException e) {
		}

		return retValue;
	}

	public void clear() {
		internal.clear();
	}

	public synchronized boolean contains(Object value) {
		return internal.contains(value);
	}

	public synchronized boolean containsValue(Object value) {
		return internal.containsValue(value);
	}

	public Enumeration elements() {
		return internal.elements();
	}

	public Set entrySet() {
		return internal.entrySet();
	}

	public boolean equals(Object obj) {return internal.equals(obj);}

	public int hashCode() {
		return internal.hashCode();
	}

	public boolean isEmpty() {
		return internal.isEmpty();
	}

	public Enumeration keys() {
		return internal.keys();
	}

	public Set keySet() {
		return internal.keySet();
	}

	public void putAll(Map t) {
		internal.putAll(t);
	}

	public Object remove(Object key) {
		return internal.remove(key);
	}

	public int size() {
		return internal.size();
	}

	public String toString() {
		return internal.toString();
	}

	public Collection values() {
		return internal.values();
	}

	public synchronized Object getOrDefault(Object key, Object defaultValue) {
		return internal.getOrDefault(key, defaultValue);
	}

	public synchronized void forEach(BiConsumer action) {
		internal.forEach(action);
	}

	public synchronized void replaceAll(BiFunction function) {
		internal.replaceAll(function);
	}

	public synchronized Object putIfAbsent(Object key, Object value) {
		return internal.putIfAbsent(key, value);
	}

	public synchronized boolean remove(Object key, Object value) {
		return internal.remove(key, value);
	}

	public synchronized boolean replace(Object key, Object oldValue, Object newValue) {
		return internal.replace(key, oldValue, newValue);
	}

	public synchronized Object replace(Object key, Object value) {
		return internal.replace(key, value);
	}

	public synchronized Object computeIfAbsent(Object key, Function mappingFunction) {
		return internal.computeIfAbsent(key, mappingFunction);
	}

	public synchronized Object computeIfPresent(Object key, BiFunction remappingFunction) {
		return internal.computeIfPresent(key, remappingFunction);
	}

	public synchronized Object compute(Object key, BiFunction remappingFunction) {
		return internal.compute(key, remappingFunction);
	}

	public synchronized Object merge(Object key, Object value, BiFunction remappingFunction) {
		return internal.merge(key, value, remappingFunction);
	}

	/**
	 * The copy wraps a shallow clone of the inner table, so the two wrappers have separate tables
	 * but share the key and value objects.
	 */
	public Object clone() {
		return new ARMHashTable((Hashtable) internal.clone());
	}

	
}
