package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Toggle Auto Scroll" hotkey.
 */
public class ToggleAutoScrollAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Toggle_Auto_Scroll";

    public ToggleAutoScrollAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
