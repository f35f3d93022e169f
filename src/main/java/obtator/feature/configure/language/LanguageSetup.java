package obtator.feature.configure.language;

import java.util.Locale;
import java.util.Properties;

import obtator.belvalio.Settings;
import obtator.jutils.ErrorLog;

/**
 * The language of the program: the "language" start option, else the settings, else the
 * machine's.
 */
public class LanguageSetup {
    private static String language;

    public static void configure(boolean restart, Settings settings, Properties props) {
        String lang = props.getProperty("language");
        if (lang == null || lang.length() == 0)
            lang = settings.getString("Logon", "Locale", null);
        language = lang;
    }

    public static void initialize(boolean log) {
        if (language != null && language.length() > 0)
            Locale.setDefault(Locale.forLanguageTag(language));
        if (log)
            ErrorLog.log("Language: " + Locale.getDefault());
    }
}
