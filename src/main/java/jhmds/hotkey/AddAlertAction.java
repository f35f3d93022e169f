package jhmds.hotkey;

import jclient.Alert;
import jclient.ApplicationMode;
import jclient.ErrorCodes;
import jclient.Session;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;
import pelbetec.selection.SelectionRecord;

import trader.common.hotkey.HotkeyHandler;

/**
 * A chart's Alert button: a price alert at the last price of each selected contract.
 */
public class AddAlertAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Alert";

    public AddAlertAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(HotkeyHandler handler, SelectionRecord[] records) throws ActionException {
        int added = 0;
        for (int i = 0; records != null && i < records.length; i++) {
            ErrorCodes contract = records[i].getContract();
            if (contract == null) {
                continue;
            }
            double last = contract.marketData().getLast();
            if (!(last > 0) || last == Double.MAX_VALUE) {
                throw new ActionException("No last price for " + contract.getSymbol());
            }
            Session.getInstance().getAlertManager().addAlert(new Alert(contract.getSymbol(), last, true));
            added++;
        }
        if (added == 0) {
            throw new ActionException("No contract for an alert");
        }
    }
}
