package feature.news;

/**
 * Told which request handler serves news once a load task has run.
 */
public interface LoadListener {
    void onLoaded(NewsRequestHandler handler);
}
