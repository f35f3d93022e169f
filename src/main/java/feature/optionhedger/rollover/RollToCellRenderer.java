/*
 * Table renderer that draws every cell as this one check box, labelled with the localized Roll_To
 * text.
 */
package feature.optionhedger.rollover;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import ji18n.Language;

class RollToCellRenderer extends JCheckBox implements TableCellRenderer {
	final RolloverController controller;

	RollToCellRenderer(RolloverController controller) {
		this.controller = controller;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object object, boolean selected, boolean focused,
			int row, int column) {
		setText(Language.get("Roll_To"));
		// The tick comes from the controller's roll-to flag and not from the cell value, so every
		// cell shows the same state.
		setSelected(RolloverController.isRollToSelected(controller));
		return this;
	}
}
