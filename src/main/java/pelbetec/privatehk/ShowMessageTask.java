/*
 * Runnable that, when run, passes the owner of its SimulationMgr$147 together with the captured
 * log and message to SimulationMgr.updateMiscUrlsAccess.
 */
package pelbetec.privatehk;

import obtator.jutils.MessageLog;

class ShowMessageTask implements Runnable {
    final SimulationMgr$147 this$0;
    final MessageLog val$log;
    final String val$message;

    ShowMessageTask(final SimulationMgr$147 this$0, final MessageLog val$log, final String val$message) {
        super();
        this.this$0 = this$0;
        this.val$log = val$log;
        this.val$message = val$message;
    }

    public void run() {
        SimulationMgr.updateMiscUrlsAccess(this.this$0.owner, this.val$log, this.val$message);
    }
}
