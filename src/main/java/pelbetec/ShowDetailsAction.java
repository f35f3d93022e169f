package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Details" hotkey: opens the contract description page of the selected contract.
 */
public class ShowDetailsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Details";

    public ShowDetailsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (records == null || records.length == 0 || records[0].getContract() == null) {
            throw ActionException.invalidSelection();
        }
        handler.openDetails(records[0].getContract());
    }
}
