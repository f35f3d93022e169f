package solleza.xml;

public class QueryResponse
{
  private String m_id;
  private String m_type;
  private String m_message;

  public QueryResponse()
  {
  }

  public QueryResponse(String type, String message)
  {
    m_type = type;
    m_message = message;
  }

  public String getId()
  {
    return m_id;
  }

  public void setId(String id)
  {
    m_id = id;
  }

  public String getQueryId()
  {
    return getId();
  }

  public String getType()
  {
    return m_type;
  }

  public String getMessage()
  {
    return m_message;
  }

  public void setMessage(String message)
  {
    m_message = message;
  }
}
