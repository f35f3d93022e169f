package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Topic Chooser" hotkey.
 */
public class ShowTopicChooserAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Topic_Chooser";

    public ShowTopicChooserAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
