package solleza;

import java.util.Arrays;

import solleza.xml.CancelQuery;
import solleza.xml.Query;

import jclient.ClientApplication;

/**
 * Sends the queries and cancels of one query processor at once; the processor is registered for
 * the answers before its queries go out.
 */
public class QueryRequester
{
  private final QueryProcessor processor;

  private QueryRequester( final QueryProcessor processor )
  {
    this.processor = processor;
  }

  public static QueryRequester create( final QueryProcessor processor )
  {
    return new QueryRequester( processor );
  }

  public void submit( final Query[] queries )
  {
    if ( queries.length == 0 ) return;
    final HmdsManager manager = ClientApplication.getInstance().getHmdsManager();
    manager.register( processor );
    manager.send( Arrays.asList( queries ) );
  }

  public void cancel( final CancelQuery[] cancels )
  {
    if ( cancels.length == 0 ) return;
    ClientApplication.getInstance().getHmdsManager().send( Arrays.asList( cancels ) );
  }
}
