/*
 * Runnable that, when run, gives its owner and the two lists captured at construction to
 * RecordListModel.updateLists, with false as the last argument.
 */
package jclient.record;

import java.util.List;

class ListUpdateTask implements Runnable {
	final List firstList;
	final List secondList;
	final RecordListModel owner;

	ListUpdateTask(RecordListModel owner, List list, List list2) {
		this.owner = owner;
		this.firstList = list;
		this.secondList = list2;
	}

	public void run() {
		RecordListModel.updateLists( this.owner, this.firstList, this.secondList, false);
	}
}
