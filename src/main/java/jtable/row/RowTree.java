package jtable.row;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.OrderRow;

/**
 * Rows kept by their key, as a tree table finds them.
 */
public class RowTree {
	private final Map<String, OrderRow> rows = new LinkedHashMap<String, OrderRow>();

	public void addRow(String key, OrderRow row) {
		rows.put(key, row);
	}

	public OrderRow getRow(String key) {
		return rows.get(key);
	}
}
