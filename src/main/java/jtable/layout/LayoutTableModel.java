package jtable.layout;

import jcolumn.Layout;
import jtable.basic.TableCellModel;
import trader.common.data.table.QuoteTableSink;
import trader.common.data.table.RowFilter;

public class LayoutTableModel extends TableCellModel {
	public LayoutTableModel() {
		super((jtable.basic.ColumnList) null);
	}

	public LayoutTableModel(Layout layout, LayoutStyle style, boolean a2) {
		super((jtable.basic.ColumnList) null);
	}

	public LayoutTableModel(Layout layout, LayoutMenu menu, Object owner, boolean a3) {
		super((jtable.basic.ColumnList) null);
		if (owner instanceof QuoteTableSink)
			sink = (QuoteTableSink) owner;
	}

	private QuoteTableSink sink;

	/** Takes the row out without telling the table; the caller fires the event. */
	public <R> R removeRowAt(int index) {
		return (R) getRows().remove(index);
	}

	public <R> R getRow(int index) {
		return (R) getRowAt(index, -1);
	}

	/** The first row, from the top, that the filter accepts; null when none does. */
	public <R> R findFirstRow(RowFilter filter) {
		for (int i = 0; i < getRowCount(); i++) {
			Object row = getRowAt(i, -1);
			if (row instanceof jclient.OrderRow && filter.accept((jclient.OrderRow) row))
				return (R) row;
		}
		return null;
	}

	public void setSink(QuoteTableSink value) {
		sink = value;
	}

	/** Puts the row at the index (at the end for an index outside the rows) and answers where it went. */
	public int addRow(Object row, int index) {
		if (index < 0 || index > getRowCount())
			index = getRowCount();
		getRows().add(index, row);
		return index;
	}

	/** Takes the row out; answers where it stood, -1 when it was not there. */
	public int deleteRow(Object row) {
		int index = getRowIndex(row);
		if (index >= 0)
			getRows().remove(index);
		return index;
	}

	public void removeTableRow(Object row) {
		deleteRow(row);
	}
}
