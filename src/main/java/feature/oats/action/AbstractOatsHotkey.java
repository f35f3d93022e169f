package feature.oats.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * A hotkey of the OATS reports window; offered only where OATS reporting is enabled.
 */
public abstract class AbstractOatsHotkey extends HotkeyAction {

    protected AbstractOatsHotkey(String id, ApplicationMode mode) {
        super(id, mode);
    }
}
