package jutils;

import java.util.HashSet;
import java.util.Set;

/**
 * A hash set whose operations are synchronized on the set; iterate inside synchronized (set).
 */
public class SynchronizedSet extends java.util.AbstractSet {
	private final Set set = new HashSet();

	public synchronized boolean add(Object o) {
		return set.add(o);
	}

	public synchronized boolean remove(Object o) {
		return set.remove(o);
	}

	public synchronized boolean contains(Object o) {
		return set.contains(o);
	}

	public java.util.Iterator iterator() {
		return set.iterator();
	}

	public synchronized int size() {
		return set.size();
	}
}
