package feature.rss.details;

/**
 * Loads a holder's content once its wait is over.
 */
class RetryLoadTask implements Runnable {

    final NewsreadContentHolder holder;
    final boolean reload;

    RetryLoadTask(NewsreadContentHolder holder, boolean reload) {
        this.holder = holder;
        this.reload = reload;
    }

    public void run() {
        if (holder.isLoading()) {
            return;
        }
        NewsreadContentHolder.updateManagerOf(holder);
    }
}
