package feature.configure.data_holders.layout;

/**
 * After the first transition: opens or closes the groups' advanced filters, lists the rows again
 * and runs the second transition.
 */
class ApplyFiltersTask implements Runnable {
	final FilterItemList list;
	final Iterable items;
	final boolean checked;
	final Transition next;

	ApplyFiltersTask(FilterItemList list, Iterable items, boolean checked, Transition next) {
		this.list = list;
		this.items = items;
		this.checked = checked;
		this.next = next;
	}

	public void run() {
		FilterItemList.accessSetHolderChecked(list, items, checked);
		FilterItemList.accessRebuildTooltips(list);
		FilterConfigPanel.getListModel(list.host).refresh();
		FilterConfigPanel.runTransition(list.host, next, checked);
	}
}
