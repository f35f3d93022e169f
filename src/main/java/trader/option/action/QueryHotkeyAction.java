package trader.option.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Query Hotkey" hotkey.
 */
public class QueryHotkeyAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Query_Hotkey";

    public QueryHotkeyAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
