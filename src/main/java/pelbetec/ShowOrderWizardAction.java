package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Order Wizard" hotkey: opens the order wizard on the first selected row's order or contract.
 */
public class ShowOrderWizardAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Order_Wizard";

    public ShowOrderWizardAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.sendFirstToPanel(new pelbetec.selection.QuantifiedSelection(records, null));
    }
}
