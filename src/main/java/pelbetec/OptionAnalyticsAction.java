package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Option Analytics" hotkey.
 */
public class OptionAnalyticsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Option_Analytics";

    public OptionAnalyticsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
