package solleza.delayed;

import java.util.HashMap;
import java.util.Map;

import solleza.xml.Query;
import solleza.xml.QueryError;

import jutils.Logger;

/**
 * Turns a query that was refused for want of market data permission into one for delayed data, and
 * remembers the refusal that made it so.
 */
public class DelayedDataManager
{
  private final Map refusals = new HashMap();

  /** Marks the query as one for delayed data; it is then sent again by its client. */
  public synchronized void requestDelayed( final Query query, final QueryError error )
  {
    query.setDelay( true );
    refusals.put( query.getIdValue(), error );
    Logger.log( "HMDS " + query.getIdValue() + ": delayed data after " + ( error == null ? "" : error.getErrorMessage() ) );
  }

  public void register( final Query query, final QueryError error )
  {
    requestDelayed( query, error );
  }

  /**
   * Tells the callback whether the refused query can be answered with delayed data: only where
   * the server offers it and the user has no real-time data of the contract.
   */
  public void request( final Query query, final QueryError error, final DelayedCallback callback, final boolean realtime )
  {
    callback.onDelayedData( query, error, !realtime && error != null && error.isDelayed() );
  }

  /** The refusal that turned the query of that id to delayed data, or null. */
  public synchronized QueryError getRefusal( final String queryId )
  {
    return (QueryError) refusals.get( queryId );
  }
}
