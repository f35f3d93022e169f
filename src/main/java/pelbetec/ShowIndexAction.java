package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show IndexTrader" hotkey.
 */
public class ShowIndexAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_IndexTrader";

    public ShowIndexAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
