package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Clear Zero Position" hotkey: takes the rows with no position off the window, where the window can.
 */
public class ClearZeroPositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Clear_Zero_Position";

    public ClearZeroPositionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.onRemoveZeroPosition();
    }
}
