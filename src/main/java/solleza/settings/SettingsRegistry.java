package solleza.settings;

/**
 * The bar sizes known to the historical data service, found by id or by length.
 */
public class SettingsRegistry
{
  private static final long SEC = 1000L;
  private static final long MIN = 60L * SEC;
  private static final long HOUR = 60L * MIN;
  private static final long DAY = 24L * HOUR;

  private static final SettingsRecord[] RECORDS = {
    new SettingsRecord( "1 secs", SEC ),
    new SettingsRecord( "5 secs", 5L * SEC ),
    new SettingsRecord( "10 secs", 10L * SEC ),
    new SettingsRecord( "15 secs", 15L * SEC ),
    new SettingsRecord( "30 secs", 30L * SEC ),
    new SettingsRecord( "1 min", MIN ),
    new SettingsRecord( "2 mins", 2L * MIN ),
    new SettingsRecord( "3 mins", 3L * MIN ),
    new SettingsRecord( "5 mins", 5L * MIN ),
    new SettingsRecord( "10 mins", 10L * MIN ),
    new SettingsRecord( "15 mins", 15L * MIN ),
    new SettingsRecord( "20 mins", 20L * MIN ),
    new SettingsRecord( "30 mins", 30L * MIN ),
    new SettingsRecord( "1 hour", HOUR ),
    new SettingsRecord( "2 hours", 2L * HOUR ),
    new SettingsRecord( "3 hours", 3L * HOUR ),
    new SettingsRecord( "4 hours", 4L * HOUR ),
    new SettingsRecord( "8 hours", 8L * HOUR ),
    new SettingsRecord( "1 day", DAY ),
    new SettingsRecord( "1 week", 7L * DAY ),
    new SettingsRecord( "1 month", 30L * DAY )
  };

  private SettingsRegistry()
  {
  }

  /**
   * @return the bar size of that id (any letter case when ignoreCase), or null
   */
  public static SettingsRecord find( final String id, final boolean ignoreCase )
  {
    if ( id == null ) {
      return null;
    }
    for ( int i = 0; i < RECORDS.length; i++ ) {
      if ( ignoreCase ? RECORDS[i].getId().equalsIgnoreCase( id.trim() ) : RECORDS[i].getId().equals( id.trim() ) ) {
        return RECORDS[i];
      }
    }
    return null;
  }

  /**
   * @return the bar size of exactly that length, or null
   */
  public static SettingsRecord forMillis( final long millis )
  {
    for ( int i = 0; i < RECORDS.length; i++ ) {
      if ( RECORDS[i].getMillis() == millis ) {
        return RECORDS[i];
      }
    }
    return null;
  }
}
