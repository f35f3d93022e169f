/*
 * Hotkey action that resolves the contract shown in the given component and passes it to the
 * static SimulationMgr.simulateBidAsk; neither the app argument nor the instance's field takes
 * part.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.selection.SelectionUtil;

class SimulationMgr$101 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$101(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      SimulationMgr.simulateBidAsk(SelectionUtil.contractOf(component));
    }
  }
