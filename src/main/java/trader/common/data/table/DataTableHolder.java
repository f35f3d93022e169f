package trader.common.data.table;

import javax.swing.table.AbstractTableModel;

/** Holds the model of a data table, whose rows are redrawn when its layout changes. */
public class DataTableHolder {
	private final AbstractTableModel model;

	public DataTableHolder() {
		this(null);
	}

	public DataTableHolder(AbstractTableModel model) {
		this.model = model;
	}

	public AbstractTableModel dataTableModel() {
		return model;
	}
}
