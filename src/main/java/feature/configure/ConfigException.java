package feature.configure;

/**
 * A settings page could not store what it shows; the message says why.
 */
public class ConfigException extends Exception {

   public ConfigException(String message) {
      super(message);
   }

   public ConfigException(String message, Throwable cause) {
      super(message, cause);
   }
}
