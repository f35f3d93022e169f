/*
 * Hotkey action that loads fixed simulated values into the selected contract's info, using today's
 * market date, and sets volume 100 and a change of +40 on its record.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.ClientApplication;

import pelbetec.selection.SelectionUtil;

import jutils.MarketCalendar;

class SimulationMgr$103 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$103(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      ErrorCodes contract = SelectionUtil.contractOf(component);
      if (contract != null) {
        contract.getContractInfo().setSimulatedData(50.0D, 40.0D, 100, 40.0D, 40.0D, -1, 45.0D, Integer.parseInt(MarketCalendar.instance().getDateString()));
        contract.getRecord().setVolume(100);
        // This positive change is the only thing that differs from the action that sets -1 over
        // the same data.
        contract.getRecord().setChange(40.0D);
      }
    }
  }
