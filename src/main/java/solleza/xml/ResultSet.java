package solleza.xml;

public class ResultSet
  extends QueryResponse
{
  private String m_endOfQuery;
  private String m_dataType;
  private String m_conId;
  private String m_token;
  private Events m_events = new Events();

  public ResultSet copy()
  {
    ResultSet rs;
    try {
      rs = getClass().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      rs = new ResultSet();
    }
    rs.setId(getId());
    rs.setMessage(getMessage());
    rs.m_endOfQuery = m_endOfQuery;
    rs.m_dataType = m_dataType;
    rs.m_conId = m_conId;
    rs.m_token = m_token;
    rs.m_events = new Events();
    rs.m_events.addAll(m_events);
    return rs;
  }

  public String getEndOfQuery()
  {
    return m_endOfQuery;
  }

  public void setEndOfQuery(String endOfQuery)
  {
    m_endOfQuery = endOfQuery;
  }

  public boolean isEndOfQuery()
  {
    return "true".equals(m_endOfQuery);
  }

  public boolean isComplete()
  {
    return isEndOfQuery();
  }

  public boolean isTerminal()
  {
    return isEndOfQuery();
  }

  public String getDataType()
  {
    return m_dataType;
  }

  public void setDataType(String dataType)
  {
    m_dataType = dataType;
  }

  public String getConId()
  {
    return m_conId;
  }

  public void setConId(String conId)
  {
    m_conId = conId;
  }

  public String getToken()
  {
    return m_token;
  }

  public void setToken(String token)
  {
    m_token = token;
  }

  public Events getEvents()
  {
    return m_events;
  }

  public void setEvents(Events events)
  {
    m_events = events;
  }
}
