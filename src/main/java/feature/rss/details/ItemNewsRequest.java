package feature.rss.details;

import feature.mt.client.rss.NewsRequest;
import feature.mt.shared.reuters.ReutersNews;

/**
 * The news request of one item: its answers go through the manager to the item's receiver.
 */
class ItemNewsRequest extends NewsRequest {

    final NewsreadWindowManager manager;
    final NewsItem item;

    ItemNewsRequest(NewsreadWindowManager manager, NewsItem item) {
        super(item.getEventId(), item.getSource());
        this.manager = manager;
        this.item = item;
    }

    public void onNews(ReutersNews news) {
        manager.handleResult(item, news);
    }

    public void onBytes(byte[] bytes) {
        manager.handleBytes(item, bytes);
    }

    public void onMessage(String note, Exception ex) {
        manager.handleMessage(item, note, ex);
    }
}
