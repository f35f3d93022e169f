package solleza;

import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;

/**
 * Receives the responses of the historical data queries it sent.
 */
public interface QueryProcessor
{
  String getDescription();

  int getSessionId();

  boolean isLive();

  /**
   * True when responses are to be delivered on the event thread.
   */
  boolean runOnUiThread();

  void onResult( QueryKey queryKey, ResultSet resultSet );

  void onError( QueryKey queryKey, QueryError error );

  void onUnhandledError( QueryKey queryKey, QueryError error );

  void onExitSession();

  void refresh();
}
