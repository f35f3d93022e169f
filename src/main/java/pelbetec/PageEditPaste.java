package pelbetec;

import jclient.ApplicationMode;

/**
 * The "PageTickerEditPaste" hotkey.
 */
public class PageEditPaste extends HotkeyAction {

    public static final String HOTKEY_NAME = "PageTickerEditPaste";

    public PageEditPaste() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
