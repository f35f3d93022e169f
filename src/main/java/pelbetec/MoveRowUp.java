package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Move Row Up" hotkey.
 */
public class MoveRowUp extends HotkeyAction {

    public static final String HOTKEY_NAME = "Move_Row_Up";

    public MoveRowUp() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
