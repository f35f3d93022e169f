package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Tressuries" hotkey.
 */
public class ShowTressuriesAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Tressuries";

    public ShowTressuriesAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
