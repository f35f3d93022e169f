package trader.common.data.table;

import jclient.OrderRow;

/**
 * A row of a column layout table. A changed row is laid out again on the next refresh.
 */
public class LayoutRow extends OrderRow {

	private boolean m_changed;

	public LayoutRow() {
	}

	/** A row of the table for the contract. */
	public LayoutRow(jtable.layout.LayoutTableModel table, jclient.ErrorCodes contract) {
		super(contract);
	}

	/** A row of the host's table for the order's contract. */
	public LayoutRow(jtable.row.RowHost host, jclient.Order source) {
		super(source == null ? null : source.getContract());
	}

	public void setChanged(boolean changed) {
		m_changed = changed;
	}

	public void refresh() {
		refreshLayout(false);
	}

	/** Lays the row out again; heightAltered tells that its height may have changed. */
	public void refreshLayout(boolean heightAltered) {
		m_changed = false;
	}
}
