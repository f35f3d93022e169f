package trader.common.data.table;

import javax.swing.JTable;

/**
 * A table of data rows.
 */
public class DataTable extends JTable {

	public DataTable() {
	}

	public DataTable(javax.swing.table.TableModel model, javax.swing.table.TableColumnModel columnModel) {
		super(model, columnModel);
	}
}
