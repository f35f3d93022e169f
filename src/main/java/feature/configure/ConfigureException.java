package feature.configure;

/**
 * A settings page could not apply its values.
 */
public class ConfigureException extends Exception {

    public ConfigureException(String message) {
        super(message);
    }

    public ConfigureException(String message, Throwable cause) {
        super(message, cause);
    }
}
