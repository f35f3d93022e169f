/*
 * Turns a drop of contract rows or contracts into a contract change. The drop target's enclosing
 * TapePanel receives the contract through its context's event support; when no panel encloses the
 * target, a time and sales window opens for it instead. createTransferable returns null, so
 * nothing is exported from here.
 */
package feature.tape;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.Contract;
import jclient.ContractRow;
import jclient.ErrorCodes;
import jclient.OrderRow;

import pelbetec.selection.Context;

import jtable.row.TableRow;

/**
 * Handles contract drop
 */
public class ContractDropHandler extends trader.common.data.ContractTransferHandler
{

    @Override
    protected void importRows(final JComponent dropComponent, final OrderRow[] objects) {

        // An empty array, or a first row that is not a ContractRow, ends the drop; rows after the
        // first are never read.
        if(objects.length <= 0 || !(objects[0] instanceof ContractRow)) return;
        if(objects[0].getContract() != null) dropContract(dropComponent, objects[0].getContract());

    }

    @Override
    public boolean canImport(JComponent c, DataFlavor[] flavors) {

        return super.canImport(c, flavors);
    }

    @Override
    public Context getContext(final TableRow selectionProvider) {
        return Context.TIME_AND_SALES;
    }

    @Override
    protected void importContracts(final JComponent dropComponent, final ErrorCodes[] contracts, final Context context) {

        if(context == null) return;
        // A time and sales context drops nothing; any other context applies only contracts[0].
        if(!context.isTimeAndSales()){ dropContract(dropComponent, contracts[0]); }

    }

    private void  dropContract(final Component dropComponent, final Contract contract) {

        final TapePanel component;

        if(dropComponent instanceof TapePanel){

            component = (TapePanel)dropComponent;

        }else{

            // Walks up the Swing hierarchy so that a drop on a child of the panel still reaches
            // the panel; null means no TapePanel encloses the target.
            component = (TapePanel) SwingUtilities.getAncestorOfClass(TapePanel.class, dropComponent);

        }

        if(component == null){

            //No tape panel: open a time and sales window for the contract
            ClientApplication.getInstance().getFeatures().getTimeAndSales().open(contract, null);

        }else {

            ((veldaren.wintab.ContractTarget) component.getContext().getEventSupport()).setContract(contract);

        }

    }

    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        return null;
    }

}
