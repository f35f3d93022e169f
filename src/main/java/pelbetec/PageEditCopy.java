package pelbetec;

import jclient.ApplicationMode;

/**
 * The "PageTickerEditCopy" hotkey.
 */
public class PageEditCopy extends HotkeyAction {

    public static final String HOTKEY_NAME = "PageTickerEditCopy";

    public PageEditCopy() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
