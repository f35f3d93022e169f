package feature.rss.details;

/**
 * Asks for another page of the holder's article, by the page's event id.
 */
class PageRequestTask implements Runnable {

    final NewsreadContentHolder holder;
    final String eventId;

    PageRequestTask(NewsreadContentHolder holder, String eventId) {
        this.holder = holder;
        this.eventId = eventId;
    }

    public void run() {
        NewsreadContentMgr.getContentMgr(NewsreadContentHolder.managerCodeOf(holder)).request(holder, eventId);
    }
}
