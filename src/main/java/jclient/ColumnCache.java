package jclient;

public class ColumnCache {
	public <R> R removeColumn(Object a0, Object a1) {
		return null;
	}
}
