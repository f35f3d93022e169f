package jcolumn;

import javax.swing.JComboBox;

import jclient.OrderRow;

/**
 * A combo editor and the row it edits, for ComboBoxSyncTask.
 */
class ComboOwner {
	final Combo combo;
	final Object row;

	ComboOwner(Combo combo, Object row) {
		this.combo = combo;
		this.row = row;
	}

	/** A combo editor: its box, and the item of a row. */
	interface Combo {
		JComboBox getComboBox();

		Object itemFor(OrderRow row);
	}
}
