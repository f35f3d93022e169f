package feature.mt.shared;

/**
 * A news request that could not be made or answered.
 */
public class NewsException extends Exception {

    public NewsException(String message) {
        super(message);
    }

    public NewsException(String message, Throwable cause) {
        super(message, cause);
    }
}
