package feature.tape;

/**
 * Runs the market data buttons' own refresh of a tape, once the delay has passed.
 */
class DelayedRefresh implements Runnable {

    final TapeRefresher refresher;

    DelayedRefresh(TapeRefresher refresher) {
        this.refresher = refresher;
    }

    public void run() {
        TapeRefresher.runRefresh(refresher);
    }
}
