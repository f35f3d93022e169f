package jtable.row;

import java.util.List;
import jtable.basic.TableCellModel;

public class TableRowModel extends TableCellModel {
	public TableRowModel() {
		super((jtable.basic.ColumnList) null);
	}

	public List getColumnIds() {
		return null;
	}
}
