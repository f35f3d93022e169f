package veldaren;

import javax.swing.JComboBox;

/**
 * A combo box whose popup may be wider than the box; each item shows the text given by textOf.
 */
public class WideComboBox extends JComboBox {

	public WideComboBox() {
		setUI(new WideComboBox$WideComboUI(this));
	}

	public String textOf(Object value) {
		return value == null ? "" : value.toString();
	}
}
