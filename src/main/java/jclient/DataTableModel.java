package jclient;

public class DataTableModel {
	public <R> R fireTableRowsUpdated(int a0, int a1) {
		return null;
	}
}
