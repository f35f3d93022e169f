/*
 * Hotkey action that calls SimulationControl.stop(); it uses neither the client nor the invoker
 * argument.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

class SimulationMgr$94 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$94(SimulationMgr this$0, String hotkey) {
        super(hotkey);
        this.this$0 = this$0;
    }

    @Override
    public void execute(ClientApplication client, Component invoker) {
        SimulationControl.stop();
    }
}
