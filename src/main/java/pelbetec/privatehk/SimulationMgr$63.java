/*
 * Hotkey action that refreshes the workspace's active page and then posts a TradeFieldPatcher
 * bound to this action onto the application's event queue. The patcher therefore runs later from
 * the queue, not inside this call.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

class SimulationMgr$63 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$63(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApplication, Component currComp) {
        getClient().getWorkspace().getActivePage().refresh();
        clientApplication.getEventQueue().post(new TradeFieldPatcher(this));
    }
}
