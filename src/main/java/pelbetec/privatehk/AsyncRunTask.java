/*
 * Runnable that calls SimulationMgr.simulateTopData for the contract captured at construction;
 * SimulationMgr$98 schedules it through ThreadUtil.runDelayed.
 */
package pelbetec.privatehk;

import jclient.ErrorCodes;

class AsyncRunTask implements Runnable {
    final SimulationMgr$98 this$0;
    final ErrorCodes val$ce;

    AsyncRunTask(final SimulationMgr$98 this$0, final ErrorCodes val$ce) {
        super();
        this.this$0 = this$0;
        this.val$ce = val$ce;
    }

    public void run() {
        SimulationMgr.simulateTopData(this.val$ce);
    }


}
