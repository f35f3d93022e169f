package feature.configure.data_holders.layout;

import jclient.popup.LayoutConfigPanel;

/**
 * After the first transition: opens or closes the groups' advanced columns, lists the rows again
 * and runs the second transition.
 */
class ApplyColumnsTask implements Runnable {
	final ColumnItemList list;
	final Iterable items;
	final boolean checked;
	final Transition next;

	ApplyColumnsTask(ColumnItemList list, Iterable items, boolean checked, Transition next) {
		this.list = list;
		this.items = items;
		this.checked = checked;
		this.next = next;
	}

	public void run() {
		ColumnItemList.accessSetHolderChecked(list, items, checked);
		ColumnItemList.accessRebuildTooltips(list);
		LayoutConfigPanel.getListModel(list.host).refresh();
		LayoutConfigPanel.runTransition(list.host, next, checked);
	}
}
