/*
 * Hotkey action that prints a permissions-update notice and then sends a message through the
 * client that is built from a local string.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jfix.MessageHandler;

import jutils.Logger;

class SimulationMgr$149 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$149(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) {
        try {
            final String str = "";
            // The notice is printed before the send, so it appears even when sendMessage then
            // fails.
            getTarget().print("Permissions update was sent: " + str);
            getClient().sendMessage(new MessageHandler(str));
        }
        catch (Throwable ex) {
            getTarget().print(ex.getMessage());
            Logger.logError(ex);
        }
    }
    
}
