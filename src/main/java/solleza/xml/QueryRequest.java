package solleza.xml;

/**
 * A historical data query as sent: the contract, what to show and the time range.
 */
public class QueryRequest
{
  private final String m_conId;
  private final String m_dataType;
  private final long m_start;
  private final long m_end;

  public QueryRequest(String conId, String dataType, long start, long end)
  {
    m_conId = conId;
    m_dataType = dataType;
    m_start = start;
    m_end = end;
  }

  public String getConId()
  {
    return m_conId;
  }

  public String getDataType()
  {
    return m_dataType;
  }

  public long getStart()
  {
    return m_start;
  }

  public long getEnd()
  {
    return m_end;
  }

  public String toString()
  {
    return "QueryRequest[" + m_conId + " " + m_dataType + " " + m_start + "-" + m_end + "]";
  }
}
