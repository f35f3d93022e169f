/*
 * Runnable that passes its manager to QuoteManager.reload, doing nothing when the manager is not
 * running and Flags.stats is clear.
 */
package scanner.quote;

class QuoteReloadTask implements Runnable {

    final QuoteManager target;

    QuoteReloadTask(QuoteManager dispatcher) {
        target = dispatcher;
    }

    @Override
    public void run() {
        QuoteManager dispatcher;

        dispatcher = target;
        if (!Flags.stats && !dispatcher.isRunning())
            return;

        dispatcher = target;
        QuoteManager.reload(dispatcher);
    }
}
