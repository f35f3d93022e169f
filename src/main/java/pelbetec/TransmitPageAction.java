package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Transmit Page" hotkey.
 */
public class TransmitPageAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Transmit_Page";

    public TransmitPageAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
