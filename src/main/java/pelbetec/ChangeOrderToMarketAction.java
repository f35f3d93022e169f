package pelbetec;

import jclient.ApplicationMode;

/**
 * The "ChangeToMarket" hotkey: the order of each selected row becomes a market order (no limit price), listed for Transmit.
 */
public class ChangeOrderToMarketAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "ChangeToMarket";

    public ChangeOrderToMarketAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        boolean changed = false;
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null && order.isModifiable()) {
                order.setState(jibtypes.OrderState.MARKET);
                order.setPrice(0.0);
                handler.editOrder(order);
                changed = true;
            }
        }
        if (!changed) {
            throw ActionException.invalidOrder();
        }
    }
}
