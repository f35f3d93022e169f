/*
 * Holds a contract's trading and liquid hours in 42 day buckets covering day offsets -7 to 34 from
 * today, then turns them into 41 trading sessions. addEntry places either a weekday schedule,
 * repeated in every week of the range, or a calendar-date override for one day. Entries use the
 * time zone that is current when they are added. buildSessions joins each bucket with the next
 * one, and a bucket's overrides take the place of its regular entries.
 */
package feature.liquidhours;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.logging.Level;

import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.Logger;
import jutils.MarketCalendar;

import obtator.jutils.TimeZoneUtil;

/**
 * Trading and liquid hours of a contract, kept in one bucket per day relative to today.
 */
public class TradingHours {
  static final TimeZone ESTZone = TimeZoneUtil.getTimeZone("EST");

  public static TimeZone defaultTimeZone = MarketCalendar.instance().getTimeZone();

  private static final int WEEK_LENGTH = 7;
  private static final int DAYS_PER_WEEK_OFFSET = 5;

  private static final int EPOCH_DATE = 20000101;
  private static final int CUTOFF_DATE = 20000109;
  /**
   * Offsets run from -7 through 34; SESSION_SPAN counts them, giving 42.
   */
  private static final int MAX_DAY_OFFSET = DAYS_PER_WEEK_OFFSET * WEEK_LENGTH - 1;
  private static final int MIN_DAY_OFFSET = -1 * WEEK_LENGTH;
  private static final int SESSION_SPAN = DAYS_PER_WEEK_OFFSET * WEEK_LENGTH + WEEK_LENGTH;

  private DayBucket[] buckets;

  private TimeZone timeZone = TradingHours.ESTZone;
  public TimeZone getTimeZone() {
    return timeZone;
  }

  /** bucket index of a day offset */
  private static int offsetByWeek(int i) {
    // Example: offset -7 maps to bucket 0 and offset 34 to bucket 41.
    return i + WEEK_LENGTH;
  }
  public TradingHours() {
      this.buckets = new DayBucket[SESSION_SPAN];
      for (int i = 0; i < buckets.length; i++) {
        buckets[i] = new DayBucket();
      }
  }

  public boolean addEntry(String tradingHours, String liquidHours, int date, boolean closed) {
    int dayOffset;
    // dates up to CUTOFF_DATE stand for a weekday, later ones for a calendar date
    if(date <= CUTOFF_DATE) {
      // Example: 20000103 gives dateOffset 2; if dayOfWeek returns 4, the offset is -2.
      dayOffset = dateOffset(date) - dayOfWeek(this.getTimeZone());
    } else {
      dayOffset = daysBetween(date, this.getTimeZone());
    }
    boolean result = false;

    if(Logger.isNotEmpty(tradingHours) && Logger.isNotEmpty(liquidHours)) {
      if (date > CUTOFF_DATE) {
        // a calendar date overrides the regular hours of that single day
        if (dayOffset >= MIN_DAY_OFFSET && dayOffset <= MAX_DAY_OFFSET) {
          SessionPeriod sessionPeriod = new SessionPeriod(this.getTimeZone(), dayOffset, tradingHours, liquidHours);
          ScheduleEntry scheduleEntry = new ScheduleEntry(sessionPeriod, closed);
          this.buckets[offsetByWeek(dayOffset)].addOverride(scheduleEntry);
          // Only this branch sets the result; weekday entries always return false, as do dates
          // outside the range.
          result = sessionPeriod.isClosed();
        }
      } else {
        // a weekday repeats in every week of the covered range
        for (int i = MIN_DAY_OFFSET; i <= DAYS_PER_WEEK_OFFSET * WEEK_LENGTH; i += WEEK_LENGTH) {
          // i runs -7, 0, 7 up to 35. With dayOffset -2 this gives -9, which is out of range and
          // dropped, then -2, 5, 12, 19, 26 and 33.
          int offset = dayOffset + i;
          if ((offset >= MIN_DAY_OFFSET) && (offset <= MAX_DAY_OFFSET)) {
            ScheduleEntry entry = new ScheduleEntry(new SessionPeriod(getTimeZone(), offset, tradingHours, liquidHours), closed);
            buckets[offsetByWeek(offset)].add(entry);
            DayBucket.setLabel(buckets[offsetByWeek(offset)], Integer.toString(date));
          }
        }
      }
    }

      return result;
  }

  private int dayOfWeek(TimeZone timeZone) {
      MarketCalendar now = new MarketCalendar();
      now.setTimeZone(timeZone);
      return now.get(Calendar.DAY_OF_WEEK);
  }

