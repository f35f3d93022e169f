package solleza;

import jutils.MarketCalendar;

/**
 * Reads the times of the historical data service ("yyyyMMdd" or "yyyyMMdd HH:mm:ss", local time).
 */
public final class HmdsTimeParser
{
  private HmdsTimeParser()
  {
  }

  /**
   * @return the time in millis, 0 for a missing or unreadable time
   */
  public static long parseMillis( final String time )
  {
    if ( time == null || time.trim().length() == 0 ) return 0L;
    try
    {
      return MarketCalendar.parse( time.trim().replace( '-', ' ' ) ).getTimeInMillis();
    }
    catch ( IllegalArgumentException e )
    {
      return 0L;
    }
  }
}
