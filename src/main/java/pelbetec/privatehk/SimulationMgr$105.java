/*
 * Hotkey action that hands a HaltToggle for the contract shown in the given component to the
 * application's execute method; when the component has no contract, nothing happens.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.ClientApplication;

import pelbetec.selection.SelectionUtil;

class SimulationMgr$105 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$105(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      ErrorCodes contract = SelectionUtil.contractOf(component);
      if (contract != null) {
        getApp().execute(new HaltToggle(this, contract));
      }
    }
  }
