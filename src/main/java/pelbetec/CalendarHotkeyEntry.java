package pelbetec;

import feature.selector.SelectorConstants;

import jclient.ApplicationMode;

/**
 * The catalogue entry of the economic events calendar.
 */
public class CalendarHotkeyEntry extends HotkeyEntry {

    public CalendarHotkeyEntry(int contextFlags, String name, HotkeyCategory category, Class actionClass, SelectorConstants feature, ApplicationMode mode, Class[] replaces) {
        super(contextFlags, name, category, actionClass, feature, mode, replaces);
    }
}
