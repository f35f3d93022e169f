/*
 * Delivers a fetched reply to the request task's onResult on whichever thread runs it, and turns
 * any exception from result handling into a logged error plus onError.
 */
package feature.news;

import java.util.Properties;

import jutils.Logger;

class NewsResultTask implements Runnable {
    final Properties properties;
	final NewsFetchTask parent;

    NewsResultTask(NewsFetchTask parent, Properties properties) {
        this.parent = parent;
        this.properties = properties;
    }

    public void run() {
        try {
            parent.task.onResult(properties);
        } catch (Exception e) {
            Logger.error(e);
            parent.task.onError(e.toString() );
        }
    }
}
