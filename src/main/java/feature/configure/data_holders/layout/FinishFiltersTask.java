package feature.configure.data_holders.layout;

/**
 * After the slide that closed groups: they are unchecked, their filters leave the list, then the
 * follow-up runs.
 */
class FinishFiltersTask implements Runnable {
	final FilterItemList list;
	final Iterable items;
	final boolean expanded;
	final Runnable thenDo;
	final CompletionLatch latch;

	FinishFiltersTask(FilterItemList list, Iterable items, boolean expanded, Runnable thenDo, CompletionLatch latch) {
		this.list = list;
		this.items = items;
		this.expanded = expanded;
		this.thenDo = thenDo;
		this.latch = latch;
	}

	public void run() {
		if (!latch.isComplete())
			return;
		FilterItemList.accessSetItemsChecked(list, items, expanded);
		FilterItemList.accessSetItemsExpanded(list, items, false);
		FilterItemList.accessRebuildTooltips(list);
		FilterConfigPanel.getListModel(list.host).refresh();
		if (thenDo != null)
			thenDo.run();
	}
}
