package feature.mt.client.rss;

import feature.mt.shared.reuters.NewsItemList;

/**
 * Receives the news items a history request returned.
 */
public interface HistoryCallback {

    void onHistory(NewsItemList items);
}
