package solleza.xml;

/**
 * Follows one query until its answer is in.
 */
public class QueryHandler {

  private final Query m_query;
  private boolean     m_done;

  public QueryHandler(Query a_query, boolean a_done) {
    m_query = a_query;
    m_done = a_done;
  }

  public Query getQuery() {
    return m_query;
  }

  public boolean isDone() {
    return m_done;
  }

  public void setDone(boolean a_done) {
    m_done = a_done;
  }
}
