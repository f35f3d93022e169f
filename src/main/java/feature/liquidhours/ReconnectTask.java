/*
 * After reconnection, resends each tracked request that has no result or a failed one, clearing
 * its disconnected mark first.
 */
package feature.liquidhours;

import java.util.Iterator;

class ReconnectTask implements Runnable {
  final HoursRequestManager manager;

  ReconnectTask(HoursRequestManager manager) {
    this.manager=manager;
  }

  @Override
    public void run() {
    // Requests added during the resends are not in this snapshot.
    for(Iterator i=HoursRequestManager.snapshotRequestsOf(manager).iterator(); i.hasNext();) {
      ResultSink requestEntry=(ResultSink)i.next();
      if(requestEntry.getResult()==null) {
        //No result received yet, send again
        requestEntry.setDisconnected(false);
        requestEntry.send(manager);
      } else if(requestEntry.getResult().isFailed()) {
        //Failed result, send again
        requestEntry.setDisconnected(false);
        requestEntry.send(manager);
      }
    }
  }
}
