package pelbetec;


import jclient.ApplicationMode;

/**
 * Closes the position of the selected contracts.
 */
public class ClosePositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Position";

    public ClosePositionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public static boolean canClose(Object a0, Object a1) {
        return false;
    }
}
