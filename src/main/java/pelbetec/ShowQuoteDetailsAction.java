package pelbetec;

import jclient.ApplicationMode;

/**
 * Opens the quote details of the selected contract.
 */
public class ShowQuoteDetailsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Quote_Details";

    public ShowQuoteDetailsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
