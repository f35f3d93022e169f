package trader.common.data.table;

public class DataTableHolder {

	public Object dataTableModel() {
		return null;
	}
}
