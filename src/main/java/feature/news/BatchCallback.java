package feature.news;

/**
 * Receives the answer to a news history batch.
 */
public interface BatchCallback {
}
