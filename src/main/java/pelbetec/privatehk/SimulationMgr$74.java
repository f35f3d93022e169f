/*
 * Hotkey action that creates an Exception with the message "Simulation Error" and logs it through
 * Logger.logException. The exception is never thrown, so execute returns normally.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jutils.Logger;

class SimulationMgr$74 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$74(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        Exception ex = new Exception("Simulation Error");
        Logger.logException("Simulation Error", ex);
    }
}
