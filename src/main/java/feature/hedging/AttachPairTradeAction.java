package feature.hedging;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Attach Pair Trade" hotkey.
 */
public class AttachPairTradeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Attach_Pair_Trade";

    public AttachPairTradeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
