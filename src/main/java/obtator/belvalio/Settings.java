package obtator.belvalio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import obtator.jutils.ErrorLog;

/**
 * The stored settings of the login: an ini file ([Section] then key=value lines) in the
 * settings folder. A missing file gives empty settings.
 */
public class Settings {
    public static final String FILE_NAME = "jts.ini";
    private final Map<String, String> values = new HashMap<>();

    public Settings() {
    }

    public static Settings load(String settingsDir) {
        Settings s = new Settings();
        if (settingsDir == null)
            return s;
        File f = new File(settingsDir, FILE_NAME);
        if (!f.exists())
            return s;
        try (BufferedReader in = new BufferedReader(new FileReader(f))) {
            String section = "";
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = line.substring(1, line.length() - 1);
                } else if (line.indexOf('=') > 0 && !line.startsWith("#")) {
                    int i = line.indexOf('=');
                    s.set(section, line.substring(0, i).trim(), line.substring(i + 1).trim());
                }
            }
        } catch (Exception e) {
            ErrorLog.warn("Cannot read " + f + ": " + e);
        }
        return s;
    }

    public void set(String section, String key, String value) {
        values.put(section.toLowerCase() + "." + key.toLowerCase(), value);
    }

    public String get(String section, String key) {
        return values.get(section.toLowerCase() + "." + key.toLowerCase());
    }

    public String getString(String section, String key, String def) {
        String v = get(section, key);
        return v == null ? def : v;
    }

    public boolean getBoolean(String section, String key, boolean def) {
        String v = get(section, key);
        return v == null ? def : "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    public int getInt(String section, String key, int def) {
        String v = get(section, key);
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Clock shift hours, clock shift minutes, and the override flag of the end point clock. */
    public SettingEntry[] getEndpointEntries() {
        return new SettingEntry[] { new SettingEntry(get("Communication", "ClockShiftHours")),
                new SettingEntry(get("Communication", "ClockShiftMins")),
                new SettingEntry(get("Communication", "ClockOverride")) };
    }
}
