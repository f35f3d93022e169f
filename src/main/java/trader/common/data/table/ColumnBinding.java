package trader.common.data.table;

import jclient.ClientApplication;
import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

/** A column of a layout, as one of a pair of column lists holds it; the partner is its binding in the other list. */
public class ColumnBinding {
	private final Column column;
	private final Layout layout;
	private ColumnBinding partner;

	public ColumnBinding() {
		this(null, null, null);
	}

	public ColumnBinding(ClientApplication a0, Column a1, Layout a2) {
		column = a1;
		layout = a2;
	}

	/** The column's index among the layout's columns; -1 when it is not among them. */
	public int getColumnIndex() {
		Columns columns = layout == null ? null : layout.getColumns();
		for (int i = 0; columns != null && i < columns.size(); i++) {
			if (columns.getColumn(i) == column) {
				return i;
			}
		}
		return -1;
	}

	public <R> R setPartner(ColumnBinding a0) {
		partner = a0;
		return null;
	}
}
