/*
 * Hotkey action that sets a two-level price marker on the selected row's quotable contract. The
 * primary marker sits two levels below the scan level and the second one level above it, both at
 * the record's current price for that side. The PriceMarker is created when absent, and a record
 * change is fired after the update.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.ClientApplication;
import jclient.record.ScanBidAskRecord;

import feature.pm.PriceMarker;

class SimulationMgr$114 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$114(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      OrderRow row = app.getSelection().getSelectedRow();
      if (row != null) {
        ErrorCodes contract = row.getContract();
        if (contract != null && contract.getSecType().isQuotable()) {
          contract = row.getContract();
          ScanBidAskRecord scanBidAsk = contract.getRecord().getScanBidAsk();
          boolean hasBid = scanBidAsk.hasBid();
          // A side is used only when its scan level exceeds 3, so the primary level stays at 2 or
          // more. The bid is tried first, and an ask above 3 is used only when the bid case fails.
          if (hasBid && scanBidAsk.getBidLevel() > 3) {
            if (contract.getPriceMarker() == null) {
              contract.setPriceMarker(new PriceMarker());
            }

            contract.getPriceMarker().setBidPrice(contract.getRecord().getBidPrice());
            // For example, scan bid level 5 gives a primary level of 3 and a second level of 6,
            // both at the current bid price.
            contract.getPriceMarker().setBidLevel(scanBidAsk.getBidLevel() - 2);
            contract.getPriceMarker().setSecondBidPrice(contract.getRecord().getBidPrice());
            contract.getPriceMarker().setSecondBidLevel(scanBidAsk.getBidLevel() + 1);
            contract.getRecord().fireChanged();
          } else if (scanBidAsk.hasAsk() && scanBidAsk.getAskLevel() > 3) {
            if (contract.getPriceMarker() == null) {
              contract.setPriceMarker(new PriceMarker());
            }

            contract.getPriceMarker().setAskPrice(contract.getRecord().getAskPrice());
            contract.getPriceMarker().setAskLevel(scanBidAsk.getAskLevel() - 2);
            contract.getPriceMarker().setSecondAskPrice(contract.getRecord().getAskPrice());
            contract.getPriceMarker().setSecondAskLevel(scanBidAsk.getAskLevel() + 1);
            contract.getRecord().fireChanged();
          }
        }
      }
    }
  }
