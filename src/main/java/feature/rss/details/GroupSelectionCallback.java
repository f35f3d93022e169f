package feature.rss.details;

import java.util.List;

import feature.group.GroupEvent;
import feature.group.GroupEventCallback;
import feature.mt.shared.reuters.NewsArticle;

/**
 * Once the article's contract reached its window group, the article shows.
 */
class GroupSelectionCallback extends GroupEventCallback {

    final NewsreadContentHolder holder;
    final NewsArticle result;

    GroupSelectionCallback(NewsreadContentHolder holder, NewsArticle result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public Object onDelivered(GroupEvent event, List listeners) {
        NewsreadContentHolder.applyResultOf(holder, result);
        return null;
    }
}
