/*
 * Runnable that passes its manager to QuoteManager.update, doing nothing when the manager is not
 * running and Flags.stats is clear.
 */
package scanner.quote;

class QuoteUpdateTask implements Runnable {

    final QuoteManager target;

    QuoteUpdateTask(QuoteManager dispatcher) {
        target = dispatcher;
    }

    @Override
    public void run() {
        QuoteManager dispatcher;

        dispatcher = target;
        if (!Flags.stats && !dispatcher.isRunning())
            return;

        dispatcher = target;
        QuoteManager.update(dispatcher);
    }
}
