/*
 * Hotkey action that writes the text returned by Diagnostics.summary() to the action's target log,
 * ignoring the label and the focused component.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import feature.ctt.Diagnostics;

class SimulationMgr$70 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$70(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        getTarget().log(Diagnostics.summary());
    }
}
