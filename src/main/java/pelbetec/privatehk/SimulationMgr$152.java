/*
 * Hotkey action that sets the first trading date in the contract details of the main table's
 * selected contract to the hotkey label. It checks, in order, for a valid selected row, a
 * non-empty label and a label that parses with pattern yyyyMMdd. At the first failed check it
 * prints a prompt and stops.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.text.SimpleDateFormat;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.ClientApplication;

import pelbetec.selection.SelectionUtils;

import jutils.Logger;

class SimulationMgr$152 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$152(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) {
        final OrderRow row = getClient().getMainTable().getSelectedRow();
        if (row == null || ErrorCodes.isInvalid(row.getContract())) {
            getTarget().print("Please select a valid EC in main");
            return;
        }
        final ErrorCodes contract = (row == null) ? SelectionUtils.getContract(c) : row.getContract();
        final String label = getLabel();
        if (Logger.isEmpty(label)) {
            getTarget().print("Please enter the new first trading date");
            return;
        }
        try {
            // The parsed result is discarded, because only the exception matters. SimpleDateFormat
            // is lenient by default, so out-of-range month or day digits roll over instead of
            // failing, and characters after a parsable prefix are ignored.
            new SimpleDateFormat("yyyyMMdd").parse(label);
        }
        catch (Exception ex) {
            getTarget().print("Please enter the new start trading date in the format YYYYMMDD");
            return;
        }
        // The raw label string is stored exactly as typed, not the parsed date.
        contract.getContractDetails().setFirstTradingDate(label);
        getTarget().print("First trading date is set to " + label + " for " + contract.getDescription());
    }
}
