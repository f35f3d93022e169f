/*
 * Applies an index capability to the selected index rows of the main window's table. The parameter
 * chooses the capability: C for calculated, N for native, CN for both, and empty to reset. The
 * parameter is checked first, then resolveCapability maps it. Each qualifying row gets the
 * capability through the index capability manager, has its market data refreshed, and is reported.
 */
package pelbetec.privatehk;

import torlerel.IndexCapability;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.CustomTable;
import jclient.DefaultKeyHolder;
import jclient.ErrorCodes;
import jclient.OrderRow;

import jtable.basic.GridTable;

import jutils.Logger;

class SimulationMgr$57 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$57(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        // Upper-casing lets "cn" match the same way as "CN".
        String str = getLabel().toUpperCase();
        boolean valid = Logger.isNotEmpty(str);
        if (guard == 0) {
            // an empty param resets the capability
            valid = !valid || Logger.areEqual(str, "C") || Logger.areEqual(str, "N") || Logger.areEqual(str, "CN");
        }
        if (!valid) {
            getTarget().append("Please enter a valid command into params.");
            return;
        }
        CustomTable table = findSelectedTable(context);
        if (table == null) {
            return;
        }
        // An empty parameter resolves to null, and that null is what apply receives for a reset.
        IndexCapability capability = resolveCapability();
        int[] rows = table.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            // Only the selected row indices are visited, each mapped through the table page.
            OrderRow r = table.page().getRow(rows[i]);
            if (guard != 0) {
                return;
            }
            // Only rows whose contract is non-empty, has market data and has an index security
            // type are changed; all other selected rows are skipped silently.
            if (r instanceof DefaultKeyHolder && !ErrorCodes.isEmpty(r.getContract())
                    && r.getContract().getMarketData() != null && r.getContract().getSecType().isIndex()) {
                getApplication().getManagers().getIndexCapabilityManager().apply(r.getContract(), capability);
                // Market data is updated after apply so the change shows for that row.
                r.getContract().getMarketData().update();
                reportIndexCapability(r);
            }
        }
    }

    /**
     * Maps the upper-cased parameter by checking C, then N, then CN; for example "N" returns
     * NATIVE, and anything unmatched, including empty, returns null.
     */
    private IndexCapability resolveCapability() {
        int guard = PrivateHotkeyAction.guard;
        String str = getLabel().toUpperCase();
        boolean b = Logger.areEqual("C", str);
        if (guard == 0) {
            if (b) {
                return IndexCapability.CALCULATED;
            }
            b = Logger.areEqual("N", str);
        }
        if (guard == 0) {
            if (b) {
                return IndexCapability.NATIVE;
            }
            b = Logger.areEqual("CN", str);
        }
        if (b) {
            return IndexCapability.CALCULATED_AND_NATIVE;
        }
        return null;
    }

    /**
     * Returns the main panel window's table when it is a CustomTable, otherwise null, which makes
     * execute do nothing.
     */
    private CustomTable findSelectedTable(ClientApplication context) {
        GridTable gridTable = context.getWindowManager().getWindow(getApplication().getMainPanel().getId()).getTable();
        if (PrivateHotkeyAction.guard != 0 || gridTable instanceof CustomTable) {
            return (CustomTable) gridTable;
        }
        return null;
    }

    /**
     * Writes a line such as "applying index capatility CN for <description>." or, with an empty
     * parameter, starts it with "resetting ".
     */
    private void reportIndexCapability(OrderRow r) {
        StringBuilder sb = new StringBuilder();
        String action = getLabel();
        if (PrivateHotkeyAction.guard == 0) {
            action = Logger.isEmpty(action) ? "resetting " : "applying ";
        }
        getTarget().append(sb.append(action).append("index capatility ").append(getLabel()).append(" for ").append(r.getContract().getDescription()).append(".").toString());
    }
}
