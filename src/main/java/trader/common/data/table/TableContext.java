package trader.common.data.table;

/**
 * What a table view is shown in: the name its settings are kept under.
 */
public class TableContext {

	private final String tableName;

	public TableContext(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}
}
