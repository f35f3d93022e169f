/*
 * Hotkey action that shows a message box over the main frame with the selected contract's listing
 * exchange and the value of its contract info's isNasdaq flag; when the component has no contract,
 * no message is shown.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.ClientApplication;

import pelbetec.selection.SelectionUtil;

import jutils.Logger;

class SimulationMgr$108 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$108(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      ErrorCodes contract = SelectionUtil.contractOf(component);
      if (contract != null) {
        Logger.showMessage(ClientApplication.getMainFrame(), "Listing Exchange: " + contract.getListingExchange() + " is NASDAQ: " + contract.getContractInfo().isNasdaq());
      }
    }
  }
