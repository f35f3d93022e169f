package pelbetec;

/**
 * The "Set Alarm" hotkey: a price alert at the last price of each selected contract.
 */
public class SetAlarmAction extends jhmds.hotkey.AddAlertAction {

    public static final String HOTKEY_NAME = "Set_Alarm";

    public SetAlarmAction() {
        super();
    }
}
