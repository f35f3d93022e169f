package solleza.xml;

import jutils.MarketCalendar;

import obtator.jutils.DebugFlags;

public class Event
{
  public static int flowFlag;

  private String m_time;

  public String getTime()
  {
    return m_time;
  }

  public void setTime(String time)
  {
    m_time = time;
  }

  public long getTimeMillis()
  {
    // Zero stands for a missing or unreadable time.
    String time = getTime();
    if (!DebugFlags.isNotEmpty(time)) {
      return 0L;
    }
    try {
      return MarketCalendar.parseDate(time).getTimeInMillis();
    } catch (IllegalArgumentException e) {
      return 0L;
    }
  }

  protected boolean equalsEvent(Event other)
  {
    return other != null && DebugFlags.areEqual(getTime(), other.getTime());
  }
}
