package trader.common.data.table;

import javax.swing.table.AbstractTableModel;

public class DataTableHolder {

	public AbstractTableModel dataTableModel() {
		return null;
	}
}
