package feature.configure;

/**
 * The configurator has no settings plugin for a key.
 */
public class PluginException extends Exception {

    public PluginException(String message) {
        super(message);
    }
}
