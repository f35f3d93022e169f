package jfa.allocations;

import javax.swing.JComboBox;

/**
 * The methods by which a group's order is shared among its accounts.
 */
public class AllocationMethods {
	public static final String[] METHODS = { "EqualQuantity", "NetLiq", "AvailableEquity", AllocationParams.PCT_CHANGE };

	/** Fills the combo with the methods and selects the given one, when given. */
	public static void fill(JComboBox combo, String selected) {
		combo.removeAllItems();
		for (int i = 0; i < METHODS.length; i++) {
			combo.addItem(METHODS[i]);
		}
		if (selected != null) {
			combo.setSelectedItem(selected);
		}
	}
}
