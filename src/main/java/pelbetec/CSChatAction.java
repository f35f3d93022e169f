package pelbetec;

import jclient.ApplicationMode;

/**
 * The "CS Chat" hotkey.
 */
public class CSChatAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "CS_Chat";

    public CSChatAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
