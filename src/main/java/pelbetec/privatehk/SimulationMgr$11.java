/*
 * Hotkey action that runs its label through the time service's date-time parser and logs whatever
 * result that parser returns.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

class SimulationMgr$11 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$11(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      getLog().log(getApp().getTimeService().getParser().parseDateTime(getLabel()));
    }
  }
