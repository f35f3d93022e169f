package pelbetec;

import jclient.ApplicationMode;

/**
 * Creates the orders that rebalance the focused window's positions.
 */
public class CreateOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Create_Orders";

    public CreateOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (handler.getFrame() instanceof trader.rebalance.RebalanceWindow) {
            ((trader.rebalance.RebalanceWindow) handler.getFrame()).getContext().createOrders();
        }
    }
}
