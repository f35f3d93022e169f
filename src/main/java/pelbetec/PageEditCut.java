package pelbetec;

import jclient.ApplicationMode;

/**
 * The "PageTickerEditCut" hotkey.
 */
public class PageEditCut extends HotkeyAction {

    public static final String HOTKEY_NAME = "PageTickerEditCut";

    public PageEditCut() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
