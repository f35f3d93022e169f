package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.ContractSelector;

/**
 * Sets the selected contract's maturity (the label, yyyyMMdd or yyyyMMdd HH:mm) in its
 * exchange's time zone, which the contract's liquid hours give.
 */
class SimulationMgr$32 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$32(final SimulationMgr owner, final String name) {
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
        app.getSessionCache().requestHours(contract, new MaturitySetter(this, contract));
    }
}
