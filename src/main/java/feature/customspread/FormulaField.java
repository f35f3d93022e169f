/*
 * Text field whose maximum size is fixed at 1000 by 20 pixels, so the vertical BoxLayout does not
 * stretch it taller.
 */
package feature.customspread;

import java.awt.Dimension;

import javax.swing.JTextField;

class FormulaField extends JTextField {
	FormulaField( FormulaDialog dialog, int columns) {
		super( columns);
		this.dialog = dialog;
	}

	@Override
	public Dimension getMaximumSize() {
		return new Dimension( 1000, 20);
	}

	final FormulaDialog dialog;
}
