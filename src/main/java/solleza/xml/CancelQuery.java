package solleza.xml;

public class CancelQuery
{
  public static final CancelQuery[] EMPTY = new CancelQuery[0];

  private String m_id;

  public String getIdValue()
  {
    return m_id;
  }
}
