package jtable.row;

import java.util.ArrayList;
import java.util.List;
import jtable.basic.TableCellModel;

public class TableRowModel extends TableCellModel {
	public TableRowModel() {
		super((jtable.basic.ColumnList) null);
	}

	/** The ids of the model's columns in their order (-1 for a column without one). */
	public List getColumnIds() {
		List ids = new ArrayList();
		for (int i = 0; i < getColumns().size(); i++)
			ids.add(getColumns().get(i) instanceof jcolumn.Column ? ((jcolumn.Column) getColumns().get(i)).getId() : -1);
		return ids;
	}
}
