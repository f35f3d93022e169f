package veldaren;

import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The look of a wide combo box; it keeps the box it paints so item texts come from the box.
 */
public class WideComboBox$WideComboUI extends BasicComboBoxUI {

	final WideComboBox wideComboBox;

	public WideComboBox$WideComboUI(WideComboBox wideComboBox) {
		this.wideComboBox = wideComboBox;
	}
}
