/*
 * Runnable that defers a list update: run passes the stored parent, post-updaters and new records
 * to RecordListModel.applyUpdates with true.
 */
package jclient.record;

import java.util.List;

class RecordListUpdater implements Runnable {
	final List postUpdaters;
	final List newRecords;
	final RecordListModel parent;

	RecordListUpdater(RecordListModel parent, List postUpdaters, List newRecords) {
		this.parent = parent;
		this.postUpdaters = postUpdaters;
		this.newRecords = newRecords;
	}

	public void run() {
		RecordListModel.applyUpdates(parent, postUpdaters, newRecords, true);
	}
}
