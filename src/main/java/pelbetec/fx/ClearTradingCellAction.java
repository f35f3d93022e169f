package pelbetec.fx;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Clear Trading Cell" hotkey.
 */
public class ClearTradingCellAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Clear_Trading_Cell";

    public ClearTradingCellAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
