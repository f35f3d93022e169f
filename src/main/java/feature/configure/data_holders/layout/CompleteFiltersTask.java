package feature.configure.data_holders.layout;

/**
 * After the last transition of a change: the groups stop animating and the rows are listed again.
 */
class CompleteFiltersTask implements Runnable {
	final FilterItemList list;
	final Iterable items;
	final CompletionLatch latch;

	CompleteFiltersTask(FilterItemList list, Iterable items, CompletionLatch latch) {
		this.list = list;
		this.items = items;
		this.latch = latch;
	}

	public void run() {
		if (!latch.isComplete())
			return;
		FilterItemList.accessSetItemsExpanded(list, items, false);
		FilterItemList.accessRebuildTooltips(list);
		FilterConfigPanel.getListModel(list.host).refresh();
	}
}
