/*
 * Runnable that trims the given context's buffer through PriceHistoryContext.trimFromTask when
 * run.
 */
package feature.pricehistory.navigation;

class BufferFlushTask implements Runnable {
    final PriceHistoryContext buffer;

    BufferFlushTask(PriceHistoryContext buffer) {
        this.buffer = buffer;
    }

    @Override
    public void run() {
        PriceHistoryContext.trimFromTask(this.buffer);
    }
}
