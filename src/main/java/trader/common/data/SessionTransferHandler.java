package trader.common.data;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.Session;

import jtable.basic.TableCellModel;

import pelbetec.selection.Context;

/**
 * Transfer handler of a session's tables: dragging selected rows exports their contracts as a
 * ContractTransferable; what a drop does is up to the subclasses.
 */
public class SessionTransferHandler extends TransferHandler {
	public static int controlFlag;

	public SessionTransferHandler() {
	}

	public SessionTransferHandler(Session session) {
	}

	@Override
	public int getSourceActions(JComponent c) {
		return COPY;
	}

	/** The contracts of the table's selected rows, or null when no selected row has one. */
	@Override
	protected Transferable createTransferable(JComponent c) {
		if (!(c instanceof JTable) || !(((JTable) c).getModel() instanceof TableCellModel)) {
			return null;
		}
		JTable table = (JTable) c;
		TableCellModel model = (TableCellModel) table.getModel();
		List<ErrorCodes> contracts = new ArrayList<ErrorCodes>();
		for (int row : table.getSelectedRows()) {
			Object item = model.getRowAt(table.convertRowIndexToModel(row), 0);
			if (item instanceof OrderRow && ((OrderRow) item).getContract() != null) {
				contracts.add(((OrderRow) item).getContract());
			}
		}
		return contracts.isEmpty() ? null : new ContractTransferable(contracts.toArray(new ErrorCodes[0]), Context.UNKNOWN);
	}
}
