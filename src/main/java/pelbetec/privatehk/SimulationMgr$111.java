/*
 * Hotkey action that replaces the trading hours of every future in the contract registry with a
 * schedule parsed from a fixed test string.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.Iterator;

import jclient.ErrorCodes;
import jclient.ClientApplication;
import jclient.FilterSlideTransition;

import jfix.SecurityType;

class SimulationMgr$111 extends PrivateHotkeyAction {
    /**
     * Fixed schedule text that FilterSlideTransition.parse reads.
     */
    private final String TEST_STR = "TZ=PST;PE=20100503-DM~16:00;NE=20100503-AM~16:00;NV=20100422~16:00;ND=20100503-AM~16:00;PV=20100414-11:45;NA=20100414~16:00;PA=20100414-11:45;";
    private final FilterSlideTransition TEST = FilterSlideTransition.parse(this.TEST_STR);
    final SimulationMgr simulationMgr;

    SimulationMgr$111(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      Iterator iterator = getApp().getContractRegistry().getContracts().iterator();

      while(iterator.hasNext()) {
        ErrorCodes contract = (ErrorCodes)iterator.next();
        if (contract.getSecType() == SecurityType.FUTURE) {
          // Parse runs once for each future inside the loop; contracts of other security types
          // keep their existing hours.
          FilterSlideTransition tradingHours = FilterSlideTransition.parse(this.TEST_STR);
          contract.getRecord().setTradingHours(tradingHours);
        }
      }

    }
  }
