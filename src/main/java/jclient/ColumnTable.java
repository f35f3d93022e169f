package jclient;

public class ColumnTable {
	private final ColumnOptions columnOptions = new ColumnOptions();

	public ColumnOptions getColumnOptions() {
		return columnOptions;
	}
}
