/*
 * Hotkey action that passes its label to the client's splash manager as the image URL. Any
 * exception is caught and logged as a warning with its message, so a bad URL never escapes
 * execute.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jutils.Logger;

class SimulationMgr$62 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$62(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApplication, Component currComp) {
        try {
            getClient().getSplashManager().setImageUrl(getLabel());
        } catch (Exception e) {
            Logger.warn("Set URL for splash images:" + e.getMessage());
        }
    }
}
