package solleza.xml;

import java.util.ArrayList;
import java.util.List;

public class QueryList
  extends ArrayList
{
  /** The query of that key, or null. */
  public Query findById(QueryKey key)
  {
    if (key == null) {
      return null;
    }
    String id = key.toString();
    for (int i = 0; i < size(); i++) {
      Query q = (Query)get(i);
      if (id.equals(q.getIdValue())) {
        return q;
      }
    }
    return null;
  }

  /** A cancel request for each query. */
  public List toCancelQueries()
  {
    List cancels = new ArrayList();
    for (int i = 0; i < size(); i++) {
      cancels.add(((Query)get(i)).createCancelQuery());
    }
    return cancels;
  }
}
