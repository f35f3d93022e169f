package jtable.layout;

import jcolumn.Layout;
import jtable.basic.TableCellModel;
import trader.common.data.table.QuoteTableSink;
import trader.common.data.table.RowFilter;

public class LayoutTableModel extends TableCellModel {
	public LayoutTableModel() {
		super((jtable.basic.ColumnList) null);
	}

	public LayoutTableModel(Layout a0, LayoutStyle a1, boolean a2) {
		super((jtable.basic.ColumnList) null);
	}

	public LayoutTableModel(Layout a0, LayoutMenu a1, Object a2, boolean a3) {
		super((jtable.basic.ColumnList) null);
		if (a2 instanceof QuoteTableSink)
			sink = (QuoteTableSink) a2;
	}

	private QuoteTableSink sink;

	/** Takes the row out without telling the table; the caller fires the event. */
	public <R> R removeRowAt(int a0) {
		return (R) getRows().remove(a0);
	}

	public <R> R getRow(int a0) {
		return (R) getRowAt(a0, -1);
	}

	/** The first row, from the top, that the filter accepts; null when none does. */
	public <R> R findFirstRow(RowFilter a0) {
		for (int i = 0; i < getRowCount(); i++) {
			Object row = getRowAt(i, -1);
			if (row instanceof jclient.OrderRow && a0.accept((jclient.OrderRow) row))
				return (R) row;
		}
		return null;
	}

	public void setSink(QuoteTableSink a0) {
		sink = a0;
	}

	/** Puts the row at the index (at the end for an index outside the rows) and answers where it went. */
	public int addRow(Object a0, int a1) {
		if (a1 < 0 || a1 > getRowCount())
			a1 = getRowCount();
		getRows().add(a1, a0);
		return a1;
	}

	/** Takes the row out; answers where it stood, -1 when it was not there. */
	public int deleteRow(Object a0) {
		int index = getRowIndex(a0);
		if (index >= 0)
			getRows().remove(index);
		return index;
	}

	public void removeTableRow(Object a0) {
		deleteRow(a0);
	}
}
