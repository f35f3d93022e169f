package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Contract Search" hotkey: activates the contract search, as Search does.
 */
public class ContractSearchAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Contract_Search";

    public ContractSearchAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.onActivateSearchControl();
    }
}
