/*
 * Connection handler for a chart data requester. On connect it marks the owner as connected and
 * hands the pending queries to the request queue's resend, so queries gathered while offline are
 * sent again. On disconnect it only clears the connected flag, and idle events do nothing.
 */
package com.ib.chart;

import rallero.ServiceHandler;

import obtator.jconnection.DisconnectReason;

class ConnectionListener implements ServiceHandler
{
  final ChartDataRequester owner;

  private ConnectionListener(ChartDataRequester owner)
  {
    this.owner = owner;
  }

  public void onConnected()
  {
    ChartDataRequester.setConnected(this.owner, true);

    ChartDataRequester.getRequestQueue(this.owner).resend(ChartDataRequester.getPendingQueries(this.owner));
  }

  public void onDisconnected(DisconnectReason reason)
  {
    ChartDataRequester.setConnected(this.owner, false);
  }

  public void onIdle()
  {
  }

  ConnectionListener(ChartDataRequester owner, AccessorMarker marker)
  {
    this(owner);
  }
}
