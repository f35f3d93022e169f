package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Jump to Rapid Order Entry" hotkey.
 */
public class RapidOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Jump_to_Rapid_Order_Entry";

    public RapidOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
