package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Basket" hotkey.
 */
public class ShowBasketAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Basket";

    public ShowBasketAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
