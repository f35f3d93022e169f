/*
 * Hotkey action that fires the application's service monitor on demand through trigger, and
 * ignores the component and app arguments.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

class SimulationMgr$104 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$104(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      getApp().getServices().getMonitor().trigger();
    }
  }
