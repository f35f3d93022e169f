package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import scanner.Column;
import scanner.Columns;
import scanner.DisplayType;

/**
 * The display type chosen for a column goes into a copy of the template's columns, which the
 * template takes.
 */
class DisplayTypeListener implements ActionListener {

	final ColumnFilterPanel owner;
	final DisplayTypeCombo combo;
	final ColumnContext template;
	final Column column;

	DisplayTypeListener(ColumnFilterPanel owner, DisplayTypeCombo combo, ColumnContext template, Column column) {
		this.owner = owner;
		this.combo = combo;
		this.template = template;
		this.column = column;
	}

	public void actionPerformed(ActionEvent e) {
		DisplayType type = (DisplayType) combo.getSelectedItem();
		if (type == null || type == column.getDisplayType()) return;
		column.setDisplayType(type);
		Columns columns = template.getTemplate().getColumns().copy();
		Column target = columns.findByColId(column.getColId());
		if (target != null) {
			target.setDisplayType(type);
			template.getTemplate().setColumns(columns);
		}
	}
}
