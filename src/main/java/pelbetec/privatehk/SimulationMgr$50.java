/*
 * Disconnects the market-data farm whose name is given as the parameter, or lists the available
 * farm names when no parameter is given. The farms come from the market data manager's farm
 * registry.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.List;

import jclient.ClientApplication;

import rallero.TickTagRegistry;

import jutils.Logger;

class SimulationMgr$50 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$50(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        String str = getLabel();
        if (guard == 0) {
            if (Logger.isNotEmpty(str)) {
                // Every registry whose farm name matches, ignoring case, is disconnected, not just
                // the first one.
                for (TickTagRegistry usFarm : (List<TickTagRegistry>) context.getMarketDataManager().getFarmRegistry().getFarms()) {
                    if (usFarm.getFarm().getName().equalsIgnoreCase(str)) {
                        try {
                            getTarget().append("Disconnecting " + str);
                            usFarm.disconnect();
                        } catch (Exception e) {
                            getTarget().append("Error: " + e.getMessage());
                        }
                    }
                }
                // Returning here keeps the name list from being printed after a disconnect
                // attempt.
                return;
            }
            getTarget().append("Enter the farm name:");
        }
        // This list follows the "Enter the farm name:" prompt so the user can pick a valid name.
        for (TickTagRegistry tagRegistry : (List<TickTagRegistry>) context.getMarketDataManager().getFarmRegistry().getFarms()) {
            getTarget().append(" - " + tagRegistry.getFarm().getName());
            if (guard != 0) {
                break;
            }
        }
    }
}
