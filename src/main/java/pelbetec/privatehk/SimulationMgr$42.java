package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.ContractSelector;

/** Prints the selected contract and its last trade tick. */
class SimulationMgr$42 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$42(final SimulationMgr owner, final String name) {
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
        new TickLogger(this).onContract(contract);
    }
}
