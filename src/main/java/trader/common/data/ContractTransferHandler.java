/*
 * Swing transfer handler that turns dropped data into contracts for a subclass to import.
 * importData tries the contract flavor first. It then tries table cell data whose row holds
 * contracts, then tab data handed to the enclosing tab container's handler, and otherwise defers
 * to the session handler. canImport accepts the same set of flavors. Every path reads the shared
 * SessionTransferHandler.controlFlag, and the behavior described in these comments holds when that
 * flag is zero.
 */
package trader.common.data;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import feature.fx.cell.CellTransferable;
import feature.fx.cell.ContractSet;

import jclient.ErrorCodes;
import jclient.Session;

import pelbetec.selection.Context;

import jutils.Logger;

import trader.tab.CustomRootPaneUI;
import trader.tab.TabContainer;
import trader.tab.TabTransferHandler;

public abstract class ContractTransferHandler extends SessionTransferHandler {
    /**
     * Subclasses receive every imported contract through this method; the context is null for
     * contracts taken from table cells.
     */
    protected abstract void importContracts(JComponent target, ErrorCodes[] objects, Context context);

    /**
     * Wraps a single contract in a one-element array, so subclasses only implement the array form.
     */
    protected void importContract(JComponent target, ErrorCodes object, Context context) {
        this.importContracts(target, new ErrorCodes[]{object}, context);
    }

    public ContractTransferHandler() {
    }

    public ContractTransferHandler(Session trader) {
        super(trader);
    }

    /**
     * When controlFlag is nonzero, only reports whether the contract flavor is present and imports
     * nothing.
     */
    @Override
    public boolean importData(JComponent target, Transferable data) {
        int flowFlag = SessionTransferHandler.controlFlag;
        boolean contractFlavor = data.isDataFlavorSupported(ContractTransferable.FLAVOR);
        if (flowFlag != 0) {
            return contractFlavor;
        }

        if (!contractFlavor) {
            // Cell drops import the row's contracts but still return false, as does a failure
            // reading them, which is only logged.
            if (data.isDataFlavorSupported(CellTransferable.FLAVOR)) {
                try {
                    CellTransferable cellData = (CellTransferable) data.getTransferData(CellTransferable.FLAVOR);
                    if (cellData != null && cellData.getCell().getRow().getContractSet() != ContractSet.EMPTY) {
                        this.importContracts(target, cellData.getCell().getRow().getContractSet().toArray(), null);
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }

                return false;
            }

            // Tab drops are delegated only when an enclosing TabContainer has a TabTransferHandler
            // using this same flavor instance; any missing link returns false.
            if (data.isDataFlavorSupported(CustomRootPaneUI.FLAVOR)) {
                try {
                    TabContainer tabContainer = (TabContainer) SwingUtilities.getAncestorOfClass(TabContainer.class, target);
                    if (tabContainer == null) {
                        return false;
                    }

                    TransferHandler handler = tabContainer.getTabTransferHandler();
                    if (handler == null) {
                        return false;
                    }

                    if (!(handler instanceof TabTransferHandler)) {
                        return false;
                    }

                    TabTransferHandler tabHandler = (TabTransferHandler) handler;
                    if (tabHandler.getFlavor() != CustomRootPaneUI.FLAVOR) {
                        return false;
                    }

                    return handler.importData(target, data);
                } catch (Exception e) {
                    Logger.log(e);
                }

                return false;
            }

            return super.importData(target, data);
        } else {
            // Contract flavor returns true even when the payload could not be read or holds no
            // contracts; in that case a warning is logged.
            ContractTransferable desc = null;
            try {
                desc = (ContractTransferable) data.getTransferData(ContractTransferable.FLAVOR);
            } catch (Exception e) {
                Logger.log(e);
            }

            if (desc != null && desc.getContracts() != null) {
                this.importContracts(target, desc.getContracts(), desc.getContext());
                return true;
            }

            Logger.warn("invalid transferer [" + data + "]");
            return true;
        }
    }

    /**
     * Matches flavors by human-presentable name against the tab flavor rather than by equality,
     * and expects the list to hold DataFlavor objects. With controlFlag nonzero, the first flavor
     * decides the answer.
     */
    public boolean containsContractFlavor(List flavorList) {
        int flowFlag = SessionTransferHandler.controlFlag;

        for (DataFlavor df : (List<DataFlavor>) flavorList) {
            String name1 = df.getHumanPresentableName();
            String name2 = CustomRootPaneUI.FLAVOR.getHumanPresentableName();
            boolean same = Logger.same(name1, name2);
            if (flowFlag != 0 || same) {
                return same;
            }
        }

        return false;
    }

    /**
     * Superclass acceptance wins; otherwise the contract flavor, the cell flavor or a tab flavor
     * matched by name makes the drop importable.
     */
    @Override
    public boolean canImport(JComponent c, DataFlavor[] transferFlavors) {
        int flowFlag = SessionTransferHandler.controlFlag;
        List flavorList = Arrays.asList(transferFlavors);
        boolean importable = super.canImport(c, transferFlavors);
        if (flowFlag != 0 || importable) {
            return importable;
        }

        return flavorList.contains(ContractTransferable.FLAVOR)
                || flavorList.contains(CellTransferable.FLAVOR)
                || this.containsContractFlavor(flavorList);
    }
}
