package jclient.record;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.QuoteRow;

/**
 * Tells whether a list of quote rows holds a row of a given class.
 */
class ClassWatcher {
	boolean containsType(List<QuoteRow> rows, Class type) {
		AtomicBoolean matched = new AtomicBoolean();
		ClassMatchListener listener = new ClassMatchListener(this, type, matched);
		for (QuoteRow row : rows) {
			listener.onUpdate(row);
		}
		return matched.get();
	}
}
