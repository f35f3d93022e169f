package feature.configure.data_holders.layout;

import jclient.popup.LayoutConfigPanel;

/**
 * After the slide that opened groups: their columns are listed, then the follow-up runs.
 */
class UpdateColumnsTask implements Runnable {
	final ColumnItemList list;
	final Iterable items;
	final Runnable thenDo;
	final CompletionLatch latch;

	UpdateColumnsTask(ColumnItemList list, Iterable items, Runnable thenDo, CompletionLatch latch) {
		this.list = list;
		this.items = items;
		this.thenDo = thenDo;
		this.latch = latch;
	}

	public void run() {
		if (!latch.isComplete())
			return;
		ColumnItemList.accessSetItemsExpanded(list, items, false);
		ColumnItemList.accessRebuildTooltips(list);
		LayoutConfigPanel.getListModel(list.host).refresh();
		if (thenDo != null)
			thenDo.run();
	}
}
