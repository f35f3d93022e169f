/*
 * Logs a notice, then asks the soft-token manager's connection to simulate a disconnect; the
 * parameter and the target component are not used.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jutils.Logger;

class SimulationMgr$51 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$51(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        Logger.info("soft token disconnect simulation");
        context.getSoftTokenManager().getConnection().simulateDisconnect();
    }
}
