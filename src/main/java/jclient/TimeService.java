package jclient;

import jutils.MarketCalendar;

/**
 * The session's reading of dates and times typed by the user ("yyyyMMdd", "yyyyMMdd HH:mm" or
 * "yyyyMMdd HH:mm:ss", in the local zone).
 */
public class TimeService {

    public TimeService getParser() {
        return this;
    }

    /** The moment the text names, as date and time with its milliseconds since the epoch. */
    public String parseDateTime(String text) {
        if (text == null || text.trim().length() == 0) {
            return "Enter a date and time: yyyyMMdd, yyyyMMdd HH:mm or yyyyMMdd HH:mm:ss";
        }
        try {
            MarketCalendar c = MarketCalendar.parse(text);
            return c.toDisplayString() + " " + c.getTimeZone().getID() + " = " + c.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }
}
