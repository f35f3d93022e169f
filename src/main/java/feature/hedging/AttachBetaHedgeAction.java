package feature.hedging;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Attach Beta Hedge" hotkey.
 */
public class AttachBetaHedgeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Attach_Beta_Hedge";

    public AttachBetaHedgeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
