package feature.mt.shared;

/**
 * A news request that could not be started.
 */
public class NewsRequestException extends NewsException {

    public NewsRequestException(String message) {
        super(message);
    }

    public NewsRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
