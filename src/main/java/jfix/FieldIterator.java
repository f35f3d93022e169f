package jfix;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks the fields of a message (tag to value) in their order.
 */
public class FieldIterator {
	private final Iterator<Map.Entry> entries;

	public FieldIterator() {
		this(Collections.emptyMap());
	}

	public FieldIterator(Map fields) {
		this.entries = fields.entrySet().iterator();
	}

	public boolean hasNext() {
		return entries.hasNext();
	}

	public FixField next() {
		Map.Entry e = entries.next();
		return new FixField(((Number) e.getKey()).intValue(), String.valueOf(e.getValue()));
	}
}
