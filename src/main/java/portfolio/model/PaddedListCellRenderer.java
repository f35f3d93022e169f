/*
 * Renders list cells like the default renderer but adds an empty 8-pixel inset on the left.
 */
package portfolio.model;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class PaddedListCellRenderer extends DefaultListCellRenderer {

	PaddedListCellRenderer() {
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object object, int position, boolean isSelected, boolean cellHasFocus) {
		Component component = super.getListCellRendererComponent(list, object, position, isSelected, cellHasFocus);

		// This is set after the superclass call, which assigns its own border on every render, so
		// this border replaces that one.
		setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));

		return component;
	}
}
