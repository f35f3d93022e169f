package solleza.xml;

/**
 * One tick of a historical tick query: for a Last query the trade's price and size, for Bid, Ask
 * and MidPoint queries that side's price and size, with the exchange and attributes.
 */
public class HistoricalTick
  implements Tick
{
  private final long m_time;
  private final double m_price;
  private final long m_size;
  private final String m_exchange;
  private final int m_attributes;

  public HistoricalTick(long time, double price, long size, String exchange, int attributes)
  {
    m_time = time;
    m_price = price;
    m_size = size;
    m_exchange = exchange;
    m_attributes = attributes;
  }

  public long getTime()
  {
    return m_time;
  }

  public long getTimestamp()
  {
    return m_time;
  }

  public double getPrice()
  {
    return m_price;
  }

  public long getSize()
  {
    return m_size;
  }

  public String getExchange()
  {
    return m_exchange;
  }

  public int getAttributes()
  {
    return m_attributes;
  }

  public String toString()
  {
    return "HistoricalTick: time=" + m_time + " price=" + m_price + " size=" + m_size + " exch=" + m_exchange;
  }
}
