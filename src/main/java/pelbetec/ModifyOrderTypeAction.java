package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Modify Order Type" hotkey: opens the order of each selected row for editing its order type (the order ticket when it is enabled, else the orders window).
 */
public class ModifyOrderTypeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Modify_Order_Type";

    public ModifyOrderTypeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        for (int i = 0; records != null && i < records.length; i++) {
            jclient.Order order = CancelAction.orderOf(records[i]);
            if (order != null) {
                handler.editSelected(order);
            }
        }
    }
}
