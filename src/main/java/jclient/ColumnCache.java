package jclient;

import jcolumn.Column;

public class ColumnCache {
	public <R> R removeColumn(Object a0, Column a1) {
		return null;
	}
}
