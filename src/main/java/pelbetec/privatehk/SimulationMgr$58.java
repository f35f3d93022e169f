/*
 * Sets a simulated last price on the selected rows of the main window's table whose contract has a
 * calculated index capability. The parameter is parsed as the price, with a fixed price step of
 * 0.01. Each matching row's tick data is changed, its market data updated, and the change
 * reported. Parse errors and other exceptions are caught and shown as a simulation error.
 */
package pelbetec.privatehk;

import java.awt.Component;

import torlerel.IndexCapabilitiesTag;

import jclient.ClientApplication;
import jclient.CustomTable;
import jclient.DefaultKeyHolder;
import jclient.OrderRow;

import jtable.basic.GridTable;

import jutils.Logger;

class SimulationMgr$58 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$58(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        try {
            // With guard at zero, b ends up true for a non-empty parameter.
            boolean b = Logger.isEmpty(getLabel());
            if (guard == 0) {
                b = !b;
            }
            // For "25.5" this gives last price 25.5 and step 0.01; an empty parameter sets both to
            // Double.MAX_VALUE. Non-numeric text throws here and is reported by the catch below.
            double dLastPrice = b ? Double.parseDouble(getLabel()) : Double.MAX_VALUE;
            double dLastPriceStep = b ? 0.01d : Double.MAX_VALUE;
            CustomTable table = findSelectedTable(context);
            if (guard == 0 && table == null) {
                return;
            }
            int[] rows = table.getSelectedRows();
            int i = 0;
            while (true) {
                if (i >= rows.length) {
                    return;
                }
                OrderRow r = table.page().getRow(rows[i]);
                if (guard != 0) {
                    return;
                }
                if (r instanceof DefaultKeyHolder) {
                    // Rows are changed only when IndexCapabilitiesTag.isCalculated accepts their
                    // contract; other selected rows are left alone.
                    if (IndexCapabilitiesTag.isCalculated(r.getContract())) {
                        r.getContract().getMarketData().getTickData().setLastPrice(dLastPrice);
                        r.getContract().getMarketData().getTickData().setPriceStep(dLastPriceStep);
                        // The tick data is changed first and update is called afterwards, so the
                        // new price and step are both in place when the market data refreshes.
                        r.getContract().getMarketData().update();
                        reportLastPrice(dLastPrice, r);
                    }
                }
                i++;
            }
        } catch (Exception e) {
            getTarget().append("simulation error: " + e.getMessage());
        }
    }

    /**
     * Returns the main panel window's table when it is a CustomTable, otherwise null.
     */
    private CustomTable findSelectedTable(ClientApplication context) {
        GridTable gridTable = context.getWindowManager().getWindow(getApplication().getMainPanel().getId()).getTable();
        if (PrivateHotkeyAction.guard != 0 || gridTable instanceof CustomTable) {
            return (CustomTable) gridTable;
        }
        return null;
    }

    private void reportLastPrice(double lastPrice, OrderRow r) {
        getTarget().append("Setting last price to " + lastPrice + " for " + r.getContract().getDescription());
    }
}
