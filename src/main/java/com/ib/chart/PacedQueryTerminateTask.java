/*
 * Termination step for a ChartDataRequester's paced query queue. When the requester reports
 * terminated, it logs that and shuts down the termination queue. Otherwise it calls
 * ChartDataRequester.finishTermination on the owner.
 */
package com.ib.chart;

import jutils.Logger;

class PacedQueryTerminateTask implements Runnable {

    final ChartDataRequester owner;

    PacedQueryTerminateTask(ChartDataRequester chartDataRequester) {
        owner = chartDataRequester;
    }

    public void run() {
        if (ChartWindow.state == 0 && ChartDataRequester.isTerminated(owner)) {
            Logger.log("Paced query queue has been terminated");
            ChartDataRequester.getTerminationQueue(owner).shutdown();
            if (ChartWindow.state == 0) {
                return;
            }
        }
        ChartDataRequester.finishTermination(owner);
    }
}
