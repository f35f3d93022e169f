package jclient.record;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.MutableViewListener;

/**
 * The top quote records subscribed in the session; each subscription tells its listeners.
 */
public class TopQuoteSubscriptions {
	private final List<Object> records = new CopyOnWriteArrayList<Object>();

	public void subscribe(List newRecords, Set<MutableViewListener> listeners) {
		records.addAll(newRecords);
		for (MutableViewListener l : listeners) {
			if (l != null) {
				l.onSubscribed(newRecords);
			}
		}
	}

	public List<Object> getRecords() {
		return records;
	}
}
