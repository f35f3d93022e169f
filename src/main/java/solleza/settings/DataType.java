package solleza.settings;

/**
 * What a chart or time and sales feed asks for: trades, midpoints, bid and ask, or an index's
 * values; named as the settings name what to show.
 */
public class DataType
{
  private final String m_name;
  private final TickDataKind[] m_kinds;

  public DataType( String name, TickDataKind[] kinds )
  {
    m_name = name;
    m_kinds = kinds;
  }

  public String getName()
  {
    return m_name;
  }

  /** The historical tick kinds that make up this data. */
  public TickDataKind[] getTickKinds()
  {
    return (TickDataKind[])m_kinds.clone();
  }

  public boolean isBidAsk()
  {
    return this == DataTypes.BID_ASK;
  }

  public boolean isMidpoint()
  {
    return this == DataTypes.MIDPOINT;
  }

  public String toString()
  {
    return m_name;
  }
}
