/*
 * Runnable that, while holding the ErrorLog lock, calls stopDispatcher(true) on the owner's
 * connection and then finishes the disconnect through JTSAuthConnection.
 */
package obtator.jconnection;

import obtator.jutils.ErrorLog;

class DisconnectTask implements Runnable {
  final AuthClientHandler owner;

  DisconnectTask(final AuthClientHandler authClientHandler){
    super();

    owner= authClientHandler;
  }

  @Override
public void run() {
    synchronized (ErrorLog.getLock()) {
      owner.connection.stopDispatcher(true);
      JTSAuthConnection.finishDisconnect(owner.connection);
    }
  }
}
