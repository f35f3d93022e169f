package feature.mt.client.news;

/**
 * Waits for a news request's parameters to be built and sent; told when that fails.
 */
public interface PropertiesListener {
    void onError(String message);
}
