package solleza;

import solleza.misc.MarketDataOverride;
import solleza.misc.MessageReporter;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

import obtator.jconnection.DisconnectReason;

/**
 * Receives the responses of the historical data queries it sent. The response processor calls
 * getDescription, getSessionId, onResult, onError and onUnhandledError; a client answers under
 * the names it implements (getName or getDisplayName, getId or getRequestId, onResultSet,
 * onQueryError, onRequestFailed or onErrorMessage), which these defaults reach.
 */
public interface QueryProcessor
{
  /** The name the processor is registered under: the first part of its query ids. */
  default String getDescription()
  {
    return getName();
  }

  default String getName()
  {
    return getDisplayName();
  }

  default String getDisplayName()
  {
    return getClass().getName() + "@" + Integer.toHexString( System.identityHashCode( this ) );
  }

  /** The session part of its query ids. */
  default int getSessionId()
  {
    return getId();
  }

  default int getId()
  {
    return getRequestId();
  }

  default int getRequestId()
  {
    return 0;
  }

  default boolean isLive()
  {
    return isStreaming();
  }

  default boolean isStreaming()
  {
    return false;
  }

  default boolean isActive()
  {
    return true;
  }

  /**
   * True when responses are to be delivered on the event thread.
   */
  default boolean runOnUiThread()
  {
    return true;
  }

  /** A ticker id answer goes to onTickerId, a result set to onResultSet. */
  default void onResult( QueryKey queryKey, ResultSet resultSet )
  {
    if ( resultSet instanceof ResultSetTickerId ) {
      onTickerId( queryKey, (ResultSetTickerId) resultSet );
      return;
    }
    onResultSet( queryKey, resultSet );
  }

  void onResultSet( QueryKey queryKey, ResultSet resultSet );

  default void onTickerId( QueryKey queryKey, ResultSetTickerId resultSet )
  {
    onUnexpectedTickerId( queryKey, resultSet );
  }

  default void onUnexpectedTickerId( QueryKey queryKey, ResultSetTickerId resultSet )
  {
  }

  /** A permission error that the client can answer with delayed data. */
  default void onError( QueryKey queryKey, QueryError error )
  {
    onQueryError( queryKey, error );
  }

  default void onQueryError( QueryKey queryKey, QueryError error )
  {
    handleError( queryKey, error );
  }

  default void handleError( QueryKey queryKey, QueryError error )
  {
    onRequestFailed( String.valueOf( queryKey ), error, error.getErrorMessage() );
  }

  /** Any other error: the query failed. */
  default void onUnhandledError( QueryKey queryKey, QueryError error )
  {
    onRequestFailed( String.valueOf( queryKey ), error, error.getErrorMessage() );
  }

  default void onRequestFailed( String queryId, QueryError error, String errorText )
  {
    onErrorMessage( queryId, error, errorText );
  }

  default void onErrorMessage( String queryId, QueryError error, String message )
  {
    jutils.Logger.warn( "HMDS query " + queryId + " failed: " + message );
  }

  /** Whether a permission error may be answered with delayed data. */
  default IHmdsDataClient.DelayedState getErrorMode()
  {
    return getDelayedState();
  }

  default IHmdsDataClient.DelayedState getDelayedState()
  {
    return IHmdsDataClient$DelayedState.NOT_SUPPORTED;
  }

  default boolean isDelayedOnly()
  {
    return false;
  }

  default MessageReporter getReporter()
  {
    return null;
  }

  default MarketDataOverride getMarketDataOverride()
  {
    return null;
  }

  void onExitSession();

  /** The name the processor's query keys carry: its description. */
  default String getFeed()
  {
    return getDescription();
  }

  /** The session part of the processor's query keys. */
  default int getSession()
  {
    return getSessionId();
  }


  /** Called by the update thread while the processor is live. */
  default void refresh()
  {
  }

  default void onConnected()
  {
  }

  default void onDisconnected()
  {
  }

  default void onReconnected()
  {
    onReconnect();
  }

  default void onReconnect()
  {
  }

  default void onDisconnect( DisconnectReason reason )
  {
  }

  default void resetDisconnected()
  {
  }

  default void onIdle()
  {
  }

  default void onLogon()
  {
  }

  default void onLogoff()
  {
  }

  default void onPause()
  {
  }

  default boolean canStart()
  {
    return true;
  }

  default boolean isPaused()
  {
    return false;
  }

  default void onStop()
  {
  }
}
