/*
 * Hotkey dispatcher for the rebalance window. It reports the REBALANCE context and takes its
 * frame, hotkey manager, columns and activity from the profile. Each action maps to a profile or
 * table call, some under other names: openPortfolio imports the CSV, openOrders exports it,
 * openSettings runs the primary action, openSummary runs the secondary one, and showHelp rebuilds
 * everything.
 */
package trader.rebalance;

import javax.swing.JFrame;

import jclient.Order;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.HotkeyTarget;
import pelbetec.selection.Context;

import jutils.Logger;

import trader.common.hotkey.HotkeyDispatcher;
import trader.order.OrderGroup;
import trader.order.OrderOrigin;

public class RebalanceHotkeys extends HotkeyDispatcher {

    private final RebalanceProfile controller;

    @Override
    public Context getSelectionContext() {
        return Context.UNKNOWN;
    }

    @Override
    public Context getActiveContext() {
        return Context.REBALANCE;
    }

    public RebalanceHotkeys(RebalanceProfile controller) {
        // Orders dispatched from here carry the REBALANCE origin.
        super(OrderOrigin.REBALANCE);
        this.controller = controller;
    }

    @Override
    public JFrame getFrame() {
        // When the window is embedded, the application's main frame is returned instead of the
        // window.
        if (controller.getWindow().isEmbedded()) {
            return getContext().getWindows().getMainFrame();
        }
        return controller.getWindow();
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return controller.getHotkeyMgr();
    }

    @Override
    public Columns getColumns() {
        return controller.getConfig().getRebalanceColumns();
    }

    @Override
    protected OrderGroup prepareOrders(OrderGroup orderList) {
        // The activity may change the group before it is dispatched.
        return controller.getActivity().adjustOrders(orderList);
    }

    @Override
    public void refresh() {
        controller.getActivity().refresh();
    }

    public void setSelection(HotkeyTarget[] selection) {
        controller.getPortfolio().getTable().select(selection);
    }

    public void filterByText(String text) {
        controller.getPortfolio().activate();
        controller.getPortfolio().getTable().filter(text, true);
    }

    public void refreshOrders() {
        controller.getPortfolio().getTable().refreshRows();
    }

    public void expandAll() {
        controller.getPortfolio().getTable().expandRows();
    }

    public void openPortfolio() {
        controller.reloadData();
    }

    public void openOrders() {
        controller.applyTargets();
    }

    public void openSettings() {
        controller.saveSettings();
    }

    public void openSummary() {
        controller.refreshIfNeeded();
    }

    public void showHelp() {
        controller.rebuildAll();
    }

    @Override
    public void transmitAll(Order[] orders) {
        Logger.logOrders(orders);
        super.transmitAll(orders);
        // An empty array still goes to the superclass, but the table is told only when at least
        // one order was sent.
        if (orders.length > 0) {
            controller.getPortfolio().getTable().onOrdersTransmitted();
        }
    }
}
