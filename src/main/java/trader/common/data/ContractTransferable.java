/*
 * Carries one or more contracts and their selection context through drag and drop or the
 * clipboard, optionally with a plain-text form. The custom FLAVOR returns the transferable itself,
 * so receivers read getContracts and getContext directly. Text flavors come from an inner
 * StringSelection built from a given string or from the first contract's symbol. selectedSymbol
 * derives such text from a table's current selection. The behavior described assumes
 * SessionTransferHandler.controlFlag is zero.
 */
package trader.common.data;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import jclient.CustomTable;
import jclient.DefaultKeyHolder;
import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.OrderRow;

import jcolumn.Column;
import jcolumn.ContractSingleDescColumn;
import jcolumn.OrderContractSingleDescColumn;

import pelbetec.selection.Context;

import jutils.Logger;

public class ContractTransferable implements Transferable {
    /**
     * isDataFlavorSupported compares against this flavor with ==, so receivers must use this exact
     * instance.
     */
    public static final DataFlavor FLAVOR = new DataFlavor(ContractTransferable.class, "EC");
    /**
     * Null when no non-empty text was given; text flavors are then not offered.
     */
    private final StringSelection textSelection;
    private final ErrorCodes[] contracts;
    private final Context context;

    public Context getContext() {
        return this.context;
    }

    public ErrorCodes[] getContracts() {
        return this.contracts;
    }

    public ContractTransferable(ErrorCodes[] contracts, Context context, String stringValue) {
        this.contracts = contracts;
        this.context = context;
        this.textSelection = Logger.isNotEmpty(stringValue) ? new StringSelection(stringValue) : null;
    }

    public ContractTransferable(ErrorCodes[] contracts, Context context) {
        // Defaults the text to the first contract's symbol; a null or empty array gives no text
        // form.
        this(contracts, context, contracts != null && contracts.length > 0 ? contracts[0].getSymbol() : null);
    }

    public ContractTransferable(ErrorCodes contract, Context context) {
        this(new ErrorCodes[]{contract}, context);
    }

    /**
     * The contract flavor is always listed first, followed by the string flavors when text exists.
     */
    public DataFlavor[] getTransferDataFlavors() {
        int flowFlag = SessionTransferHandler.controlFlag;
        ArrayList flavors = new ArrayList();
        flavors.add(FLAVOR);
        if (flowFlag == 0 && this.textSelection != null) {
            flavors.addAll(Arrays.asList(this.textSelection.getTransferDataFlavors()));
        }

        DataFlavor[] arr = new DataFlavor[flavors.size()];
        flavors.toArray(arr);
        return arr;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor == FLAVOR || this.supportsTextFlavor(flavor);
    }

    /**
     * A supported text flavor returns the string, the contract flavor returns this object, and any
     * other flavor throws. An IOException from the string selection is logged and falls through to
     * return this.
     */
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        int flowFlag = SessionTransferHandler.controlFlag;
        boolean supported = flavor.equals(FLAVOR);
        if (flowFlag == 0) {
            if (!supported && !this.supportsTextFlavor(flavor)) {
                throw new UnsupportedFlavorException(flavor);
            }

            supported = this.supportsTextFlavor(flavor);
        }

        if (supported) {
            try {
                return this.textSelection.getTransferData(flavor);
            } catch (IOException e) {
                Logger.log(e);
            }
        }

        return this;
    }

    /**
     * With controlFlag zero and no text this returns false; otherwise it asks the string
     * selection, which must then be non-null.
     */
    private boolean supportsTextFlavor(DataFlavor f) {
        int flowFlag = SessionTransferHandler.controlFlag;
        return flowFlag == 0 && this.textSelection == null ? false : this.textSelection.isDataFlavorSupported(f);
    }

    /**
     * Returns the text for the selected cell of a CustomTable, or null when the component is not
     * one, nothing is selected or no order row is found. Checks run in this order: a default-key
     * row with a defined derived contract gives the primary's name; then a
     * ContractSingleDescColumn description; then any other non-order Column's value; then the
     * contract symbol; an OrderContractSingleDescColumn uses describeOrder.
     */
    public static String selectedSymbol(Component c) {
        int flowFlag = SessionTransferHandler.controlFlag;
        if (flowFlag == 0 && !(c instanceof CustomTable)) {
            return null;
        }

        CustomTable table = (CustomTable) c;
        int[] rows = table.getSelectedRows();
        if (flowFlag == 0 && rows.length <= 0) {
            return null;
        }

        int column = flowFlag != 0 ? rows.length : table.getSelectedColumn();
        int row = table.getSelectedRow();
        // The column is looked up at the lead selected row, while the order row comes from the
        // first index in the selected rows.
        Column col = table.layoutModel().columnAt(column, row);
        GridCellPanel grid = table.page();
        OrderRow r = flowFlag != 0 ? grid.rowAt(rows[0]) : (grid == null ? null : grid.rowAt(rows[0]));
        if (flowFlag == 0 && r == null) {
            return null;
        }

        ErrorCodes contract = r.getContract();
        if (flowFlag != 0) {
            return contract.getSymbol();
        }

        boolean flag = r instanceof DefaultKeyHolder && !ErrorCodes.isUndefined(contract) && contract.getDescriptor().isDerived();
        if (flag) {
            return contract.getDetails().getPrimary().getName();
        }

        if (col instanceof ContractSingleDescColumn) {
            return Logger.toText(((ContractSingleDescColumn) col).describe(table.layoutModel().rowAt(row)));
        }

        if (!(col instanceof OrderContractSingleDescColumn)) {
            if (!(col instanceof Column)) {
                return ErrorCodes.isUndefined(contract) ? null : contract.getSymbol();
            } else {
                return Logger.toText(((Column) col).valueOf(table.layoutModel().rowAt(row)));
            }
        } else {
            return Logger.toText(((OrderContractSingleDescColumn) col).describeOrder(table.layoutModel().rowAt(row)));
        }
    }
}
