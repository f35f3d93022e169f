package feature.news;

/**
 * A news request in progress, as seen by whoever may cancel it.
 */
public interface NewsRequest {
    void onError(String message);
}
