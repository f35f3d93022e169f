/*
 * Represents a gap event whose start and end each fall back from a full timestamp to a bare date
 * when the timestamp is empty. setEndTime picks the slot by the value's length.
 */
package solleza.xml;

import solleza.HmdsTimeParser;

import obtator.jutils.DebugFlags;

public class Gap
  extends Event
{
  private static final int DATE_LENGTH = 8;
  private String m_endTime;
  private String m_date;
  private String m_endDate;
  
  @Override
  public String getTime()
  {
    String str = super.getTime();
    return DebugFlags.isNotEmpty(str) ? str : m_date;
  }
  
  public String getEndTime()
  {
    return DebugFlags.isNotEmpty(m_endTime) ? m_endTime : m_endDate;
  }
  
  public long getEndTimeMillis()
  {
    return HmdsTimeParser.parseMillis(getEndTime());
  }
  
  /**
   * Values of at most DATE_LENGTH (8) characters go to m_endDate and longer ones to m_endTime; a
   * null argument throws NullPointerException.
   */
  public void setEndTime(String endTime)
  {
    // values longer than a plain date carry a time of day
    if (endTime.length() > 8)
    {
      m_endTime = endTime;
      return;
    }
    m_endDate = endTime;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Gap)) {
      return false;
    }
    Gap gap = (Gap)other;
    return (DebugFlags.areEqual(getTime(), gap.getTime()))
      && (DebugFlags.areEqual(m_endTime, gap.m_endTime))
      && (DebugFlags.areEqual(m_endDate, gap.m_endDate))
      && (DebugFlags.areEqual(m_date, gap.m_date));
  }
}
