package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Modify TIF" hotkey: opens the order of each selected row for editing its time in force (the order ticket when it is enabled, else the orders window).
 */
public class ModifyTIFAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Modify_TIF";

    public ModifyTIFAction() {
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
