/*
 * Runs one HTTPS fetch for a request task. It writes the auth info into the task's request data,
 * fetches properties through ReutersHttpClient, and queues a NewsResultTask on the task's supplier
 * to deliver them. An error_code in the reply, or any exception, goes to the task's onError
 * instead.
 */
package feature.news;

import feature.mt.shared.NewsAuthInfo;
import feature.rss.reuters.ReutersHttpClient;

import java.io.IOException;
import java.util.Properties;

import jutils.Logger;

class NewsFetchTask implements Runnable {
    final NewsAuthInfo request;
    final NewsRequestBase task;

    NewsFetchTask(NewsRequestBase task, NewsAuthInfo request) {
        this.task = task;
        this.request = request;
    }

    public void run() {
        try {
            // The auth info is written into the task's own request data object, so anything else
            // holding that object sees this status too.
            NewsRequestBase.getRequestData(task).setAuthInfo(request);

            final Properties result;
            if (NewsSupplierBase.debugFlag) {
                result = ReutersHttpClient.fetch(NewsRequestBase.getSymbolKey(task),
                				NewsRequestBase.getRequestData(task),
                				false);

            } else if (NewsRequestBase.isRetryEnabled(task)) {
                result = ReutersHttpClient.fetchWithRetry(NewsRequestBase.getSymbolKey(task),
                                                   NewsRequestBase.getRequestData(task),
                                                   false);
            } else {
                result = ReutersHttpClient.fetch(NewsRequestBase.getSymbolKey(task),
                                                  NewsRequestBase.getRequestData(task),
                                                  false);
            }
            // Outside debug, a reply carrying error_code ends the request with that code and no
            // result task is queued.
            if (!NewsSupplierBase.debugFlag && result.containsKey("error_code")) {
                task.onError(result.getProperty("error_code"));
                return;
            }

            // Enqueue a response task
            NewsRequestBase.getQueue(task).executeDetails(
                new NewsResultTask(this, result));
        } catch (IOException e) {
            // IOException is logged as a warning and other exceptions as errors; both reach the
            // task as the exception's toString.
            Logger.warn(e.toString());
            task.onError(e.toString() );
        } catch (Exception e) {
            Logger.error(e);
            task.onError(e.toString() );
        }
    }
}
