package solleza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Walks a copy of the registry's processors, so an action may add or remove clients.
 */
class ClientValuesIterator implements ClientIterator
{
  private final Iterator it;

  ClientValuesIterator( final Collection clients )
  {
    synchronized ( clients )
    {
      it = new ArrayList( clients ).iterator();
    }
  }

  public boolean hasNext()
  {
    return it.hasNext();
  }

  public QueryProcessor next()
  {
    return (QueryProcessor) it.next();
  }
}
