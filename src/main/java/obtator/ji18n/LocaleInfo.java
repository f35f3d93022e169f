package obtator.ji18n;

import java.util.Locale;

/**
 * Facts about the locale the program runs in.
 */
public class LocaleInfo {
    /**
     * Chinese, Japanese or Korean, whose text needs a font with their characters.
     */
    public static boolean isAsianLocale() {
        String language = Locale.getDefault().getLanguage();
        return "zh".equals(language) || "ja".equals(language) || "ko".equals(language);
    }
}
