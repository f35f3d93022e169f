package solleza;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import solleza.xml.CancelQuery;
import solleza.xml.Query;

/**
 * The ids of the queries sent and not answered to the end yet.
 */
public class QueryTracker
{
  private final Set ids = new LinkedHashSet();

  public synchronized void addAll( final List queries )
  {
    for ( final Iterator it = queries.iterator(); it.hasNext(); )
    {
      ids.add( ( (Query) it.next() ).getIdValue() );
    }
  }

  public synchronized void remove( final String id )
  {
    ids.remove( id );
  }

  public synchronized boolean isEmpty()
  {
    return ids.isEmpty();
  }

  /** A cancel for each query still open. */
  public synchronized List snapshot()
  {
    final List cancels = new ArrayList();
    for ( final Iterator it = ids.iterator(); it.hasNext(); )
    {
      cancels.add( new CancelQuery( (String) it.next(), null ) );
    }
    return cancels;
  }
}
