package pelbetec;

import feature.selector.SelectorConstants;

import jclient.ApplicationMode;

/**
 * The catalogue entry of the corporate earnings calendar.
 */
public class CorporateHotkeyEntry extends HotkeyEntry {

    public CorporateHotkeyEntry(int contextFlags, String name, HotkeyCategory category, Class actionClass, SelectorConstants feature, ApplicationMode mode, Class[] replaces) {
        super(contextFlags, name, category, actionClass, feature, mode, replaces);
    }
}
