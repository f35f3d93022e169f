package feature.hedging;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Attach Fx Hedge" hotkey.
 */
public class AttachFxHedgeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Attach_Fx_Hedge";

    public AttachFxHedgeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
