package pelbetec;

import jclient.page.PageActions;

/**
 * The "Configure Order Defaults" hotkey: opens the settings window.
 */
public class ConfigureOrderDefaultsAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Configure_Order_Defaults";

    public ConfigureOrderDefaultsAction() {
        super(HOTKEY_NAME, PageActions.GLOBAL_CONFIGURATION);
    }
}
