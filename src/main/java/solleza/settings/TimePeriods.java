package solleza.settings;

/**
 * The bar periods of a time and sales chart.
 */
public class TimePeriods
{
  public static final TimePeriod ONE_MINUTE = new TimePeriod( 60, 's' );
  public static final TimePeriod TWO_MINUTES = new TimePeriod( 120, 's' );
  public static final TimePeriod THREE_MINUTES = new TimePeriod( 180, 's' );
  public static final TimePeriod FIVE_MINUTES = new TimePeriod( 300, 's' );

  private TimePeriods()
  {
  }
}
