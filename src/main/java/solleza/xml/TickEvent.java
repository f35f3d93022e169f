package solleza.xml;

/**
 * A quote tick of a historical query: the bid and ask at a time, with the quote's flags.
 */
public class TickEvent
  implements Tick
{
  private final long m_time;
  private final double m_bid;
  private final double m_ask;
  private final long m_bidSize;
  private final long m_askSize;
  private final int m_flags;

  public TickEvent(long time, double bid, double ask, long bidSize, long askSize, int flags)
  {
    m_time = time;
    m_bid = bid;
    m_ask = ask;
    m_bidSize = bidSize;
    m_askSize = askSize;
    m_flags = flags;
  }

  public long getTime()
  {
    return m_time;
  }

  /**
   * The midpoint of the quote.
   */
  public double getPrice()
  {
    return (m_bid + m_ask) / 2;
  }

  public long getSize()
  {
    return m_bidSize;
  }

  public double getBid()
  {
    return m_bid;
  }

  public double getAsk()
  {
    return m_ask;
  }

  public long getBidSize()
  {
    return m_bidSize;
  }

  public long getAskSize()
  {
    return m_askSize;
  }

  public int getFlags()
  {
    return m_flags;
  }
}
