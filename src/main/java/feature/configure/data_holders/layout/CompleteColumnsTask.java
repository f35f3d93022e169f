package feature.configure.data_holders.layout;

import jclient.popup.LayoutConfigPanel;

/**
 * After the last transition of a change: the groups stop animating and the rows are listed again.
 */
class CompleteColumnsTask implements Runnable {
	final ColumnItemList list;
	final Iterable items;
	final CompletionLatch latch;

	CompleteColumnsTask(ColumnItemList list, Iterable items, CompletionLatch latch) {
		this.list = list;
		this.items = items;
		this.latch = latch;
	}

	public void run() {
		if (!latch.isComplete())
			return;
		ColumnItemList.accessSetItemsExpanded(list, items, false);
		ColumnItemList.accessRebuildTooltips(list);
		LayoutConfigPanel.getListModel(list.host).refresh();
	}
}
