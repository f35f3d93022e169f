package veldaren;

import javax.swing.JComboBox;

/**
 * A combo box of fixed labels, chosen by index.
 */
public class LabelComboBox extends JComboBox {

	public LabelComboBox(Object[] labels) {
		super(labels);
	}
}
