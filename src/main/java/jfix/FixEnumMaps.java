package jfix;

/**
 * The exchange codes that name no exchange of their own and have no trading schedule.
 */
public final class FixEnumMaps {
    private static final java.util.Set<String> EXCLUDED = new java.util.HashSet<String>(
            java.util.Arrays.asList("SMART", "BEST", "DIRECT", "VALUE"));

    private FixEnumMaps() {
    }

    /** A router (SMART) or empty code: no hours are asked for it. */
    public static boolean isExcludedExchange(String exchange) {
        return exchange == null || exchange.trim().length() == 0 || EXCLUDED.contains(exchange.trim().toUpperCase());
    }
}
