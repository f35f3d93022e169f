package jfix;

/**
 * Exchange names as requests carry them.
 */
public final class Exchange {

    public static final String SMART = "SMART";

    private Exchange() {
    }

    /**
     * @return the exchange name trimmed and in capitals, or null for no name
     */
    public static String fromName(String name) {
        if (name == null || name.trim().length() == 0) {
            return null;
        }
        return name.trim().toUpperCase();
    }
}
