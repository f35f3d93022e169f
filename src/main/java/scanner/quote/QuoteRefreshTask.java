/*
 * Runnable that asks its manager to refresh with true, skipping the call when the manager isn't
 * running and Flags.stats is clear.
 */
package scanner.quote;

class QuoteRefreshTask implements Runnable {

    final QuoteManager target;

    QuoteRefreshTask(QuoteManager dispatcher) {
        target = dispatcher;
    }

    @Override
    public void run() {
        QuoteManager dispatcher;

        dispatcher = target;
        if (!Flags.stats && !dispatcher.isRunning())
            return;

        dispatcher = target;
        dispatcher.refresh(true);
    }
}
