package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Append Bracket Orders" hotkey.
 */
public class AppendBracketOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Append_Bracket_Orders";

    public AppendBracketOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
