/*
 * Hotkey action that clears top data for the contract that ContractSelector finds from the
 * invoking component.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.selection.ContractSelector;

class SimulationMgr$99 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$99(SimulationMgr this$0, String hotkey) {
        super(hotkey);
        this.this$0 = this$0;
    }

    @Override
    public void execute(ClientApplication client, Component invoker) {
        SimulationMgr.clearTopData(ContractSelector.fromComponent(invoker));
    }
}
