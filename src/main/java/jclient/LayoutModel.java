package jclient;

public class LayoutModel {
	private jcolumn.Layout layout;
	private jcolumn.sort.SortModel sorter;
	private javax.swing.JTable table;

	public LayoutModel() {
	}

	/** The layout of the table's columns and rows as it shows them. */
	public LayoutModel(javax.swing.JTable table) {
		this.table = table;
	}

	public LayoutModel(jcolumn.Layout layout) {
		this.layout = layout;
	}

	/** The column shown at the table's view column (for the view row); null for none. */
	@SuppressWarnings("unchecked")
	public <R> R columnAt(int a0, int a1) {
		if (table == null || a0 < 0 || a0 >= table.getColumnCount() || !(table.getModel() instanceof jtable.basic.TableCellModel)) {
			return null;
		}
		Object column = ((jtable.basic.TableCellModel) table.getModel()).getColumn(table.convertColumnIndexToModel(a0), a1);
		return column instanceof jcolumn.Column ? (R) column : null;
	}

	/** The row shown at the table's view row; null for none. */
	@SuppressWarnings("unchecked")
	public <R> R rowAt(int a0) {
		if (table == null || a0 < 0 || a0 >= table.getRowCount() || !(table.getModel() instanceof jtable.basic.TableCellModel)) {
			return null;
		}
		return (R) ((jtable.basic.TableCellModel) table.getModel()).getRowAt(table.convertRowIndexToModel(a0), 0);
	}

	/** The column layout the table shows. */
	public jcolumn.Layout getLayout() {
		return layout;
	}

	public void setLayout(jcolumn.Layout layout) {
		this.layout = layout;
	}

	/** The layout of the columns as they stand now. */
	public jcolumn.Layout currentColumns() {
		return layout;
	}

	/** The table's sort; null when it sorts nothing. */
	public jcolumn.sort.SortModel getSorter() {
		return sorter;
	}

	public void setSorter(jcolumn.sort.SortModel sorter) {
		this.sorter = sorter;
	}
}
