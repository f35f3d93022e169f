/*
 * Hotkey action that puts a price marker on the selected row's quotable contract two levels beyond
 * the scan bid or ask level. It reads the contract's scan bid/ask record, creates a PriceMarker on
 * first use, sets the price and level for one side, overwrites that side's second marker, and
 * fires a record change so listeners see the update.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.ClientApplication;
import jclient.record.ScanBidAskRecord;

import feature.pm.PriceMarker;

class SimulationMgr$113 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$113(SimulationMgr simulationMgr, String label) {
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
          // The bid takes priority: when both sides are present, only the bid marker is set, and
          // when neither side is present nothing changes.
          if (scanBidAsk.hasBid()) {
            if (contract.getPriceMarker() == null) {
              contract.setPriceMarker(new PriceMarker());
            }

            contract.getPriceMarker().setBidPrice(contract.getRecord().getBidPrice());
            // The level is shifted by two; for example, scan bid level 4 gives marker level 6. The
            // price is the record's current bid, not a scan price.
            contract.getPriceMarker().setBidLevel(scanBidAsk.getBidLevel() + 2);
            // Price -1 and level 0 overwrite any second bid marker left by an earlier action.
            contract.getPriceMarker().setSecondBidPrice(-1.0D);
            contract.getPriceMarker().setSecondBidLevel(0);
            contract.getRecord().fireChanged();
          } else if (scanBidAsk.hasAsk()) {
            if (contract.getPriceMarker() == null) {
              contract.setPriceMarker(new PriceMarker());
            }

            contract.getPriceMarker().setAskPrice(contract.getRecord().getAskPrice());
            contract.getPriceMarker().setAskLevel(scanBidAsk.getAskLevel() + 2);
            contract.getPriceMarker().setSecondAskPrice(-1.0D);
            contract.getPriceMarker().setSecondAskLevel(0);
            contract.getRecord().fireChanged();
          }
        }
      }
    }
  }
