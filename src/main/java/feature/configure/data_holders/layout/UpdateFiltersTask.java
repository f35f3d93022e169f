package feature.configure.data_holders.layout;

/**
 * After the slide that opened groups: their filters are listed, then the follow-up runs.
 */
class UpdateFiltersTask implements Runnable {
	final FilterItemList list;
	final Iterable items;
	final Runnable thenDo;
	final CompletionLatch latch;

	UpdateFiltersTask(FilterItemList list, Iterable items, Runnable thenDo, CompletionLatch latch) {
		this.list = list;
		this.items = items;
		this.thenDo = thenDo;
		this.latch = latch;
	}

	public void run() {
		if (!latch.isComplete())
			return;
		FilterItemList.accessSetItemsExpanded(list, items, false);
		FilterItemList.accessRebuildTooltips(list);
		FilterConfigPanel.getListModel(list.host).refresh();
		if (thenDo != null)
			thenDo.run();
	}
}
