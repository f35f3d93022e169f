/*
 * Hotkey action that sets a single price marker one level below the scan level on the selected
 * row's quotable contract, at the record's current price for that side. It overwrites that side's
 * second marker with price -1 and level 0. The PriceMarker is created when absent, and a record
 * change follows.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.ClientApplication;
import jclient.record.ScanBidAskRecord;

import feature.pm.PriceMarker;

class SimulationMgr$116 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$116(SimulationMgr simulationMgr, String label) {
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
          // hasSide is reused: it first holds the bid check and is reassigned to the ask check
          // when the bid case fails.
          boolean hasSide = scanBidAsk.hasBid();
          if (hasSide && scanBidAsk.getBidLevel() > 3) {
            if (contract.getPriceMarker() == null) {
              contract.setPriceMarker(new PriceMarker());
            }

            contract.getPriceMarker().setBidPrice(contract.getRecord().getBidPrice());
            // For example, scan bid level 7 gives marker level 6. When both sides are at level 3
            // or lower, or absent, the contract is left untouched.
            contract.getPriceMarker().setBidLevel(scanBidAsk.getBidLevel() - 1);
            contract.getPriceMarker().setSecondBidPrice(-1.0D);
            contract.getPriceMarker().setSecondBidLevel(0);
            contract.getRecord().fireChanged();
          } else {
            hasSide = scanBidAsk.hasAsk();
            if (hasSide && scanBidAsk.getAskLevel() > 3) {
              if (contract.getPriceMarker() == null) {
                contract.setPriceMarker(new PriceMarker());
              }

              contract.getPriceMarker().setAskPrice(contract.getRecord().getAskPrice());
              contract.getPriceMarker().setAskLevel(scanBidAsk.getAskLevel() - 1);
              contract.getPriceMarker().setSecondAskPrice(-1.0D);
              contract.getPriceMarker().setSecondAskLevel(0);
              contract.getRecord().fireChanged();
            }
          }
        }
      }
    }
  }
