package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.ContractSelector;

/** Gives the selected contract fixed top data (bid 153 x 100, ask 155 x 500, last 150 x 300) after 5 seconds. */
class SimulationMgr$85 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$85(final SimulationMgr owner, final String name) {
        super(name);
        this.this$0 = owner;
    }

    @Override
    public void perform(final ClientApplication app, final Component c) {
        final ErrorCodes contract = ContractSelector.getSelectedContract(c);
        if (contract == null) {
            getTarget().append("Please select a contract");
            return;
        }
        obtator.jutils.thread.Scheduler.runLater(5000, new ContractRequestTaskAlt(this, contract));
    }
}
