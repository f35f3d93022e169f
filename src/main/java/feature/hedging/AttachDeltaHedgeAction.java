package feature.hedging;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Attach Delta Hedge" hotkey.
 */
public class AttachDeltaHedgeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Attach_Delta_Hedge";

    public AttachDeltaHedgeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
