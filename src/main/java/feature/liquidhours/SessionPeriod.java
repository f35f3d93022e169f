package feature.liquidhours;

import java.util.Calendar;
import java.util.TimeZone;

import jutils.MarketCalendar;

/**
 * The trading and liquid hours of one day: "HHmm-HHmm" each, on the day the offset from today
 * names, in the contract's zone. "CLOSED" (or hours that do not read) makes the day closed. An
 * end at or before the start ends on the next day.
 */
public class SessionPeriod {
  public static final String CLOSED = "CLOSED";

  private final int dayOffset;
  private final long tradingStart;
  private final long tradingEnd;
  private final long liquidStart;
  private final long liquidEnd;
  private final boolean closed;

  public SessionPeriod(TimeZone zone, int dayOffset, String tradingHours, String liquidHours) {
    this.dayOffset = dayOffset;
    long[] trading = parse(zone, dayOffset, tradingHours);
    long[] liquid = parse(zone, dayOffset, liquidHours);
    closed = trading == null;
    tradingStart = trading != null ? trading[0] : dayStart(zone, dayOffset);
    tradingEnd = trading != null ? trading[1] : tradingStart;
    liquidStart = liquid != null ? liquid[0] : tradingStart;
    liquidEnd = liquid != null ? liquid[1] : tradingEnd;
  }

  private static long dayStart(TimeZone zone, int dayOffset) {
    MarketCalendar day = MarketCalendar.today(zone);
    day.add(Calendar.DAY_OF_MONTH, dayOffset);
    return day.getTimeInMillis();
  }

  /** start and end millis, or null for CLOSED or text that does not read */
  private static long[] parse(TimeZone zone, int dayOffset, String hours) {
    if (hours == null || CLOSED.equalsIgnoreCase(hours.trim())) {
      return null;
    }
    String[] parts = hours.trim().split("-");
    if (parts.length != 2 || parts[0].length() != 4 || parts[1].length() != 4) {
      return null;
    }
    try {
      long day = dayStart(zone, dayOffset);
      long start = day + minutes(parts[0]) * 60000L;
      long end = day + minutes(parts[1]) * 60000L;
      if (end <= start) {
        end += 24 * 3600000L;
      }
      return new long[] { start, end };
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static int minutes(String hhmm) {
    int h = Integer.parseInt(hhmm.substring(0, 2));
    int m = Integer.parseInt(hhmm.substring(2));
    if (h > 24 || m > 59) {
      throw new NumberFormatException(hhmm);
    }
    return h * 60 + m;
  }

  public boolean isClosed() {
    return closed;
  }

  public int getDayOffset() {
    return dayOffset;
  }

  public long getTradingStart() {
    return tradingStart;
  }

  public long getTradingEnd() {
    return tradingEnd;
  }

  public long getLiquidStart() {
    return liquidStart;
  }

  public long getLiquidEnd() {
    return liquidEnd;
  }

  /** Whether the time lies in the trading hours. */
  public boolean contains(long millis) {
    return !closed && millis >= tradingStart && millis < tradingEnd;
  }

  @Override
  public String toString() {
    return closed ? "day " + dayOffset + " closed"
        : "day " + dayOffset + " " + MarketCalendar.formatTime(tradingStart, TimeZone.getDefault()) + "-"
            + MarketCalendar.formatTime(tradingEnd, TimeZone.getDefault());
  }
}
