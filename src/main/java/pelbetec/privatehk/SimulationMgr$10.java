/*
 * Hotkey action that asks the contract details service for the contract with a given conid on the
 * SMART exchange and hands the reply to a ResolveHandler that carries a maximum interval.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.StringTokenizer;

import jclient.ClientApplication;

import jfix.ConidExchangePair;

import jutils.Logger;

/**
 * Label: conid of the SMART option, optionally followed by ";" and the max interval.
 */
class SimulationMgr$10 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$10(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      if (!Logger.isEmpty(getLabel())) {
        // Label "1234;500" gives conid 1234 and interval 500, while "1234" or "1234;" keeps the
        // default of 1000 because StringTokenizer skips empty tokens; a non-numeric token makes
        // Integer.parseInt throw NumberFormatException out of perform.
        StringTokenizer tokenizer = new StringTokenizer(getLabel(), ";");
        int conid = Integer.parseInt(tokenizer.nextToken());
        int maxInterval = 1000;
        if (tokenizer.hasMoreTokens()) {
          maxInterval = Integer.parseInt(tokenizer.nextToken());
        }

        ResolveHandler handler = new ResolveHandler(this, maxInterval);
        getApp().getContractDetailsService().requestDetails(new ConidExchangePair(conid, "SMART"), "Option Model simulate", handler);
      } else {
        getLog().log("Please enter conid of the SMART option or [conid];[max-interval]");
      }

    }
  }
