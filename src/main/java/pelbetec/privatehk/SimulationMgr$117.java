/*
 * Hotkey action that runs only for the selected contract and only when market depth is enabled in
 * preferences. It builds a depth message around the last price and tick size, parses it with
 * DepthParser, and applies the result to the contract's depth book.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jccp.DepthData;

import jclient.ErrorCodes;
import jclient.record.DepthParser;
import jclient.ClientApplication;

class SimulationMgr$117 extends PrivateHotkeyAction {
    /**
     * Invocation counter for this action instance; it is never reset, so the alternation carries
     * on across different contracts.
     */
    private int m_stateCount;
    final SimulationMgr simulationMgr;

    SimulationMgr$117(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      ErrorCodes contract = app.getSelection().getSelectedContract();
      if (contract != null && app.getPreferences().isMarketDepthEnabled()) {
        double price = contract.getRecord().getLastPrice();
        double tick = contract.getContractDetails().getPriceRule().getTickSize();
        String depth = null;
        // alternates between the two depth messages on each invocation
        switch(this.m_stateCount++ % 2) {
        case 0:
          // For example, last price 10.0 with tick 0.5 yields entries at 10.0, 10.5, 9.5, 11.0 and
          // 11.5.
          depth = "ib/0/100@" + price + ",ib/1/200@" + (price + 1.0D * tick) + ",ib/1/200@" + (price - 1.0D * tick) + ",ib/2/300@" + (price + 2.0D * tick) + ",ib/3/100@" + (price + 3.0D * tick);
          break;
        case 1:
          depth = "ub/1000/100@" + price;
        }

        DepthData data = DepthParser.parseDepth(contract, depth, tick);
        contract.getDepthBook().update(data);
      }

    }
  }
