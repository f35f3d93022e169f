package pelbetec;

import java.awt.Frame;

import jclient.ApplicationMode;

/**
 * The "Minimize All" hotkey: minimizes every window of the program that is showing.
 */
public class MinimizeAllAction extends HotkeyAction {
    public static final String HOTKEY_NAME = "Minimize_All";

    public MinimizeAllAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].isShowing()) {
                frames[i].setExtendedState(frames[i].getExtendedState() | Frame.ICONIFIED);
            }
        }
    }
}
