package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Term Structure" hotkey.
 */
public class TermStructureAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Term_Structure";

    public TermStructureAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
