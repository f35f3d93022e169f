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

    /** Shows the selected contract's description (its symbol when it has none). */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        jclient.ErrorCodes contract = records == null || records.length == 0 ? null : records[0].getContract();
        if (contract == null) {
            throw new ActionException("No contract selected", ActionException.INVALID_SELECTION);
        }
        String description = contract.getDescription();
        handler.showMessage(contract.getSymbol() + ": " + (description == null ? contract.getSymbol() : description));
    }

    public ClientAction resolve(HotkeyMgr hotkeyMgr) {
        return new ClientAction(this, hotkeyMgr);
    }
}
