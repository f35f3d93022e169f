package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Search" hotkey.
 */
public class SearchAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Search";

    public SearchAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
