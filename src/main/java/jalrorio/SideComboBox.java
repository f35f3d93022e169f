/*
 * Dropdown offering the ComboOptions.SIDES entries that reports the chosen side as a character
 * code.
 */
package jalrorio;

import javax.swing.JComboBox;

public class SideComboBox extends JComboBox {

	public SideComboBox() {
		super(ComboOptions.SIDES);
	}

	public char getSide() {
		// '1' for buy, '2' otherwise
		return "Buy".equalsIgnoreCase(getSelectedItem().toString()) ? '1' : '2';
	}
}
