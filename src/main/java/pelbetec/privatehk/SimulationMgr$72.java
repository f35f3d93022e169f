/*
 * Hotkey action that starts a thread named PopupSimulator running a ThreadMessageTask bound to
 * this action. execute returns at once, and each press starts another thread.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jutils.NamedThread;

class SimulationMgr$72 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$72(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        (new NamedThread(new ThreadMessageTask(this), "PopupSimulator")).start();
    }
}
