package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Cancel my orders" hotkey: cancels the open orders of the user blotter.
 */
public class CancelMyBlotterOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel_my_orders";

    public CancelMyBlotterOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        trader.tab.TabFrame frame = handler.getContext().getFeatures().getTabFrameFactory().findFrame(false, null, null, feature.destination.DestinationType.USER, null);
        feature.blotter.BlotterTabable blotter = frame == null ? null : (feature.blotter.BlotterTabable) frame.findTabable(feature.blotter.BlotterTabable.class, null);
        for (jclient.Order order : blotter == null ? new java.util.ArrayList<jclient.Order>() : blotter.getBlotter().getOrders()) {
            if (CancelAllOrdersAction.isOpen(order)) {
                handler.cancelOrder(order);
            }
        }
    }
}
