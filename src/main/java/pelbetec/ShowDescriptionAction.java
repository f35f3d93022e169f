package pelbetec;

import jclient.ApplicationMode;

import trader.action.ClientAction;

/**
 * Shows the description of the selected contract.
 */
public class ShowDescriptionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Description";

    public ShowDescriptionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public static final ShowDescriptionAction DEFAULT = new ShowDescriptionAction();

    public ClientAction resolve(HotkeyMgr hotkeyMgr) {
        return new ClientAction(this, hotkeyMgr);
    }
}
