package solleza.xml;

import rallero.HmdsRequestType;

public class CancelQuery
{
  public static final CancelQuery[] EMPTY = new CancelQuery[0];

  private String m_id;
  private HmdsRequestType m_requestType;

  public CancelQuery()
  {
  }

  public CancelQuery(String id, HmdsRequestType requestType)
  {
    m_id = id;
    m_requestType = requestType;
  }

  public HmdsRequestType getRequestType()
  {
    return m_requestType;
  }

  public String getIdValue()
  {
    return m_id;
  }
}
