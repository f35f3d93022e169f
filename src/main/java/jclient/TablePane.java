package jclient;

public class TablePane {
	private final ColumnCache columnCache = new ColumnCache();

	public ColumnCache getColumnCache() {
		return columnCache;
	}
}
