package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Order Wizard" hotkey.
 */
public class ShowOrderWizardAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Order_Wizard";

    public ShowOrderWizardAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
