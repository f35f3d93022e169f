/*
 * Hotkey action that loads fixed simulated values into the selected contract's info, using today's
 * market date, and then sets volume 100 and a change of -1 on its record.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.ClientApplication;

import pelbetec.selection.SelectionUtil;

import jutils.MarketCalendar;

class SimulationMgr$102 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$102(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      ErrorCodes contract = SelectionUtil.contractOf(component);
      if (contract != null) {
        // Integer.parseInt needs the calendar's date string to be all digits; any other text
        // throws NumberFormatException out of perform.
        contract.getContractInfo().setSimulatedData(50.0D, 40.0D, 100, 40.0D, 40.0D, -1, 45.0D, Integer.parseInt(MarketCalendar.instance().getDateString()));
        contract.getRecord().setVolume(100);
        contract.getRecord().setChange(-1.0D);
      }
    }
  }
