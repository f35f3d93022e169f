/*
 * Schedules simulated server disconnects from a parameter made of "TYPE=delaySeconds" entries
 * separated by ';'. Each entry is checked and scheduled on its own through
 * SimulationMgr.disconnectFarmAfterDelay. With an empty parameter, only the example is printed.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.StringTokenizer;

import jclient.ClientApplication;

import jutils.Logger;

class SimulationMgr$5 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$5(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        String str = getLabel();
        if (Logger.isNotEmpty(str)) {
            // entries look like TYPE=delaySeconds, separated by ';'
            StringTokenizer st = new StringTokenizer(str, ";");
            while (st.hasMoreTokens()) {
                String subStr = st.nextToken();
                // 61 is the character code of '='; the type is the text before it and the delay
                // the text after it.
                int n = subStr.indexOf(61);
                String type = subStr.substring(0, n);
                if (guard != 0) {
                    return;
                }
                // The comparison ignores case, so the example's "Farm" is accepted as FARM.
                if (type.equalsIgnoreCase("CCP") || type.equalsIgnoreCase("HMDS") || type.equalsIgnoreCase("FARM")) {
                    String delayStr = subStr.substring(n + 1);
                    try {
                        int delay = Integer.parseInt(delayStr);
                        getTarget().append("Disconnect " + type + " in " + delay + " seconds");
                        // For "CCP=10;Farm=10" this runs twice, once for CCP and once for Farm,
                        // each with a 10-second delay.
                        SimulationMgr.disconnectFarmAfterDelay(context, type, delay, getTarget());
                    } catch (NumberFormatException e) {
                        getTarget().append("Invalid delay value: " + delayStr + ". Error: " + e.getMessage());
                    }
                } else {
                    getTarget().append("Unknow server type: " + type + ". Allowed values are CCP, HMDS, FARM");
                }
            }
            // With guard at zero, a non-empty parameter returns here, so the example line is
            // printed only when no parameter was given.
            if (guard == 0) {
                return;
            }
        }
        getTarget().append("Example: CCP=10;Farm=10");
    }
}
