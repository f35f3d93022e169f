package feature.pricehistory.navigation;

/**
 * Runnable that calls refresh on the store when run.
 */
class RefreshTask implements Runnable {
    final PriceHistoryStore controller;

    RefreshTask(PriceHistoryStore controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.refresh();
    }
}
