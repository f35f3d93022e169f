package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Contract Search" hotkey.
 */
public class ContractSearchAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Contract_Search";

    public ContractSearchAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
