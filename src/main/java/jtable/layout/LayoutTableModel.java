package jtable.layout;

import jcolumn.Layout;
import jtable.basic.TableCellModel;
import trader.common.data.table.LayoutRow;
import trader.common.data.table.QuoteTableSink;
import trader.common.data.table.RowFilter;

public class LayoutTableModel extends TableCellModel {
	public LayoutTableModel() {
	}

	public LayoutTableModel(Layout a0, LayoutStyle a1, boolean a2) {
	}

	public <R> R fireTableRowsInserted(int a0, int a1) {
		return null;
	}

	public <R> R removeRowAt(int a0) {
		return null;
	}

	public <R> R fireTableRowsUpdated(int a0, int a1) {
		return null;
	}

	public <R> R getRowIndex(Object a0) {
		return null;
	}

	public <R> R fireTableRowsDeleted(int a0, int a1) {
		return null;
	}

	public double getRowCount() {
		return 0;
	}

	public <R> R getRow(int a0) {
		return null;
	}

	public <R> R fireTableDataChanged() {
		return null;
	}

	public <R> R findFirstRow(RowFilter a0) {
		return null;
	}

	public <R> R getRowAt(int a0, int a1) {
		return null;
	}

	public void destroy() {
	}

	public <R> R setSink(QuoteTableSink a0) {
		return null;
	}

	public <R> R addRow(LayoutRow a0) {
		return null;
	}
}
