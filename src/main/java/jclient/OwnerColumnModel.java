package jclient;

import jtable.basic.ColumnList;

/** The columns of the table that owns a row. */
public class OwnerColumnModel {
	private final ColumnList columns;

	public OwnerColumnModel(ColumnList columns) {
		this.columns = columns;
	}

	/** Where the column of that id stands; -1 when the table does not show it. */
	public int findColumn(int a0) {
		for (int i = 0; i < columns.size(); i++)
			if (columns.get(i) instanceof jcolumn.Column && ((jcolumn.Column) columns.get(i)).getId() == a0)
				return i;
		return -1;
	}
}
