/*
 * Hotkey action that passes its label to PrivateHotkeyGroup.sendTestNewsAccess as a POPUP_HTML
 * item. Unlike the bulletin actions, it carries no sequence id.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jfix.FixNewsType;

class SimulationMgr$68 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$68(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        PrivateHotkeyGroup.sendTestNewsAccess(clientApp, getLabel(), FixNewsType.POPUP_HTML);
    }
}
