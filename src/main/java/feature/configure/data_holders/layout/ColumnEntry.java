package feature.configure.data_holders.layout;

import jclient.popup.LayoutConfigPanel;

import jcolumn.Column;

/**
 * A column row of the column list, under its group (none in the flat list); ordered as the
 * columns are.
 */
class ColumnEntry implements ColumnHolder, Comparable {
	final LayoutConfigPanel host;
	private final Column column;
	private final ColumnNode parent;

	ColumnEntry(LayoutConfigPanel host, Column column, ColumnNode parent) {
		this.host = host;
		this.column = column;
		this.parent = parent;
	}

	public Column getColumn() {
		return column;
	}

	ColumnNode getParent() {
		return parent;
	}

	public int compareTo(Object other) {
		return column.compareOrder(((ColumnEntry) other).column);
	}

	@Override
	public String toString() {
		return column.toString();
	}
}
