package feature.configure.data_holders.layout;

import jclient.popup.LayoutConfigPanel;

/**
 * After the slide that closed groups: they are unchecked, their columns leave the list, then the
 * follow-up runs.
 */
class FinishColumnsTask implements Runnable {
	final ColumnItemList list;
	final Iterable items;
	final boolean expanded;
	final Runnable thenDo;
	final CompletionLatch latch;

	FinishColumnsTask(ColumnItemList list, Iterable items, boolean expanded, Runnable thenDo, CompletionLatch latch) {
		this.list = list;
		this.items = items;
		this.expanded = expanded;
		this.thenDo = thenDo;
		this.latch = latch;
	}

	public void run() {
		if (!latch.isComplete())
			return;
		ColumnItemList.accessSetItemsChecked(list, items, expanded);
		ColumnItemList.accessSetItemsExpanded(list, items, false);
		ColumnItemList.accessRebuildTooltips(list);
		LayoutConfigPanel.getListModel(list.host).refresh();
		if (thenDo != null)
			thenDo.run();
	}
}
