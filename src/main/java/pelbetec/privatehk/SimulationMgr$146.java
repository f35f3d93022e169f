/*
 * Hotkey action that passes all its work to the static SimulationMgr.updateMiscUrlsAccess, handing
 * it the owning manager, this action's output target and the label.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.HotkeyException;

class SimulationMgr$146 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$146(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) throws HotkeyException {
        SimulationMgr.updateMiscUrlsAccess(owner, getTarget(), getLabel());
    }
    
}
