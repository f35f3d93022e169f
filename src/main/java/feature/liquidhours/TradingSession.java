package feature.liquidhours;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The trading session of one day: the periods it is made of, the evening start of the day
 * before included, in the order they were added.
 */
public class TradingSession {
  private final int dayOffset;
  private final TimeZone timeZone;
  private final List periods = new ArrayList();

  public TradingSession(int dayOffset, TimeZone timeZone) {
    this.dayOffset = dayOffset;
    this.timeZone = timeZone;
  }

  public void addPeriod(SessionPeriod period) {
    periods.add(period);
  }

  public int getDayOffset() {
    return dayOffset;
  }

  public TimeZone getTimeZone() {
    return timeZone;
  }

  public List getPeriods() {
    return periods;
  }

  /** A day without periods has no trading. */
  public boolean isClosed() {
    return periods.isEmpty();
  }

  /** Whether the time lies in one of the session's periods. */
  public boolean isTrading(long millis) {
    for (int i = 0; i < periods.size(); i++) {
      if (((SessionPeriod) periods.get(i)).contains(millis)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return "session " + dayOffset + " " + periods;
  }
}
