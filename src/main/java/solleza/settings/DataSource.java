package solleza.settings;

/**
 * Which prices a chart's bars are made of.
 */
public enum DataSource
{
  TRADES,
  MIDPOINT,
  BID_ASK;

  /** Trade prices, as a new chart asks for them. */
  public static final DataSource DEFAULT = TRADES;
}
