package jibtypes;

/**
 * Rules that depend on the exchange a request names.
 */
public final class ExchangeRules {

    private static final String SMART = "SMART";

    private ExchangeRules() {
    }

    /**
     * A request directed at one exchange carries a count; smart-routed requests and requests
     * naming no exchange do not.
     */
    public static boolean requiresCount(String exchange) {
        return exchange != null && exchange.length() > 0 && !SMART.equalsIgnoreCase(exchange);
    }
}
