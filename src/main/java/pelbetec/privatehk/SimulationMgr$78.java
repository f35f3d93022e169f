/*
 * Hotkey action that opens MuniConfirmation for the contract ContractSelector finds in the focused
 * component. When none is found, it returns without logging anything.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.ContractSelector;

import trader.order.confirm.muni.MuniConfirmation;

class SimulationMgr$78 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$78(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        ErrorCodes con = ContractSelector.getSelectedContract(aComp);
        if (con == null)
            return;
        MuniConfirmation.open(con);
    }
}
