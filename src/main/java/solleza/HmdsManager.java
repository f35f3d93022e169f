package solleza;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ClientApi;

import ixnorel.DataSource;

import jfix.FieldEncoder;

import jhmds.Feed;

import rallero.ServiceHandler;
import rallero.SubscriptionRequest;

import belvalio.Settings;

import solleza.indicator.ArIndicatorDescriptor;
import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.XmlResponseProcessor;

import trader.order.OrderManager;

import jutils.Logger;

import obtator.jconnection.DisconnectReason;

/**
 * The session's historical data service: query clients register their processors here, their
 * queries go out on the market data connection (35=HQ, the query's XML in 6040; a cancel 35=HC
 * with the query id in 6041), and the answers (35=HR, the response's XML in 6040) go through the
 * response processor to the processor named by the answer's query id. Service handlers hear of the
 * connection coming back, so their queries can be sent again.
 */
public class HmdsManager implements ClientSettings
{
  public static final String REQUEST = "HQ";
  public static final String CANCEL = "HC";
  public static final String RESPONSE = "HR";
  public static final int XML_TAG = 6040;
  public static final int ID_TAG = 6041;

  private final ProcessorRegistry registry = new ProcessorRegistry();
  private final XmlResponseProcessor responses = new XmlResponseProcessor( this, registry );
  private final List handlers = new ArrayList();
  private final solleza.delayed.DelayedDataManager delayed = new solleza.delayed.DelayedDataManager();
  private final PacedQueryLink paced = new PacedQueryLink( this );

  /** Carries the paced requests (scanner histograms) on this service. */
  public PacedQueryLink getPacedLink()
  {
    return paced;
  }

  public solleza.delayed.DelayedDataManager getDelayedDataManager()
  {
    return delayed;
  }

  public ProcessorRegistry getRegistry()
  {
    return registry;
  }

  /** Registers the processor of a client under its name. */
  public void register( final HmdsClient client )
  {
    register( client.getProcessor() );
  }

  public void register( final QueryProcessor processor )
  {
    registry.addClient( processor.getDescription(), processor );
  }

  public void unregister( final QueryProcessor processor )
  {
    if ( registry.get( processor.getDescription() ) == processor ) registry.removeClient( processor.getDescription() );
  }

  public synchronized void addServiceHandler( final ServiceHandler handler )
  {
    if ( !handlers.contains( handler ) ) handlers.add( handler );
  }

  public synchronized void removeServiceHandler( final ServiceHandler handler )
  {
    handlers.remove( handler );
  }

  /** The connections the queries go over. */
  public HmdsConnectionPool getConnectionPool()
  {
    return new HmdsConnectionPool();
  }

  /** Sends the queries and cancels a client collected. */
  public void send( final List requests )
  {
    for ( final Iterator it = requests.iterator(); it.hasNext(); )
    {
      final Object request = it.next();
      final StringBuilder sb = new StringBuilder();
      if ( request instanceof Query )
      {
        FieldEncoder.writeString( sb, 35, REQUEST );
        FieldEncoder.writeString( sb, XML_TAG, QueryWriter.toXml( (Query) request ) );
      }
      else if ( request instanceof CancelQuery )
      {
        FieldEncoder.writeString( sb, 35, CANCEL );
        FieldEncoder.writeString( sb, ID_TAG, ( (CancelQuery) request ).getIdValue() );
      }
      else continue;
      jconnection.ControlConnection.sendMarketData( sb.toString() );
    }
  }

  /** Registers the handler of the queries and sends them. */
  public void send( final List queries, final char type, final int priority, final QueryProcessor handler )
  {
    register( handler );
    send( queries );
  }

  /** An answer of the service. */
  public void onResponse( final String xml )
  {
    if ( paced.onResponse( xml ) ) return;
    responses.processXml( xml );
  }

  public void onResponse( final byte[] xml )
  {
    onResponse( xml == null ? null : new String( xml, StandardCharsets.UTF_8 ) );
  }

  /** The market data connection came back: the handlers send their queries again. */
  public void onReconnected()
  {
    final List copy;
    synchronized ( this )
    {
      copy = new ArrayList( handlers );
    }
    for ( final Iterator it = copy.iterator(); it.hasNext(); )
    {
      final ServiceHandler handler = (ServiceHandler) it.next();
      handler.onDisconnected( DisconnectReason.DISCONNECT_BY_DESIGN );
      handler.onConnected();
    }
    for ( final ClientIterator it = registry.clientIterator(); it.hasNext(); )
    {
      it.next().onReconnected();
    }
  }

  public boolean isDebug()
  {
    return Logger.isDebug();
  }

  public ClientApi getClientApi()
  {
    return null;
  }

  public OrderManager getOrderManager()
  {
    return null;
  }

  public Feed getFeed()
  {
    return null;
  }

  public void onSubscribe( final SubscriptionRequest request, final ServiceHandler handler )
  {
    addServiceHandler( handler );
  }

  public void onRequest( final List labels, final char priceType, final int period, final ServiceHandler handler )
  {
    addServiceHandler( handler );
  }

  public boolean isReady()
  {
    return jconnection.ControlConnection.getMarketData() != null;
  }

  public ArIndicatorDescriptor getIndicatorDescriptor()
  {
    return null;
  }

  public Settings getSettings()
  {
    return null;
  }

  public DataSource getDataSource()
  {
    return null;
  }

  public boolean isActive()
  {
    return registry.hasClients();
  }
}
