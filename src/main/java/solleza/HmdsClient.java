package solleza;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solleza.xml.CancelQuery;

import jutils.Logger;

/**
 * Sends the requests of one query processor to the historical data service. Requests are
 * collected and go out together on flush().
 */
public class HmdsClient
{
  private final QueryProcessor processor;
  private final List pending = new ArrayList();

  private HmdsClient( final QueryProcessor processor )
  {
    this.processor = processor;
  }

  public static HmdsClient create( final QueryProcessor processor )
  {
    return new HmdsClient( processor );
  }

  public QueryProcessor getProcessor()
  {
    return processor;
  }

  public synchronized void cancel( final CancelQuery[] queries )
  {
    pending.addAll( Arrays.asList( queries ) );
  }

  /**
   * Hands the collected requests on and empties the list.
   */
  public synchronized List flush()
  {
    final List sent = new ArrayList( pending );
    pending.clear();
    if ( !sent.isEmpty() ) {
      Logger.log( "HMDS " + processor.getDescription() + ": sent " + sent.size() + " request(s)" );
    }
    return sent;
  }
}
