/*
 * Hotkey action that forwards its label text to the static SimulationMgr.simulateScanHistogram; a
 * HotkeyException thrown there passes straight out of perform to the caller.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.HotkeyException;

class SimulationMgr$106 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$106(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) throws HotkeyException {
      SimulationMgr.simulateScanHistogram(getLabel());
    }
  }
