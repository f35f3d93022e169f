package jcolumn;

/**
 * The order column whose cell opens the window of the order's additional parameters; the row whose
 * window is open is kept until the window closes.
 */
public class AdditionalParametersColumn extends SharedOrderColumn {
	private Object openRow;

	public AdditionalParametersColumn(int id) {
		super(id, ColumnNode.TEXT);
	}

	static void resetRow(AdditionalParametersColumn column, Object row) {
		if (column.openRow == row) {
			column.openRow = null;
		}
	}
}
