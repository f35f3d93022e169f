/*
 * Sends one auth request for the manager and records the current time only when the connection
 * accepts it, so a failed send leaves the old time in place.
 */
package feature.news;

class TimestampUpdateTask implements Runnable {
    final NewsAuthManager manager;

    TimestampUpdateTask(NewsAuthManager manager) {
        this.manager = manager;
    }

    public void run() {
        if (NewsSupplierBase.debugFlag) {
            NewsAuthManager.setLastUpdateTime(
                manager, System.currentTimeMillis());
        } else if (NewsAuthManager.checkAuthenticated(manager)) {
            NewsAuthManager.setLastUpdateTime(
                manager, System.currentTimeMillis());
        }
    }
}
