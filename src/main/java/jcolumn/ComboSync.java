package jcolumn;

import javax.swing.JComboBox;

import jclient.OrderRow;

/**
 * Readies a combo box for a row: the box can be used only on a row that has an order.
 */
public class ComboSync {
	public void sync(JComboBox box, OrderRow row) {
		box.setEnabled(row != null && row.getOrder() != null);
	}
}
