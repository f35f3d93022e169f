package obtator.ji18n;

import ji18n.Language;

public class Translations {
    /** Loads the language table, so the first window shows translated text. */
    public static void init() {
        Language.get("OK");
    }
}
