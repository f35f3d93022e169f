package jfix;

import java.util.Map;

public class FieldIterator {
	public FieldIterator() {
	}

	public FieldIterator(Map a0) {
	}

	public boolean hasNext() {
		return false;
	}

	public <R> R next() {
		return null;
	}
}
