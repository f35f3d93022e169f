package feature.rss.details;

/**
 * Queues an item's news request from a worker, so the caller never waits on the request thread's
 * lock.
 */
class DeadlockDetector implements Runnable {

    final NewsreadWindowManager manager;
    final NewsItem item;

    DeadlockDetector(NewsreadWindowManager manager, NewsItem item) {
        this.manager = manager;
        this.item = item;
    }

    public void run() {
        if (!item.isClosed()) {
            manager.requestNews(item);
        }
    }
}
