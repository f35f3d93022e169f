package jclient;

public class ColumnTable {
	public ColumnOptions getColumnOptions() {
		return null;
	}
}
