package belvalio;

/**
 * Debug settings given as system properties "section.key".
 */
public class IniFile {

    public static int getInt(String section, String key, int def) {
        String v = System.getProperty(section + "." + key);
        if (v == null)
            return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
