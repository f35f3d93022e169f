/*
 * Hotkey action that calls PrivateHotkeyGroup.sendEodBulletinAccess with only the client
 * application. The label and the focused component are not used.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

class SimulationMgr$69 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$69(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        PrivateHotkeyGroup.sendEodBulletinAccess(clientApp);
    }
}
