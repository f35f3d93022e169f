/*
 * Hotkey action that calls LoginHelper.simulate(), ignoring the label, the client application and
 * the focused component.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jclient.login.LoginHelper;

class SimulationMgr$71 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$71(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        LoginHelper.simulate();
    }
}
