package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.ContractSelector;

/** Sets ("reset" clears) the selected contract's real-time historical volatility to the label's value. */
class SimulationMgr$43 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$43(final SimulationMgr owner, final String name) {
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
        new HistVolSetter(this).onContract(contract);
    }
}
