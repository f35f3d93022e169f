package jutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Calendar with the date and time texts the program uses: dates as yyyyMMdd, times as HH:mm:ss.
 */
public class MarketCalendar extends GregorianCalendar {

    private static final String DATE = "yyyyMMdd";
    private static final String TIME = "HH:mm:ss";

    public MarketCalendar() {
        super();
    }

    public MarketCalendar(long millis) {
        super();
        setTimeInMillis(millis);
    }

    public MarketCalendar(Date date) {
        this(date.getTime());
    }

    public MarketCalendar(TimeZone zone) {
        super(zone);
    }

    private static String text(String pattern, Calendar c) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(c.getTimeZone());
        return f.format(c.getTime());
    }

    // ---------------------------------------------------------------- static

    public static long now() { return System.currentTimeMillis(); }
    public static long currentTime() { return System.currentTimeMillis(); }
    public static long currentTimeMillis() { return System.currentTimeMillis(); }

    public static MarketCalendar instance() { return new MarketCalendar(); }
    public static MarketCalendar today() { return today(TimeZone.getDefault()); }

    public static MarketCalendar today(TimeZone zone) {
        MarketCalendar c = new MarketCalendar(zone);
        c.clearTime();
        return c;
    }

    public static String currentDateString() { return new MarketCalendar().toDateString(); }
    public static String dateStamp() { return new MarketCalendar().toDateString(); }

    public static String twoDigits(int n) {
        return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
    }

    public static String formatDate(Calendar c) { return text(DATE, c); }

    public static String formatTime(long millis, TimeZone zone) {
        MarketCalendar c = new MarketCalendar(zone);
        c.setTimeInMillis(millis);
        return c.formatTime();
    }

    /** Date and time of the given moment in the given zone. */
    public static String formatDateTime(long millis, TimeZone zone) {
        MarketCalendar c = new MarketCalendar(zone);
        c.setTimeInMillis(millis);
        return c.toDisplayString();
    }

    public static MarketCalendar parse(String text) { return parse(text, TimeZone.getDefault()); }

    /** Reads "yyyyMMdd", "yyyyMMdd HH:mm" or "yyyyMMdd HH:mm:ss". */
    public static MarketCalendar parse(String text, TimeZone zone) {
        String t = text.trim();
        String pattern = t.length() <= 8 ? DATE : t.length() <= 14 ? DATE + " HH:mm" : DATE + " " + TIME;
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(zone);
        f.setLenient(false);
        try {
            MarketCalendar c = new MarketCalendar(zone);
            c.setTime(f.parse(t));
            return c;
        }
        catch (ParseException e) {
            throw new IllegalArgumentException("Bad date: " + text);
        }
    }

    public static MarketCalendar parseDate(String text) { return parse(text); }

    // ---------------------------------------------------------------- instance

    public void clearTime() {
        set(HOUR_OF_DAY, 0);
        set(MINUTE, 0);
        set(SECOND, 0);
        set(MILLISECOND, 0);
    }

    public boolean isToday() {
        MarketCalendar now = new MarketCalendar(getTimeZone());
        return now.get(YEAR) == get(YEAR) && now.get(DAY_OF_YEAR) == get(DAY_OF_YEAR);
    }

    public long getSeconds() { return getTimeInMillis() / 1000L; }
    public long getCurrentTime() { return getTimeInMillis(); }
    public String toDateString() { return text(DATE, this); }
    public String getDateString() { return text(DATE, this); }
    public String format() { return text(DATE, this); }
    public String formatDate() { return text(DATE, this); }
    public String formatTime() { return text(TIME, this); }
    public String toDisplayString() { return text(DATE + " " + TIME, this); }
    public String timestamp() { return text(DATE + "-HHmmss", this); }
    public String getSessionToken() { return text(DATE + "HHmmss", this); }

    /** The date the given number of days after this one, as yyyyMMdd. */
    public String plusDays(int days) {
        MarketCalendar c = new MarketCalendar(getTimeZone());
        c.setTimeInMillis(getTimeInMillis());
        c.add(DAY_OF_MONTH, days);
        return c.toDateString();
    }
}
