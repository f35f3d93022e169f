package jcolumn;

import jclient.OrderRow;

/**
 * Syncs the combo box items for the row, then selects the row's current item.
 */
class ComboBoxSyncTask implements Runnable {
	ComboBoxSyncTask(ComboOwner owner) {
		this.owner  = owner;
	}

	public void run() {
		Column.getInstance().getComboSync().sync( owner.combo.getComboBox(), (OrderRow) owner.row);
		// select the row's current item in the combo box
		owner.combo.getComboBox().setSelectedItem(owner.combo.itemFor( (OrderRow) owner.row));
	}

	final ComboOwner owner;
}
