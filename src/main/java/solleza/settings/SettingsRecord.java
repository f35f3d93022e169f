package solleza.settings;

/**
 * One bar size a query can ask for: its id as written in a query step (e.g. "5 mins") and its
 * length.
 */
public class SettingsRecord
{
  private final String id;
  private final long millis;

  public SettingsRecord( final String id, final long millis )
  {
    this.id = id;
    this.millis = millis;
  }

  public String getId()
  {
    return id;
  }

  public long getMillis()
  {
    return millis;
  }

  @Override
  public String toString()
  {
    return id;
  }
}
