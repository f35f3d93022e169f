package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Modify TIF" hotkey.
 */
public class ModifyTIFAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Modify_TIF";

    public ModifyTIFAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
