/*
 * Describes an opening event sorted by the millisecond start of its reference trading day. That
 * value is parsed from the reference date or, when there is none, derived from the event time.
 */
package solleza.xml;

import jutils.MarketCalendar;

import obtator.jutils.DebugFlags;

public class Open
  extends Event
{
  private String m_refDate;
  private long m_refDateLong;
  
  public String getRefDate()
  {
    return m_refDate;
  }
  
  public void setRefDate(String refDate)
  {
    m_refDate = refDate;
  }
  
  public long getTimestamp()
  {
    return getTimeMillis();
  }
  
  public long getRefDateMillis()
  {
    // Zero marks the value as not yet computed, so it is cached after the first call. Without a
    // reference date, an event at 90,000,000 ms yields 86,400,000.
    if (m_refDateLong == 0L) {
      if (DebugFlags.isNotEmpty(m_refDate)) {
        m_refDateLong = MarketCalendar.parseDate(m_refDate).getTimeInMillis();
      } else {
        // no reference date: use the start of the event's day in UTC
        m_refDateLong = getTimeMillis() - getTimeMillis() % 86400000L;
      }
    }
    return m_refDateLong;
  }
  
  /**
   * Opens sort by the trading day they open.
   */
  public Long getSortKey()
  {
    return Long.valueOf(getRefDateMillis());
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Open)) {
      return false;
    }
    Open open = (Open)other;
    // Only the reference date text is compared, not the cached millisecond value.
    return (super.equalsEvent(open)) && (DebugFlags.areEqual(m_refDate, open.m_refDate));
  }
}
