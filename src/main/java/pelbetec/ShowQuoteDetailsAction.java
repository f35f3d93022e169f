package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Quote Details" hotkey: shows the details of the first selected row's contract (symbol, type, exchange,
 * currency, id and description).
 */
public class ShowQuoteDetailsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Quote_Details";

    public ShowQuoteDetailsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (records == null || records.length == 0 || records[0].getContract() == null) {
            throw ActionException.invalidSelection();
        }
        handler.showDetails(records[0].getContract());
    }
}
