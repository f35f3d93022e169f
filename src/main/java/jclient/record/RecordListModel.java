package jclient.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The records of a list view, changed in batches on the event thread: updateLists takes out the
 * first list's records and adds the second's; applyUpdates replaces the records by new ones and
 * then runs the post updaters. Listeners run after each batch when told to notify.
 */
public class RecordListModel {
	private final List<Object> records = new CopyOnWriteArrayList<Object>();
	private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

	public List<Object> getRecords() {
		return records;
	}

	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	/** Queues a batch that removes and adds records. */
	public Runnable updateLater(List removed, List added) {
		return new ListUpdateTask(this, removed, added);
	}

	/** Queues a batch that replaces the records and then runs the post updaters. */
	public Runnable replaceLater(List postUpdaters, List newRecords) {
		return new RecordListUpdater(this, postUpdaters, newRecords);
	}

	static void updateLists(RecordListModel model, List removed, List added, boolean notify) {
		if (removed != null) {
			model.records.removeAll(removed);
		}
		if (added != null) {
			for (Object o : added) {
				if (!model.records.contains(o)) {
					model.records.add(o);
				}
			}
		}
		if (notify) {
			model.fire();
		}
	}

	static void applyUpdates(RecordListModel model, List postUpdaters, List newRecords, boolean notify) {
		model.records.clear();
		if (newRecords != null) {
			model.records.addAll(newRecords);
		}
		if (postUpdaters != null) {
			for (Object o : postUpdaters) {
				((Runnable) o).run();
			}
		}
		if (notify) {
			model.fire();
		}
	}

	private void fire() {
		for (Runnable r : listeners) {
			r.run();
		}
	}
}
