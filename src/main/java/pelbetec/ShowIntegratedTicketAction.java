package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Integrated Ticket" hotkey: opens the integrated ticket on each selected row's order, else its contract.
 */
public class ShowIntegratedTicketAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Integrated_Ticket";

    public ShowIntegratedTicketAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.applyToFeature(new pelbetec.selection.QuantifiedSelection(records, null));
    }
}
