/*
 * Poll task for a ChartDataRequester: once the requester reports terminated, its poll queue is
 * cancelled. Otherwise the poll queue is scheduled again with the argument 300000.
 */
package com.ib.chart;

class PacedQueryPollTask implements Runnable {

    final ChartDataRequester owner;

    PacedQueryPollTask(ChartDataRequester chartDataRequester) {
        owner = chartDataRequester;
    }

    public void run() {
        if (ChartWindow.state == 0 && ChartDataRequester.isTerminated(owner)) {
            ChartDataRequester.getPollQueue(owner).cancel();
            if (ChartWindow.state == 0) {
                return;
            }
        }
        ChartDataRequester.getPollQueue(owner).schedule(300000);
    }
}
