/*
 * Hotkey action that sets a two-level price marker on the selected row's quotable contract. The
 * primary marker sits one level below the scan level and the second two levels below it, both at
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

class SimulationMgr$115 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$115(SimulationMgr simulationMgr, String label) {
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
          // Requiring a level above 3 keeps both derived levels at 2 or more. The bid wins when
          // both sides qualify, and nothing changes when neither side does.
          if (hasBid && scanBidAsk.getBidLevel() > 3) {
            if (contract.getPriceMarker() == null) {
              contract.setPriceMarker(new PriceMarker());
            }

            contract.getPriceMarker().setBidPrice(contract.getRecord().getBidPrice());
            // For example, scan bid level 4 gives a primary level of 3 and a second level of 2.
            contract.getPriceMarker().setBidLevel(scanBidAsk.getBidLevel() - 1);
            contract.getPriceMarker().setSecondBidPrice(contract.getRecord().getBidPrice());
            contract.getPriceMarker().setSecondBidLevel(scanBidAsk.getBidLevel() - 2);
            contract.getRecord().fireChanged();
          } else if (scanBidAsk.hasAsk() && scanBidAsk.getAskLevel() > 3) {
            if (contract.getPriceMarker() == null) {
              contract.setPriceMarker(new PriceMarker());
            }

            contract.getPriceMarker().setAskPrice(contract.getRecord().getAskPrice());
            contract.getPriceMarker().setAskLevel(scanBidAsk.getAskLevel() - 1);
            contract.getPriceMarker().setSecondAskPrice(contract.getRecord().getAskPrice());
            contract.getPriceMarker().setSecondAskLevel(scanBidAsk.getAskLevel() - 2);
            contract.getRecord().fireChanged();
          }
        }
      }
    }
  }
