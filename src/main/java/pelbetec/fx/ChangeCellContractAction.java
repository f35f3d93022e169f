package pelbetec.fx;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Change Cell Contract" hotkey.
 */
public class ChangeCellContractAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Change_Cell_Contract";

    public ChangeCellContractAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
