/*
 * Hotkey action that walks the registry's contracts, counts the stocks whose quote shows zero bid
 * size and zero ask size, and changes only the one whose count equals a random target.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.Iterator;

import jclient.ErrorCodes;
import jclient.record.QuoteRecord;
import jclient.ClientApplication;

import jfix.SecurityType;

/**
 * Puts a one-sided quote on a randomly chosen stock that has no quotes yet.
 */
class SimulationMgr$110 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$110(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      // Target runs from 0 to 99 and count is incremented before the comparison, so a target of 0
      // never matches. Fewer empty stocks than the target means nothing changes; for example,
      // target 3 picks the third empty stock in iteration order.
      int target = (int)(Math.random() * 100.0D);
      int count = 0;
      Iterator iterator = getApp().getContractRegistry().getContracts().iterator();

      while(iterator.hasNext()) {
        ErrorCodes contract = (ErrorCodes)iterator.next();
        if (contract.getSecType() == SecurityType.STOCK) {
          QuoteRecord quote = contract.getRecord().getQuote();
          if (quote.getAskSize() == 0 && quote.getBidSize() == 0) {
            ++count;
            if (count == target) {
              // A coin flip picks the side, so repeated presses give ask-only and bid-only quotes
              // roughly equally often.
              boolean askSide = Math.random() > 0.5D;
              if (askSide) {
                quote.setAsk(101.0D, 1);
              } else {
                quote.setBid(99.0D, 5);
              }

              // The loop keeps running afterward, but count only grows, so no later stock can
              // match again.
              contract.getRecord().fireChanged();
            }
          }
        }
      }

    }
  }
