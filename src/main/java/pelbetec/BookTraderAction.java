package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Book Trader" hotkey.
 */
public class BookTraderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Book_Trader";

    public BookTraderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
