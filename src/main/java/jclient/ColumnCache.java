package jclient;

public class ColumnCache {
	/** Takes the column out of the table's layout. */
	public <R> R removeColumn(Object a0, Object a1) {
		if (a0 instanceof trader.common.data.table.DataTable && a1 instanceof jcolumn.Column) {
			jcolumn.Layout layout = ((trader.common.data.table.DataTable) a0).columnModel();
			if (layout != null) {
				layout.removeColumn((jcolumn.Column) a1);
			}
		}
		return null;
	}
}
