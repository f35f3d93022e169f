/*
 * Hotkey action that reads the contract of the given component and schedules a ResetTask for it to
 * run 5000 ms later.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.ClientApplication;

import pelbetec.selection.SelectionUtil;

import obtator.jutils.thread.Scheduler;

class SimulationMgr$100 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$100(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      ErrorCodes contract = SelectionUtil.contractOf(component);
      // The contract is captured now, so a selection change during the delay does not change which
      // contract the task gets.
      Scheduler.runLater(5000, new ResetTask(this, contract));
    }
  }
