package solleza.settings;

/**
 * The longest span one historical query may ask for in bars of a size: the service's limits.
 */
public final class DurationLimits
{
  private static final long DAY = 86400L;

  /** bar size in seconds (at most) -> longest span in seconds */
  private static final long[][] LIMITS = {
    { 1L, 1800L },
    { 5L, 7200L },
    { 15L, 14400L },
    { 30L, 28800L },
    { 60L, DAY },
    { 300L, 7 * DAY },
    { 1800L, 31 * DAY },
    { 3600L, 93 * DAY },
    { DAY, 365 * DAY }
  };

  private DurationLimits()
  {
  }

  /**
   * The longest span for bars of that many seconds; in whole days (rounded up) when wholeDays.
   */
  public static long getMaxSeconds( final int barSeconds, final boolean wholeDays )
  {
    long max = 20 * 365 * DAY;
    for ( int i = 0; i < LIMITS.length; i++ )
    {
      if ( barSeconds <= LIMITS[i][0] )
      {
        max = LIMITS[i][1];
        break;
      }
    }
    return wholeDays ? ( max + DAY - 1 ) / DAY * DAY : max;
  }
}
