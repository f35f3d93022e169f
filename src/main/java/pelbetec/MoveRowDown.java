package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Move Row Down" hotkey.
 */
public class MoveRowDown extends HotkeyAction {

    public static final String HOTKEY_NAME = "Move_Row_Down";

    public MoveRowDown() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
