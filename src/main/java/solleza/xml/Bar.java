package solleza.xml;

public class Bar
  extends Event
{
  private String m_date;
  private double m_open;
  private double m_high;
  private double m_low;
  private double m_close;
  private long m_volume;

  public String getDate()
  {
    return m_date != null ? m_date : getTime();
  }

  public void setDate(String date)
  {
    m_date = date;
  }

  public double getOpen()
  {
    return m_open;
  }

  public void setOpen(double open)
  {
    m_open = open;
  }

  public double getHigh()
  {
    return m_high;
  }

  public void setHigh(double high)
  {
    m_high = high;
  }

  public double getLow()
  {
    return m_low;
  }

  public void setLow(double low)
  {
    m_low = low;
  }

  public double getClose()
  {
    return m_close;
  }

  public void setClose(double close)
  {
    m_close = close;
  }

  public long getVolume()
  {
    return m_volume;
  }

  public void setVolume(long volume)
  {
    m_volume = volume;
  }
}
