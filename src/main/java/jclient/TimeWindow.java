/*
 * Stores a time range in milliseconds along with display text fixed at construction. A bounded
 * window formats its start, and its end plus the end instant's time-zone name; an unbounded one
 * gets empty strings. isActive tests the current market time against the inclusive range.
 */
package jclient;

import java.text.SimpleDateFormat;

import jutils.MarketCalendar;

import obtator.jutils.TimeZoneNames;

public class TimeWindow
{
    /**
     * One formatter instance, shared by every window, with pattern "MMM d, HH:mm".
     */
    private static final SimpleDateFormat dateFormat;
    
    
    private final String startText;
    private final String endText;
    private final long startMillis;
    private final long endMillis;
    public String getStartText() {
        return this.startText;
    }
    
    public String getEndText() {
        return this.endText;
    }
    /**
     * Controls both whether text is formatted and whether isActive can ever return true.
     */
    private final boolean bounded;

    
    static {
        dateFormat = new SimpleDateFormat("MMM d, HH:mm");
    }
    
    public static TimeWindow UNBOUNDED = new TimeWindow(true, Long.MIN_VALUE, Long.MAX_VALUE);
    
    public TimeWindow(final boolean bounded, final long startMillis, final long endMillis) {
        this.bounded = bounded;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        if (this.bounded) {
            final MarketCalendar marketCalendar1 = new MarketCalendar(this.startMillis);
            this.startText = TimeWindow.dateFormat.format(marketCalendar1.getTime());
            final MarketCalendar marketCalendar2 = new MarketCalendar(this.endMillis);
            final StringBuilder sb = new StringBuilder(TimeWindow.dateFormat.format(marketCalendar2.getTime()));
            sb.append(" ");
            // The zone name is computed for the end instant's calendar and appended to endText
            // only.
            sb.append(TimeZoneNames.getDisplayName(marketCalendar2.getTimeZone(), marketCalendar2.getTime(), 0));
            this.endText = sb.toString();
        }
        else {
            this.startText = "";
            this.endText = "";
        }
    }
    
    /**
     * Both ends are inclusive: with start 1000 and end 2000, now 2000 gives true and now 2001
     * gives false. When the flag is set, bounded alone decides.
     */
    public boolean isActive() {
        final boolean flag = ClientApplication.flag;
        boolean b = this.bounded;
        if (!flag) {
            if (!b) {
                return false;
            }
            if (MarketCalendar.now() < this.startMillis) {
                return false;
            }
            b = (MarketCalendar.now() <= this.endMillis);
        }
        return b;
    }
}
