package feature.rss.details;

import java.nio.charset.StandardCharsets;

import feature.mt.shared.reuters.NewsArticle;

/**
 * A research article's body is shown as its text, off the event thread.
 */
class ResearchLoadTask implements Runnable {

    final NewsreadContentHolder holder;
    final NewsArticle content;

    ResearchLoadTask(NewsreadContentHolder holder, NewsArticle content) {
        this.holder = holder;
        this.content = content;
    }

    public void run() {
        NewsreadContentHolder.bodyLoaded(holder, content.getBody().getBytes(StandardCharsets.UTF_8));
    }
}
