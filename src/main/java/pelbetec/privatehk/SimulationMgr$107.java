/*
 * Hotkey action that forwards its label text unchanged to the static
 * SimulationMgr.simulateScanParams and ignores both the component and the app argument.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

class SimulationMgr$107 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$107(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      SimulationMgr.simulateScanParams(getLabel());
    }
  }
