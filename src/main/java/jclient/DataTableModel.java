package jclient;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class DataTableModel {
	private final TableModel model;

	public DataTableModel() {
		this(null);
	}

	/** The table model whose listeners hear of row changes. */
	public DataTableModel(TableModel model) {
		this.model = model;
	}

	public <R> R fireTableRowsUpdated(int a0, int a1) {
		if (model instanceof AbstractTableModel) {
			((AbstractTableModel) model).fireTableRowsUpdated(a0, a1);
		}
		return null;
	}
}
