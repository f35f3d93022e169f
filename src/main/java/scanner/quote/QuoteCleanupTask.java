/*
 * Runnable wrapper that calls QuoteManager.cleanup for its stored manager when run.
 */
package scanner.quote;

class QuoteCleanupTask implements Runnable {

    final QuoteManager target;

    QuoteCleanupTask(QuoteManager dispatcher) {
        target = dispatcher;
    }

    @Override
    public void run() {
        QuoteManager.cleanup(target);
    }
}
