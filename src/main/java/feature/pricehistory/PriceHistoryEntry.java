package feature.pricehistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jclient.ErrorCodes;

import solleza.HmdsTimeParser;

/**
 * One day of a contract's price history: its date, open, high, low, close and volume, with the
 * events (splits, dividends...) of that day. Entries are ordered by time.
 */
public class PriceHistoryEntry implements Comparable {
    static final String DATE_FORMAT = "yyyyMMdd";
    static final String DISPLAY_FORMAT = "yyyy-MM-dd";

    private final long millis;
    private final String dateString;
    private final double open;
    private final double high;
    private final double low;
    private final double close;
    private final long volume;
    private final ErrorCodes contract;
    private final List items;
    private final String adjustment;

    public PriceHistoryEntry(long millis, String dateString, double open, double high, double low, double close, long volume,
            ErrorCodes contract, List items, String adjustment) {
        this.millis = millis;
        this.dateString = dateString;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
        this.contract = contract;
        this.items = items;
        this.adjustment = adjustment;
    }

    public long getMillis() {
        return millis;
    }

    public long getTime() {
        return millis;
    }

    public String getDateString() {
        return dateString;
    }

    /** The day as the table shows it. */
    public String getDate() {
        return formatDate(dateString);
    }

    public double getOpen() {
        return open;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getClose() {
        return close;
    }

    public long getVolume() {
        return volume;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public List getItems() {
        return items;
    }

    /** The adjustment of the day's prices (a split or dividend), empty without one. */
    public String getAdjustment() {
        return adjustment == null ? "" : adjustment;
    }

    public int compareWith(PriceHistoryEntry other) {
        return Long.compare(millis, other.millis);
    }

    public int compareTo(Object o) {
        return compareWith((PriceHistoryEntry) o);
    }

    /**
     * The day of a service time ("yyyyMMdd" or "yyyyMMdd HH:mm:ss") as "yyyy-MM-dd"; a text it
     * cannot read is returned as it is.
     */
    public static String formatDate(String time) {
        if (time == null) {
            return "";
        }
        String day = time.trim();
        if (day.length() >= 8) {
            day = day.substring(0, 8);
        }
        try {
            Date date = new SimpleDateFormat(DATE_FORMAT).parse(day);
            return new SimpleDateFormat(DISPLAY_FORMAT).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Whether a bar of that time lies in the contract's regular trading hours: a daily bar (no
     * time of day, or midnight) counts as regular; an intraday one when it falls between 9:30
     * and 16:00.
     */
    public static Boolean getRthValue(String time, ErrorCodes contract) {
        if (time == null || time.trim().length() <= 8) {
            return Boolean.TRUE;
        }
        long millis = HmdsTimeParser.parseMillis(time);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        int minute = c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE);
        return Boolean.valueOf(minute == 0 || minute >= 9 * 60 + 30 && minute < 16 * 60);
    }
}
