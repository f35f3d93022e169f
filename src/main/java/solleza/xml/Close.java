package solleza.xml;

public class Close
  extends Event
{
  private double m_price;

  public double getPrice()
  {
    return m_price;
  }

  public void setPrice(double price)
  {
    m_price = price;
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Close)) {
      return false;
    }
    return super.equalsEvent((Close)other) && m_price == ((Close)other).m_price;
  }

  @Override
  public int hashCode()
  {
    return getTime() != null ? getTime().hashCode() : 0;
  }
}
