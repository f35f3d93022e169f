package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add to Blotter" hotkey.
 */
public class OpenBlotterAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_to_Blotter";

    public OpenBlotterAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
