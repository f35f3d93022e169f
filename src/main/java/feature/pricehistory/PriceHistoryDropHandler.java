/*
 * Handles drag-and-drop of contracts onto price history views. Dropped order rows and contract
 * items both go to dispatchToPanel. If the drop target sits inside a PriceHistoryPanel, the
 * contract becomes that panel's model selection; otherwise the factory opens a window for it. The
 * handler offers no data for dragging out, since createTransferable returns null.
 */
package feature.pricehistory;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import jclient.ContractRow;
import jclient.ErrorCodes;
import jclient.OrderRow;

import pelbetec.selection.Context;

import jtable.row.TableRow;

import veldaren.wintab.WintabModel;

import trader.common.data.ContractTransferHandler;

public class PriceHistoryDropHandler extends ContractTransferHandler {
    @Override
    protected void importRows(JComponent comp, OrderRow[] rows) {
        // Only the first row is used, and only when it is a ContractRow with a non-null contract;
        // empty arrays and other row types are ignored.
        if(rows.length > 0 && rows[0] instanceof ContractRow){
            if (rows[0].getContract() != null)
                dispatchToPanel(comp, rows[0].getContract());
        }
    }

    @Override
    public Context getContext(TableRow header) {
        return Context.PRICE_HISTORY;
    }

    @Override
    protected void importContracts(JComponent comp, ErrorCodes[] items, Context contract) {
        // The drop goes through only when a context is given and that context is not price history
        // itself; a null context drops nothing.
        if (contract != null && !contract.isPriceHistory()) {
           dispatchToPanel(comp, items[0]);
        }
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        return null;
    }

    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    /**
     * Finds the target panel either as the component itself or as its nearest PriceHistoryPanel
     * ancestor in the Swing hierarchy.
     */
    private void dispatchToPanel(Component comp, ErrorCodes contract) {
        PriceHistoryPanel view = null;
        if (comp instanceof PriceHistoryPanel) {
            view = (PriceHistoryPanel)comp;
        } else {
            view = (PriceHistoryPanel) SwingUtilities.getAncestorOfClass(PriceHistoryPanel.class, comp);
        }

        // When the drop is not inside any price history panel, the contract opens through the
        // factory's show path, which also checks the capability and records usage, with no
        // selection origin.
        if (view == null) {
            PriceHistoryWindowFactory factory = (PriceHistoryWindowFactory) getClient().getFactories().getPriceHistoryFactory();
            factory.show(contract, null);
            return;
        }
        // Setting the selection on the panel's model is how the contract reaches an existing
        // window; the tab's ContractEventHandler then reacts to the resulting model updates.
        WintabModel model = (WintabModel) view.getContext().getModel();
        model.setSelection(contract);

    }

}
