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

	/** The client whose pages the handler's tables are on. */
	protected jclient.GridCellPanel getClient() {
		jclient.GridCellPanel page = jclient.ClientApplication.getInstance().getCurrentPage();
		return page != null ? page : new jclient.GridCellPanel();
	}

	/** Rows dropped on a session table; the base table takes none, a subclass imports them. */
	protected void importRows(JComponent target, OrderRow[] rows) {
	}

	/** Where a drag from the table's rows comes from; a subclass names its window. */
	public Context getContext(jtable.row.TableRow header) {
		return Context.UNKNOWN;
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
		return contracts.isEmpty() ? null : new ContractTransferable(contracts.toArray(new ErrorCodes[0]), getContext(null));
	}
}
