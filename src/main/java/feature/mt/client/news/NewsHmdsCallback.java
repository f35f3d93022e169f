package feature.mt.client.news;

import feature.news.NewsRequest;

import rallero.paced.PacedCallback;

/**
 * Receives the answer to a news request sent over HMDS; the request it answers is the handle
 * used to cancel it.
 */
public interface NewsHmdsCallback extends PropertiesListener, PacedCallback, NewsRequest {

    NewsRequest getRequest();

    void onError(String message);
}
