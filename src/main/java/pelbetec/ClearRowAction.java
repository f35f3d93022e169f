package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Clear Row" hotkey.
 */
public class ClearRowAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Clear_Row";

    public ClearRowAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
