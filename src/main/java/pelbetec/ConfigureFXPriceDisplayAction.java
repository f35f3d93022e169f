package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Configure Price Display" hotkey.
 */
public class ConfigureFXPriceDisplayAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Configure_Price_Display";

    public ConfigureFXPriceDisplayAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
