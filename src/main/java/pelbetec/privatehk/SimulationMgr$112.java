/*
 * Hotkey action that sets a one-sided quote tagged with source "B" on the contract of the selected
 * scanner row, then notifies the record's listeners.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.OrderRow;
import jclient.record.QuoteRecord;
import jclient.ClientApplication;

import jfix.SideUtils;

import scanner.ScannerRow;

class SimulationMgr$112 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$112(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      OrderRow row = app.getSelection().getSelectedRow();
      if (row instanceof ScannerRow) {
        ScannerRow scannerRow = (ScannerRow)row;
        QuoteRecord quote = scannerRow.getContract().getRecord().getQuote();
        // A buy row gets the bid side at 99 for size 5; any other side gets the ask at 101 for
        // size 1. Selected rows that are not scanner rows are ignored.
        if (!SideUtils.isBuy(scannerRow.getSide())) {
          quote.setAskWithSource(101.0D, 1, "B");
        } else {
          quote.setBidWithSource(99.0D, 5, "B");
        }

        scannerRow.getContract().getRecord().fireChanged();
      }
    }
  }
