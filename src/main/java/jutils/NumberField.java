package jutils;

import javax.swing.JTextField;

/**
 * A text field holding a whole number.
 */
public class NumberField extends JTextField {

	public NumberField(int value, int columns) {
		super(String.valueOf(value), columns);
		setHorizontalAlignment(RIGHT);
	}

	/** The number typed, Integer.MAX_VALUE when the text is not a whole number. */
	public int intValue() {
		try {
			return Integer.parseInt(getText().trim());
		} catch (NumberFormatException e) {
			return Integer.MAX_VALUE;
		}
	}
}
