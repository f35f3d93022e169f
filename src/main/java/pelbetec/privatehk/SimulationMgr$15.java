/*
 * Hotkey action that sets the opening-position remarks of the position behind the main table's
 * selected row, and the hotkey label picks the remark. It takes the row's contract, refreshes the
 * row, and looks the contract up in the portfolio by conid and exchange. Remarks change and print
 * only when the result is a PositionItem that has an opening position.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.ClientApplication;

import talrenex.PortfolioItem;
import talrenex.PositionItem;
import talrenex.calc.OpeningPosition;

import jtable.row.RowLookup;

class SimulationMgr$15 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$15(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) {
        final OrderRow row = getClient().getMainTable().getSelectedRow();
        final ErrorCodes contract = (row == null) ? null : row.getContract();
        // Stops with a prompt when the contract counts as missing. The row.refresh call below
        // relies on this check having passed.
        if (ErrorCodes.isMissing(contract)) {
            getTarget().print("Please select one ticker row");
            return;
        }
        row.refresh();
        final PortfolioItem item = RowLookup.of(getClient().getPortfolio()).find(contract.getConid(), contract.getExchange());
        if (item instanceof PositionItem) {
            final PositionItem position = (PositionItem)item;
            if (position.getOpeningPosition() != null) {
                // Labels are compared ignoring case: "evrule" gives EVRULE_CONTRACT and "noclose"
                // gives NO_CLOSE_PRICE. Any label that matches no branch resets the remarks to
                // NONE.
                if ("evrule".equalsIgnoreCase(getLabel())) {
                    position.getOpeningPosition().setRemarks(OpeningPosition.Remarks.EVRULE_CONTRACT);
                }
                else if ("noclose".equalsIgnoreCase(getLabel())) {
                    position.getOpeningPosition().setRemarks(OpeningPosition.Remarks.NO_CLOSE_PRICE);
                }
                else if ("".equalsIgnoreCase(getLabel())) {
                    position.getOpeningPosition().setRemarks(OpeningPosition.Remarks.NO_CLOSE_PRICE_OR_AVERAGE_COST);
                }
                else {
                    position.getOpeningPosition().setRemarks(OpeningPosition.Remarks.NONE);
                }
                // The remarks are read back after setting, so the printed value is what the
                // opening position now holds.
                getTarget().print("" + contract.getSymbol() + " Opening Position Remarks:" + position.getOpeningPosition().getRemarks());
            }
        }
        else {
            // Reached both when the lookup finds nothing, where concatenation prints "null", and
            // when it finds an item that is not a position. A position with no opening position
            // falls through with no output.
            getTarget().print("Unable to simulate no-close price. Unsupported class:" + item);
        }
    }
}
