package obtator.belvalio;

public class SettingEntry {
    private final String value;

    public SettingEntry(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }

    public int getInt() {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean() {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
