/*
 * Combo box whose preferred width is its natural width plus 10, with a floor of 116: a natural 90
 * gives 116, a natural 120 gives 130. Its minimum size equals its preferred size.
 */
package feature.optionhedger.rollover;

import java.awt.Dimension;

import javax.swing.JComboBox;

public final class RolloverComboBox extends JComboBox {

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.width = Math.max(116, size.width + 10);
		return size;
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

}
