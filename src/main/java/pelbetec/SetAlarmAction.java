package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Set Alarm" hotkey.
 */
public class SetAlarmAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Set_Alarm";

    public SetAlarmAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
