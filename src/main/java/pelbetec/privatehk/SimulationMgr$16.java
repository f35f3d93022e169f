/*
 * Hotkey action that overwrites the scan record limits of the first contract in the current
 * selection with values from the hotkey label. It then calls notifyChanged on that contract's
 * scanner so the change is announced.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.StringTokenizer;

import jclient.ErrorCodes;
import jclient.ClientApplication;
import jclient.record.CustomerMonitorScanRecord;

import pelbetec.HotkeyAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionUtils;

class SimulationMgr$16 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$16(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) {
        try {
            final Selection selection = HotkeyAction.getSelection(c);
            if (selection == null) {
                return;
            }
            // Only the first contract is used. An empty selection makes the index throw, and
            // control lands in the catch below.
            final ErrorCodes contract = SelectionUtils.getContracts(selection.getItems())[0];
            final CustomerMonitorScanRecord record = contract.getScanner().getScanRecord();
            // label holds four ';'-separated values: two doubles, then two ints
            final StringTokenizer stringTokenizer = new StringTokenizer(getLabel(), ";");
            // Values are applied in order: max value, min value, max count, min count. A missing
            // token or an unparsable number stops the run with the earlier setters already applied
            // and notifyChanged skipped.
            record.setMaxValue(Double.parseDouble(stringTokenizer.nextToken()));
            record.setMinValue(Double.parseDouble(stringTokenizer.nextToken()));
            record.setMaxCount(Integer.parseInt(stringTokenizer.nextToken()));
            record.setMinCount(Integer.parseInt(stringTokenizer.nextToken()));
            contract.getScanner().notifyChanged();
        }
        catch (Exception ex) {
            getTarget().print("");
        }
    }
}
