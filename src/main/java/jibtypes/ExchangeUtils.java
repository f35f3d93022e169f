package jibtypes;

/**
 * What an exchange name stands for: a real venue, or a routing destination of the broker.
 */
public final class ExchangeUtils {

    private static final String SMART = "SMART";
    private static final String BEST = "BEST";

    private ExchangeUtils() {
    }

    /** SMART and its variants (e.g. "SMART_ECN") route an order across the venues. */
    public static boolean isSmartRoutable(String exchange) {
        return exchange != null && exchange.toUpperCase().startsWith(SMART);
    }

    /** A destination that is no venue of its own: the smart router, or BEST. */
    public static boolean isVirtualExchange(String exchange) {
        return isSmartRoutable(exchange) || BEST.equalsIgnoreCase(exchange);
    }
}
