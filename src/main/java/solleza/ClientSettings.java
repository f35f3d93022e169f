/*
 * Contract for a client host: it hands out the client API, order manager, feed, settings, data
 * source and indicator descriptor, takes subscription and data requests answered through a
 * handler, and reports readiness, activity and debug flags.
 */
package solleza;

import solleza.indicator.ArIndicatorDescriptor;

import java.util.List;

import jclient.ClientApi;

import ixnorel.DataSource;

import jhmds.Feed;

import rallero.ServiceHandler;
import rallero.SubscriptionRequest;

import belvalio.Settings;

import trader.order.OrderManager;

public interface ClientSettings
{
  ClientApi getClientApi();
  
  OrderManager getOrderManager();
  
  Feed getFeed();
  
  void onSubscribe( SubscriptionRequest request, ServiceHandler handler );
  
  void onRequest( List labels, char priceType, int period, ServiceHandler handler );
    
  boolean isReady();
  
  ArIndicatorDescriptor getIndicatorDescriptor();
  
  Settings getSettings();
  
  DataSource getDataSource();
  
  boolean isActive();

  boolean isDebug();
}
