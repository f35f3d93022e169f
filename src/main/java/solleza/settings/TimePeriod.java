package solleza.settings;


/**
 * A length of time written as a count and a unit letter, e.g. "5 d" or "2 w".
 */
public class TimePeriod
{
  private static final long MS_PER_SECOND = 1000L;
  private static final long MS_PER_DAY = 86400000L;

  public static final TimePeriod DEFAULT = new TimePeriod( 1, 'd' );

  private final int count;
  private final char unit;

  public TimePeriod( final int count, final char unit )
  {
    this.count = count;
    this.unit = Character.toLowerCase( unit );
  }

  public static TimePeriod parse( final String text )
  {
    if ( text == null ) {
      return DEFAULT;
    }
    final String s = text.trim();
    int i = 0;
    while ( i < s.length() && Character.isDigit( s.charAt( i ) ) ) {
      i++;
    }
    final String rest = s.substring( i ).trim();
    if ( i == 0 || rest.length() == 0 ) {
      return DEFAULT;
    }
    return new TimePeriod( Integer.parseInt( s.substring( 0, i ) ), rest.charAt( 0 ) );
  }

  public long toMillis()
  {
    switch ( unit ) {
      case 's': return count * MS_PER_SECOND;
      case 'h': return count * 3600L * MS_PER_SECOND;
      case 'w': return count * 7L * MS_PER_DAY;
      case 'm': return count * 30L * MS_PER_DAY;
      case 'y': return count * 365L * MS_PER_DAY;
      default: return count * MS_PER_DAY;
    }
  }

  public long getDuration()
  {
    return toMillis();
  }

  @Override
  public boolean equals( final Object other )
  {
    return other instanceof TimePeriod && ( (TimePeriod) other ).count == count && ( (TimePeriod) other ).unit == unit;
  }

  @Override
  public int hashCode()
  {
    return count * 31 + unit;
  }

  @Override
  public String toString()
  {
    return count + " " + Character.toUpperCase( unit );
  }

  /**
   * Sets this period as the length of a query, e.g. "5 d"; a non-zero end time also sets its end.
   */
  public void applyTo( final long endMillis, final Object target )
  {
    if ( !( target instanceof solleza.xml.Query ) ) {
      return;
    }
    final solleza.xml.Query query = (solleza.xml.Query) target;
    final String symbol = unit == 's' ? "S" : unit == 'w' ? "W" : String.valueOf( unit );
    query.setTimeLength( count + " " + symbol );
    if ( endMillis > 0 ) {
      query.setEndTime( endMillis );
    }
  }
}
