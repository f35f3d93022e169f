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
	}

	public <R> R removeRowAt(int a0) {
		return null;
	}

	public int getRowCount() {
		return 0;
	}

	public <R> R getRow(int a0) {
		return null;
	}

	public <R> R findFirstRow(RowFilter a0) {
		return null;
	}

	public void destroy() {
	}

	public <R> R setSink(QuoteTableSink a0) {
		return null;
	}

	public int addRow(Object a0, int a1) {
		return 0;
	}

	public int deleteRow(Object a0) {
		return 0;
	}

	public void removeTableRow(Object a0) {
	}
}
