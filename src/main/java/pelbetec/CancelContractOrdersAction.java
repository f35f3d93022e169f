package pelbetec;

/**
 * Cancels the open orders of the selected contracts (none selected: nothing).
 */
public class CancelContractOrdersAction extends CancelAllOrdersAction {

    public static final String HOTKEY_NAME = "Cancel_Contract_Orders";

    public CancelContractOrdersAction() {
        super(HOTKEY_NAME);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (records == null || records.length == 0) {
            throw new ActionException("No contract selected", ActionException.INVALID_SELECTION);
        }
        cancelOpen(handler, records);
    }
}
