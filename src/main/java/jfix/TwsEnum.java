package jfix;

import javax.swing.JComboBox;

/**
 * Fills choice boxes with the constants of an enumeration.
 */
public final class TwsEnum {
	private TwsEnum() {
	}

	/** Adds the values to the box, in their order. */
	public static void addItems(Object[] values, JComboBox box) {
		for (Object value : values) {
			box.addItem(value);
		}
	}
}
