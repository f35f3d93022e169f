package solleza.xml;

public class ResultSetBar
  extends ResultSet
{
  private double m_price;
  private boolean m_final;

  public double getPrice()
  {
    return m_price;
  }

  public void setPrice(double price)
  {
    m_price = price;
  }

  public boolean isFinal()
  {
    return m_final;
  }

  public void setFinal(boolean isFinal)
  {
    m_final = isFinal;
  }

  @Override
  public ResultSet copy()
  {
    ResultSetBar rs = (ResultSetBar)super.copy();
    rs.m_price = m_price;
    rs.m_final = m_final;
    return rs;
  }
}
