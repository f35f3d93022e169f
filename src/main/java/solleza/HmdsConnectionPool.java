package solleza;

import java.util.ArrayList;
import java.util.List;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

/**
 * The connections the historical data queries go over: the market data connection, while it is
 * open (see HmdsManager.send).
 */
public class HmdsConnectionPool {

  /** The connections (rallero.TickTagRegistry) open now. */
  public List getRegistries()
  {
    final List registries = new ArrayList();
    final ServiceConnection connection = ControlConnection.getMarketData();
    if ( connection != null )
    {
      registries.add( connection );
    }
    return registries;
  }
}
