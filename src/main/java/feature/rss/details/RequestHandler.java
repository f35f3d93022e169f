package feature.rss.details;

import jclient.ClientApplication;

import jutils.thread.ItemHandler;

import feature.news.NewsSession;

/**
 * Sends the news request of each queued item.
 */
class RequestHandler implements ItemHandler {

    final NewsreadWindowManager manager;

    RequestHandler(NewsreadWindowManager manager) {
        this.manager = manager;
    }

    public void handle(Object o) {
        NewsItem item = (NewsItem) o;
        if (item.isClosed()) {
            return;
        }
        NewsSession session = ClientApplication.getInstance().features().newsService();
        if (session == null) {
            manager.handleMessage(item, "News is not available", null);
            return;
        }
        session.send(manager.createRequest(item));
    }
}
