/*
 * Reloads contract details for the contract selected in the main panel, passing its primary
 * exchange name and true to the details loader.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

class SimulationMgr$52 extends PrivateHotkeyAction {
    final /* synthetic */ SimulationMgr this$0;

    SimulationMgr$52(SimulationMgr simulationMgr, String actionName) {
        super(actionName);
        this.this$0 = simulationMgr;
    }

    @Override
    public void execute(ClientApplication context, Component target) {
        ErrorCodes ec = context.getMainPanel().getSelectedContract();
        // The selected contract, its exchange info and its primary exchange must all be non-null,
        // since each is dereferenced before the load.
        context.getContractManager().getDetailsLoader().load(ec, ec.getExchangeInfo().getPrimary().getName(), true);
    }
}
