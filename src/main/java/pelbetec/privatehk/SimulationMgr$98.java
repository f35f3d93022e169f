/*
 * Hotkey action that finds the contract for the invoking component and schedules an AsyncRunTask
 * for it through ThreadUtil.runDelayed with a delay of 5000.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.ContractSelector;

import obtator.jutils.thread.ThreadUtil;

class SimulationMgr$98 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$98(SimulationMgr this$0, String hotkey) {
        super(hotkey);
        this.this$0 = this$0;
    }

    @Override
    public void execute(ClientApplication client, Component invoker) {
        // Resolved at the key press and captured in the task, so the delayed run uses this
        // contract even if the selection changes in the meantime.
        ErrorCodes ce = ContractSelector.fromComponent(invoker);
        // simulate top data for the selected contract after a delay
        ThreadUtil.runDelayed(5000, new AsyncRunTask(this, ce));
    }
}
