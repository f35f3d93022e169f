package ji18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The program's translated texts. A key is looked up in the ji18n.Language bundle; a key the
 * bundle lacks reads as itself with underscores shown as spaces.
 */
public class Language {

    private static ResourceBundle bundle;
    private static boolean loaded;

    private static synchronized ResourceBundle bundle() {
        if (!loaded) {
            loaded = true;
            try {
                bundle = ResourceBundle.getBundle("ji18n.Language");
            } catch (MissingResourceException e) {
                bundle = null;
            }
        }
        return bundle;
    }

    public static boolean hasKey(String key) {
        ResourceBundle b = bundle();
        return key != null && b != null && b.containsKey(key);
    }

    public static String get(String key) {
        if (key == null) {
            return "";
        }
        if (hasKey(key)) {
            return bundle().getString(key);
        }
        return key.replace('_', ' ');
    }

    public static String get(String key, String[] args) {
        return format(key, args);
    }

    public static String getString(String key) {
        return get(key);
    }

    public static String getText(String key) {
        return get(key);
    }

    public static String getText(String key, String[] args) {
        return format(key, args);
    }

    public static String translate(String key) {
        return get(key);
    }

    /** The text of the key with {0}, {1}... replaced by the arguments. */
    public static String format(String key, String[] args) {
        return fill(get(key), args);
    }

    public static String fill(String text, String[] args) {
        if (args == null) {
            return text;
        }
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", args[i] == null ? "" : args[i]);
        }
        return text;
    }
}
