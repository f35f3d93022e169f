package jfix;

/**
 * The answer to a CalendarHotkeyEntry.
 */
public class CorporateHotkeyEntry extends HotkeyEntry {

    public CorporateHotkeyEntry(MessageHandler msg) {
        super(msg);
    }
}
