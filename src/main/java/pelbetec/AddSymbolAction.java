package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Symbol" hotkey.
 */
public class AddSymbolAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Symbol";

    public AddSymbolAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
