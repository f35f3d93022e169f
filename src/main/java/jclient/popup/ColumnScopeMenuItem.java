package jclient.popup;

import javax.swing.JCheckBoxMenuItem;
import jclient.CustomTable;
import jcolumn.Column;
import trader.common.tag.ColumnTag;

/** A check item that applies to one kind of column, scoped to the column or to the whole table. */
public class ColumnScopeMenuItem extends JCheckBoxMenuItem {
	private final boolean descending;
	private final ColumnTag byColumn;
	private final ColumnTag inTable;
	private final Class type;

	public ColumnScopeMenuItem(boolean descending, ColumnTag byColumn, ColumnTag inTable, Class type) {
		super(byColumn.text());
		this.descending = descending;
		this.byColumn = byColumn;
		this.inTable = inTable;
		this.type = type;
	}

	/** Shown only for a column of the item's kind. */
	public void update(Column column, CustomTable table) {
		boolean applies = column != null && type.isInstance(column);
		setVisible(applies);
		if (applies) {
			setText((descending ? inTable : byColumn).text());
		}
	}
}
