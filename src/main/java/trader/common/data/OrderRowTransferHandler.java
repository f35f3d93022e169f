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

	/**
	 * The selected rows' contracts (see SessionTransferHandler), else the contracts of the
	 * component's own selection when it is a selection source.
	 */
	@Override
	protected java.awt.datatransfer.Transferable createTransferable(JComponent c) {
		java.awt.datatransfer.Transferable rows = super.createTransferable(c);
		if (rows != null || !(c instanceof pelbetec.selection.SelectionSource)) {
			return rows;
		}
		pelbetec.selection.Selection selection = ((pelbetec.selection.SelectionSource) c).getSelection();
		java.util.List<ErrorCodes> contracts = new java.util.ArrayList<ErrorCodes>();
		if (selection != null) {
			for (pelbetec.selection.SelectionItem item : selection.getItems()) {
				if (item.getContract() != null && !contracts.contains(item.getContract())) {
					contracts.add(item.getContract());
				}
			}
		}
		return contracts.isEmpty() ? null : new ContractTransferable(contracts.toArray(new ErrorCodes[contracts.size()]), getContext((RowData) null));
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
