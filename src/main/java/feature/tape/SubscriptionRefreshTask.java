package feature.tape;

/**
 * Refreshes the market data buttons of a tape, which subscribe its new contract.
 */
class SubscriptionRefreshTask implements Runnable {

    final TapePanel panel;

    SubscriptionRefreshTask(TapePanel panel) {
        this.panel = panel;
    }

    public void run() {
        panel.getContext().getController().getMdButtons().refresh();
    }
}
