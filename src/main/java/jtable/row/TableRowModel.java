package jtable.row;

import jtable.basic.TableCellModel;

public class TableRowModel extends TableCellModel {
	public TableRowModel() {
		super((jtable.basic.ColumnList) null);
	}

	public <R> R getColumnIds() {
		return null;
	}
}
