package feature.description;

/**
 * Told when a link of a description or article text is clicked.
 */
public interface LinkHandler {
    void linkActivated(String url);
}
