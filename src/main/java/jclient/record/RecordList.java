package jclient.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An indexed list of record data: each entry knows its index; listeners hear of changed items.
 */
public class RecordList {
	private final List<jclient.RecordData> items = new CopyOnWriteArrayList<jclient.RecordData>();
	private final List<jutils.UpdateListener<List>> listeners = new CopyOnWriteArrayList<jutils.UpdateListener<List>>();

	public void add(jclient.RecordData data) {
		new IndexedApplier(this, items.size()).call(data);
		items.add(data);
	}

	public List<jclient.RecordData> items() {
		return items;
	}

	public void addListener(jutils.UpdateListener<List> listener) {
		listeners.add(listener);
	}

	static void fireItemsChanged(RecordList list, List changed, boolean all) {
		for (jutils.UpdateListener<List> l : list.listeners) {
			l.onUpdate(changed);
		}
	}
}
