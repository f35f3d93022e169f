/*
 * Forces the SLB rerate manager to refresh its observers. With guard at zero, a user without
 * permission only gets a warning and nothing is refreshed.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jutils.Logger;

class SimulationMgr$54 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$54(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        int guard = PrivateHotkeyAction.guard;
        // This starts as the singleton; with guard at zero it is replaced by getApplication() once
        // the permission check passes.
        ClientApplication clientApplication = ClientApplication.getInstance();
        if (guard == 0) {
            if (!clientApplication.getPermissions().isAllowed()) {
                Logger.warn("Force SLBRerateMgr.refreshObservers()");
                return;
            }
            clientApplication = getApplication();
        }
        clientApplication.getManagers().getSlbRerateMgr().refreshObservers();
        if (guard == 0) {
            return;
        }
        // The warning after a refresh is written only when guard is non-zero.
        Logger.warn("Force SLBRerateMgr.refreshObservers()");
    }
}
