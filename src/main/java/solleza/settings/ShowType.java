package solleza.settings;

/**
 * What a time and sales window shows; the text is the name stored in the window's settings.
 */
public enum ShowType
{
  TRADES("Trades"), MIDPOINT("Midpoint"), BID_ASK("Bid_Ask");

  private final String m_name;

  ShowType(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public String toString()
  {
    return m_name;
  }
}
