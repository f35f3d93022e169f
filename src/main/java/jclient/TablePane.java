package jclient;

public class TablePane {
	public ColumnCache getColumnCache() {
		return null;
	}
}
