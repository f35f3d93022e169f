package solleza.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * A result set of ticks: the answer's Tick elements, in the order they came, beside its events.
 */
public class ResultSetTick
  extends ResultSet
{
  private transient List m_ticks = new ArrayList();

  public List getTicks()
  {
    return m_ticks;
  }

  public void addTick(Tick tick)
  {
    m_ticks.add(tick);
  }

  public ResultSet copy()
  {
    ResultSetTick rs = (ResultSetTick) super.copy();
    rs.m_ticks = new ArrayList(m_ticks);
    return rs;
  }
}
