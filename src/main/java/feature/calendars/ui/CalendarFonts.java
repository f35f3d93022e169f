package feature.calendars.ui;

import java.awt.Font;

import jclient.ClientApplication;

/**
 * Fonts of the calendar and research panels, derived from the application's base font.
 */
public class CalendarFonts {

    public static Font labelFont() {
        return ClientApplication.getInstance().getBaseFont().deriveFont(Font.BOLD);
    }
}
