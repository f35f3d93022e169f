/*
 * Hotkey action that defers its work: it schedules a ShowMessageTask to run after a 5000 ms delay
 * through Timers.runLater.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.HotkeyException;

import obtator.jutils.MessageOutput;
import obtator.jutils.thread.Timers;

class SimulationMgr$147 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$147(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) throws HotkeyException {
        // Label and target are read when the hotkey fires, and the task gets those values rather
        // than reading them again when it runs five seconds later.
        final String label = getLabel();
        final MessageOutput target = getTarget();
        Timers.runLater(5000, new ShowMessageTask(this, target, label));
    }
    
}
