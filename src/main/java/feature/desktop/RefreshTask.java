/*
 * Runnable that asks the summary's refresher to refresh.
 */
package feature.desktop;

class RefreshTask implements Runnable {

    final StatsSummary host;

    RefreshTask(StatsSummary host) {
        this.host = host;
    }

    public void run() {
        host.refresher.refresh();
    }

}
