/*
 * Switches market data for rows of the main window's table between frozen and regular. The
 * parameter decides the direction and whether only selected rows are affected. Each qualifying
 * contract is frozen directly through the freeze manager, or first resolved against SMART with a
 * ModelUpdater that carries the flag.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.Arrays;

import jclient.ClientApplication;
import jclient.CustomTable;
import jclient.DefaultKeyHolder;
import jclient.ErrorCodes;
import jclient.MarketDataSubscription;
import jclient.OrderRow;

import jtable.basic.GridTable;

import obtator.jutils.MessageLog;

class SimulationMgr$56 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$56(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        // "f" or "ff" freezes, anything else unfreezes; a two-letter param limits it to the selected rows
        boolean isFreeze = getLabel().equalsIgnoreCase("f");
        if (guard == 0 && !isFreeze) {
            isFreeze = getLabel().equalsIgnoreCase("ff");
        }
        // Both flags hold the same value from here on; isDoubleFreeze is the one used for every
        // switch and message below.
        boolean isDoubleFreeze = isFreeze;
        int selectedOnly = getLabel().length();
        if (guard == 0) {
            // A two-character parameter limits the change to selected rows: "ff" freezes selected
            // rows, "f" freezes all rows, and an empty parameter unfreezes all rows.
            selectedOnly = selectedOnly == 2 ? 1 : 0;
        }
        // The table comes from the main panel's window, not from the target component.
        GridTable gridTable = getApplication().getWindowManager().getWindow(getApplication().getMainPanel().getId()).getTable();
        // When this setting is on, every contract takes the direct freeze path, whatever its
        // routing.
        boolean directFreeze = getApplication().getConfig().isDirectFreeze();
        if (gridTable instanceof CustomTable) {
            MessageLog log = getTarget();
            StringBuilder builder = new StringBuilder();
            String text = "Switching to ";
            if (guard == 0) {
                builder = builder.append(text);
                text = isDoubleFreeze ? "frozen" : "regular";
            }
            log.append(builder.append(text).toString());
            CustomTable table = (CustomTable) gridTable;
            int[] rows = table.getSelectedRows();
            int i = 0;
            // The loop ends only through the return once i reaches the row count.
            do {
                if (i >= table.getRowCount()) {
                    return;
                }
                OrderRow r = table.page().getRow(i);
                if (guard == 0) {
                    // Rows need a contract with market data, and when selectedOnly is set the
                    // index must be found in the selected rows, which binarySearch expects in
                    // ascending order.
                    if (r instanceof DefaultKeyHolder && r != null && r.getContract() != null
                            && r.getContract().getMarketData() != null
                            && (selectedOnly == 0 || Arrays.binarySearch(rows, i) >= 0)) {
                        ErrorCodes contract = r.getContract();
                        if (directFreeze || contract.isDirectRouted() || !MarketDataSubscription.isSmartRouted(contract)) {
                            getApplication().getManagers().getFreezeManager().setFrozen(contract, isDoubleFreeze);
                        } else {
                            // For smart-routed contracts the freeze is applied later by
                            // ModelUpdater, once the SMART exchange has been resolved.
                            contract.getExchangeInfo().resolve("SMART", new ModelUpdater(this, isDoubleFreeze));
                        }
                        // The row is reported as switched right away, even when the SMART
                        // resolution is still pending.
                        getTarget().append(r.getContract().getDescription() + " switched to " + (isDoubleFreeze ? "frozen" : "regular"));
                    }
                    i++;
                }
            } while (guard == 0);
        }
    }
}
