package feature.rss.details;

import java.util.List;

import feature.news.NewsSymbol;

/**
 * The related topics of an article's contracts arrived: the article's content is shown again
 * with them.
 */
class RelatedTopicsCallback implements java.util.function.Consumer<List> {

    final NewsreadContentHolder holder;
    final LoadOptions options;
    final NewsSymbol handle;

    RelatedTopicsCallback(NewsreadContentHolder holder, LoadOptions options, NewsSymbol handle) {
        this.holder = holder;
        this.options = options;
        this.handle = handle;
    }

    public void accept(List topics) {
        if (topics == null || topics.isEmpty() || holder.isLoading()) {
            return;
        }
        options.setRelatedTopics(topics);
        NewsreadContentHolder.dispatchLoadOf(holder, handle, options);
    }
}
