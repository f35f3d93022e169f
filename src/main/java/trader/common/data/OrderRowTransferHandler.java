package trader.common.data;

import javax.swing.JComponent;

import jclient.ErrorCodes;
import jclient.OrderRow;

import pelbetec.selection.Context;

import jtable.row.RowData;

/**
 * Drop target that takes the dropped contracts as rows: each contract dropped becomes a contract
 * row, and the rows go to importRows.
 */
@SuppressWarnings("serial")
public abstract class OrderRowTransferHandler extends ContractTransferHandler {

	protected abstract void importRows(JComponent target, OrderRow[] rows);

	/** The selection context of the rows of this handler's table. */
	public Context getContext(RowData row) {
		return Context.UNKNOWN;
	}

	@Override
	protected void importContracts(JComponent target, ErrorCodes[] contracts, Context context) {
		if (contracts == null || contracts.length == 0) {
			return;
		}
		OrderRow[] rows = new OrderRow[contracts.length];
		for (int i = 0; i < contracts.length; i++) {
			rows[i] = new OrderRow(contracts[i]);
		}
		importRows(target, rows);
	}
}
