package solleza;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solleza.xml.CancelQuery;
import solleza.xml.Query;

import jclient.ClientApplication;

import jutils.Logger;

/**
 * Sends the requests of one query processor to the historical data service. Queries are
 * collected and go out together on flush(); a cancel goes out at once, with them.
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

  public synchronized void submit( final Query[] queries )
  {
    pending.addAll( Arrays.asList( queries ) );
  }

  public void cancel( final CancelQuery[] queries )
  {
    synchronized ( this ) { pending.addAll( Arrays.asList( queries ) ); }
    flush();
  }

  /**
   * Sends the collected requests, empties the list and returns what went out.
   */
  public List flush()
  {
    final List sent;
    synchronized ( this ) {
      sent = new ArrayList( pending );
      pending.clear();
    }
    if ( !sent.isEmpty() ) {
      Logger.log( "HMDS " + processor.getDescription() + ": sent " + sent.size() + " request(s)" );
      ClientApplication.getInstance().getHmdsManager().send( sent );
    }
    return sent;
  }
}
