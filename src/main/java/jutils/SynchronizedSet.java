package jutils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A hash set whose operations are synchronized on the set; iterate inside synchronized (set).
 */
public class SynchronizedSet extends java.util.AbstractSet {
	private final Set set = Collections.synchronizedSet(new HashSet());

	public boolean add(Object o) {
		return set.add(o);
	}

	public boolean remove(Object o) {
		return set.remove(o);
	}

	public boolean contains(Object o) {
		return set.contains(o);
	}

	public java.util.Iterator iterator() {
		return set.iterator();
	}

	public int size() {
		return set.size();
	}
}
