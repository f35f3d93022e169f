/*
 * Marks each tracked request that has no result yet as disconnected; the manager runs this after a
 * connection loss.
 */
package feature.liquidhours;

import java.util.Iterator;

class DisconnectTask implements Runnable {
  final HoursRequestManager manager;

  DisconnectTask(HoursRequestManager manager) {
    this.manager=manager;
  }

  @Override
    public void run() {
    // Iterates over a copy of the map's values.
    for(Iterator i=HoursRequestManager.snapshotRequestsOf(manager).iterator(); i.hasNext();) {
      ResultSink requestEntry=(ResultSink)i.next();
      if(requestEntry.getResult()==null) {
        requestEntry.setDisconnected(true);
      }
    }
  }
}
