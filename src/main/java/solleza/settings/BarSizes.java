package solleza.settings;

/**
 * The bar sizes of a chart, by code (seconds); the current one is the chart's.
 */
public enum BarSizes
{
  ONE_SECOND( "1", 1000L ),
  FIVE_SECONDS( "5S", 5000L ),
  FIFTEEN_SECONDS( "15", 15000L ),
  THIRTY_SECONDS( "30", 30000L ),
  ONE_MINUTE( "60", 60000L ),
  TWO_MINUTES( "120", 120000L ),
  THREE_MINUTES( "180", 180000L ),
  FIVE_MINUTES( "300", 300000L ),
  FIFTEEN_MINUTES( "900", 900000L ),
  THIRTY_MINUTES( "1800", 1800000L ),
  ONE_HOUR( "3600", 3600000L ),
  FOUR_HOURS( "14400", 14400000L ),
  ONE_DAY( "86400", 86400000L ),
  ONE_WEEK( "604800", 604800000L );

  public static final BarSizes DEFAULT = FIVE_MINUTES;

  private static final BarSizes current = DEFAULT;

  private final String code;
  private final long durationMs;

  BarSizes( final String code, final long durationMs )
  {
    this.code = code;
    this.durationMs = durationMs;
  }

  public String getCode()
  {
    return code;
  }

  public long getDurationMs()
  {
    return durationMs;
  }

  public static BarSizes current()
  {
    return current;
  }

  /**
   * The length of a period code: a count of seconds ("300"), or a count and a unit letter
   * ("30s", "5m", "1h", "1d", "1w"); 0 when unreadable.
   */
  public static long parseDuration( final String period )
  {
    if ( period == null ) return 0L;
    final String p = period.trim();
    int i = 0;
    while ( i < p.length() && Character.isDigit( p.charAt( i ) ) ) i++;
    if ( i == 0 ) return 0L;
    final long count = Long.parseLong( p.substring( 0, i ) );
    if ( i == p.length() ) return count * 1000L;
    switch ( Character.toLowerCase( p.charAt( i ) ) )
    {
      case 's': return count * 1000L;
      case 'm': return count * 60000L;
      case 'h': return count * 3600000L;
      case 'd': return count * 86400000L;
      case 'w': return count * 604800000L;
      default: return 0L;
    }
  }
}
