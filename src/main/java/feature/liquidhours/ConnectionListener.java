/*
 * Passes connection events to the manager: a loss marks it disconnected and a restore clears that
 * mark, each then queuing the matching disconnect or reconnect task.
 */
package feature.liquidhours;

import jconnection.ConnectionStateListener;

import obtator.jconnection.ConnectionError;

class ConnectionListener implements ConnectionStateListener {

  final HoursRequestManager manager;

  ConnectionListener(HoursRequestManager manager) {
    this.manager=manager;
  }

  @Override
    public void connectionLost(ConnectionError err) {
    // The error detail is not used; every loss is handled the same way.
    HoursRequestManager.handleDisconnect(manager);
  }

  @Override
    public void connectionRestored() {
    HoursRequestManager.handleReconnect(manager);
  }
}
