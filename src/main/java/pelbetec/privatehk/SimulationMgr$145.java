/*
 * Hotkey action that sends the client a message made of "6549=" followed by the hotkey's label. It
 * then prints the help menu items as the client holds them right after the send, with each item
 * followed by a semicolon.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jfix.MessageHandler;

import pelbetec.HotkeyException;

class SimulationMgr$145 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$145(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) throws HotkeyException {
        getClient().sendMessage(new MessageHandler("6549=" + getLabel()));
        final StringBuilder sb = new StringBuilder();
        final String[] items = getClient().getHelpMenu().getItems();
        // Each item gets its own trailing separator, so items A and B print as "A;B;". An empty
        // menu prints only the prefix.
        for (int i = 0, length = items.length; i < length; ++i) {
            sb.append(items[i]).append(";");
        }
        getTarget().print("New Help Menu: " + sb.toString());
    }
    
}
