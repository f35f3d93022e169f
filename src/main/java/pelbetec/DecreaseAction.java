package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Decrease price or size" hotkey: lowers the limit price of the order of each selected row by one price unit of its contract; the order is listed for Transmit.
 */
public class DecreaseAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Decrease_price_or_size";

    public DecreaseAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        move(handler, records, -1);
    }

    /** Moves the limit price of each selected row's order by the ticks (below zero too, as a combo's); a market order (price 0) has no price to move, a filled or cancelled one stays as it is. */
    static void move(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records, int ticks) throws ActionException {
        boolean moved = false;
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null && order.isModifiable() && order.getPrimaryPrice() != 0) {
                order.setPrice(jmarketrules.MarketRules.normalize(order.getPrimaryPrice() + ticks * jmarketrules.MarketRules.forContract(order.getContract(), order.getPrimaryPrice()).getMinTick()));
                handler.editOrder(order);
                moved = true;
            }
        }
        if (!moved) {
            throw ActionException.invalidOrder();
        }
    }
}