  public TradingSession[] buildSessions () {
    final TradingSession[] result;
    // One fewer session than buckets, since session i reads buckets i and i+1; it is built with
    // day offset i-6.
    result = new TradingSession[ buckets.length - 1];
    for (int i = 0; i < result.length; i++) {
      result[i] = new TradingSession(i - TradingHours.WEEK_LENGTH + 1, getTimeZone());

      DayBucket thisDay = buckets[i];
      DayBucket nextDay = buckets[i+1];
      ScheduleEntry[] thisDayEntries = thisDay.toEntries();
      ScheduleEntry[] nextDayEntries = nextDay.toEntries();
      boolean nextDayOverride = nextDay.hasParent();
      boolean thisDayOverride = thisDay.hasParent();
      // The session first takes the next bucket's entries up to its last open one, then this
      // bucket's non-closed entries after its last open one.
      if ( ! nextDayOverride){
        fillFromStart(result[i], nextDayEntries );
      } else {
        DayBucket nextDayNormal = nextDay.getParent();
        ScheduleEntry[] nextDayNormalEntries = nextDayNormal.toEntries();
        fillFromStart(result[i], nextDayNormalEntries );
      }

        if ( thisDayOverride ) {
          DayBucket thisDayNormal = thisDay.getParent();
          ScheduleEntry[] thisDayNormalEntries = thisDayNormal.toEntries();
          fillFromEnd(result[i], thisDayNormalEntries);
        } else {
          fillFromEnd(result[i], thisDayEntries );
        }

      DebugLog.log(ChartLogWriter.DebugArea.LIQUID_HOURS, Level.FINER, Integer.valueOf(i), new Object[]{thisDay, nextDay, result[i]});
    }
    return result;
  }

  private static void fillFromStart(TradingSession tradingSession, ScheduleEntry[] source) {
    // Includes every entry from the first through the last open one, closed ones in between too.
    // With no open entry, lastOpenIndex is -1 and nothing is added.
    for (int i=0; i<= lastOpenIndex(source); i ++) {
      tradingSession.addPeriod(source[i].getSessionPeriod());
    }
  }

  private static void fillFromEnd(TradingSession tradingSession, ScheduleEntry[] source) {
    // Starts just past the last open entry, or at 0 when none is open. Example: open, open, not
    // open gives a start of 2, so only the third entry is considered.
    for (int i=indexAfterLastOpen(source); i< source.length; i ++) {
      // The period's isClosed is a separate test from the entry's isOpen.
      if ( ! source[i].getSessionPeriod().isClosed()) {
        tradingSession.addPeriod(source[i].getSessionPeriod());
      }
    }
  }

  private static int indexAfterLastOpen(ScheduleEntry[] source) {
    int result = 0;
    for (int i=0; i< source.length; i ++) {
      final boolean open = source[i].isOpen();
      if ( open ) {
        result = i+1;
      }
    }
    return result;

  }

  private static int lastOpenIndex(ScheduleEntry[] source) {
    int result = -1;
    for (int i=source.length-1; i>=0; i --) {
      final boolean open = source[i].isOpen();
      if ( open ) {
        result = i;
        break;
      }
    }
    return result;
  }

  public void setTimeZone(String tzName) {
    TimeZone timeZone1 = null;
    if(Logger.isNotEmpty(tzName)) {
      timeZone1 = TimeZoneUtil.getTimeZone(tzName);
      // an unknown id comes back as GMT
      timeZone1 = TimeZoneUtil.isValid(tzName, timeZone1) ? timeZone1 : null;
    }

    // An empty or invalid name falls back to EST.
    timeZone1 = timeZone1 != null?timeZone1:ESTZone;
    this.timeZone = timeZone1;
  }

  private static int daysBetween(int yyyymmdd, TimeZone tz) {
    MarketCalendar date = MarketCalendar.parse(yyyymmdd + "", tz);
    MarketCalendar today = MarketCalendar.today(tz);
    // Whole days between the date and today, rounded to the nearest day.
    long days = Math.round((date.getSeconds() - today.getSeconds()) / 86400.0);
    // Example: dates 169200 seconds apart give 1.96, returned as 2.
    return (int)days;
  }

  private static int dateOffset(int date) {
    int result = date - EPOCH_DATE;
    // A zero difference maps to 7, so 20000101 and 20000108 give the same value; 20000102 gives 1.
    return result == 0?TradingHours.WEEK_LENGTH:result;
  }

}
