package solleza.xml;

import java.util.Objects;

/**
 * Identifies a query as name, text and session id; the text form is "name|text|sessionId".
 */
public class QueryKey
{
  private static final char SEPARATOR = '|';

  private final String m_name;
  private final String m_text;
  private final int m_sessionId;

  public QueryKey(String name, String text, int sessionId)
  {
    m_name = name;
    m_text = text;
    m_sessionId = sessionId;
  }

  public static QueryKey parse(String id)
  {
    if (id == null) {
      return null;
    }
    int first = id.indexOf(SEPARATOR);
    if (first < 0) {
      return new QueryKey(id, "", 0);
    }
    int last = id.lastIndexOf(SEPARATOR);
    if (last == first) {
      return new QueryKey(id.substring(0, first), id.substring(first + 1), 0);
    }
    int session;
    try {
      session = Integer.parseInt(id.substring(last + 1));
    } catch (NumberFormatException e) {
      return new QueryKey(id.substring(0, first), id.substring(first + 1), 0);
    }
    return new QueryKey(id.substring(0, first), id.substring(first + 1, last), session);
  }

  public String getName()
  {
    return m_name;
  }

  public String getText()
  {
    return m_text;
  }

  public int getSessionId()
  {
    return m_sessionId;
  }

  /** The name of the processor the answers go to. */
  public String getFeed()
  {
    return m_name;
  }

  public int getSession()
  {
    return m_sessionId;
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof QueryKey)) {
      return false;
    }
    QueryKey key = (QueryKey)other;
    return m_sessionId == key.m_sessionId && Objects.equals(m_name, key.m_name) && Objects.equals(m_text, key.m_text);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(m_name, m_text, Integer.valueOf(m_sessionId));
  }

  @Override
  public String toString()
  {
    return m_name + SEPARATOR + m_text + SEPARATOR + m_sessionId;
  }
}
