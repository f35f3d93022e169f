/*
 * Starts market-data tick recording for the rows selected in a table, driven by a
 * "period;data_type" parameter from getLabel(). It checks the permission and that the target is a
 * CustomTable. It then parses the period in milliseconds and maps type 1 to BID and 2 to LAST.
 * Finally it collects the conid of each selected row whose contract has market data and hands the
 * whole list to the application's tick recorder in one call.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jclient.ClientApplication;
import jclient.CustomTable;
import jclient.DefaultKeyHolder;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.record.MarketDataHandler;

import jutils.Logger;

class SimulationMgr$48 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$48(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        // The static guard is read once into a local so every branch in this call sees the same
        // value.
        int guard = PrivateHotkeyAction.guard;
        boolean allowed = context.getPermissions().isAllowed();
        if (guard == 0) {
            if (!allowed) {
                Logger.warn("user not permissied");
                return;
            }
            // The target must be a CustomTable because it is cast unchecked further down.
            allowed = target instanceof CustomTable;
        }
        if (!allowed) {
            return;
        }
        long duration = Long.MAX_VALUE;
        MarketDataHandler.DataType tick = null;
        String label = getLabel();
        // error starts as 1 for an empty label; with guard at zero the label is then replaced by
        // the default and error is cleared.
        int error = Logger.isEmpty(label) ? 1 : 0;
        if (guard == 0) {
            // default: record bid ticks for 30 seconds
            if (error != 0) {
                label = "30000;1";
            }
            error = 0;
        }
        int index = label.indexOf(";");
        if (guard == 0) {
            if (index != -1) {
                // For "30000;1" this gives duration 30000 and tick BID; a first part that is not a
                // number sets error instead of throwing.
                String[] parts = label.split(";");
                try {
                    duration = Long.parseLong(parts[0]);
                } catch (Exception e) {
                    error = 1;
                }
                if (Logger.areEqual("1", parts[1])) {
                    tick = MarketDataHandler.DataType.BID;
                } else if (Logger.areEqual("2", parts[1])) {
                    tick = MarketDataHandler.DataType.LAST;
                } else {
                    error = 1;
                }
            } else {
                error = 1;
            }
        } else {
            error = index;
        }
        // Any parse problem prints the usage text and records nothing.
        if (error != 0) {
            getTarget().append("Please use: period;data_type");
            getTarget().append("period: In milliseconds, it means how long you want to keep recording md ticks");
            getTarget().append("data_type: The data type you want to record. Use 1 for bid_price, and 2 for bid_size");
            return;
        }
        CustomTable customTable = (CustomTable) target;
        // Arrays.binarySearch below relies on this array being in ascending order.
        int[] selectedRows = customTable.getSelectedRows();
        List<Integer> conidTargets = new ArrayList();
        int i = 0;
        while (i < customTable.getRowCount()) {
            OrderRow row = customTable.page().getRow(i);
            if (guard != 0) {
                return;
            }
            if (row instanceof DefaultKeyHolder) {
                ErrorCodes contract = row.getContract();
                if (!ErrorCodes.isEmpty(contract)) {
                    contract = row.getContract();
                    if (contract.getMarketData() != null && Arrays.binarySearch(selectedRows, i) >= 0) {
                        ErrorCodes selected = row.getContract();
                        conidTargets.add(Integer.valueOf(selected.getConid()));
                        // The seconds shown come from integer division, so a period of 1500 ms is
                        // reported as 1 second.
                        getTarget().append(String.format("start recording market data ticks for %s %s during %d seconds", selected.getDescription(), tick.toString(), Long.valueOf(duration / 1000L)));
                    }
                }
            }
            i++;
        }
        // Called once after the scan, even when no selected row qualified and the list is empty.
        getApplication().getTickRecorder().record(conidTargets, duration, tick);
    }
}
