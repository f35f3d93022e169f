package feature.rss.details;

import javax.swing.SwingUtilities;

import feature.rss.topnews.TopNewsItem;

/**
 * Opens a top news story's article window on the event thread.
 */
class TopNewsOpener implements Runnable {

    final NewsreadWindowManager manager;
    final TopNewsItem news;
    final Object owner;

    TopNewsOpener(NewsreadWindowManager manager, TopNewsItem news, Object owner) {
        this.manager = manager;
        this.news = news;
        this.owner = owner;
    }

    public void run() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                manager.openNewsread(news.getArticle(), news.getLink(), owner);
            }
        });
    }
}
