package obtator.ji18n;

import ji18n.Language;

/**
 * Texts of the login and connection screens; the same lookup as ji18n.Language.
 */
public class Messages {

    public static String get(String key) {
        return Language.get(key);
    }

    public static String format(String key, String[] args) {
        return Language.format(key, args);
    }
}
