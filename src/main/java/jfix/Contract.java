package jfix;

/**
 * A contract as the trading hours requests key it: its type and exchanges.
 */
public interface Contract extends ContractDescriptor {

    SecurityType getSecType();

    String getExchange();

    /** Its primary exchange (its text names it), or null. */
    Object getPrimaryExchange();

    /** Whether orders of it are bound to its trading hours. */
    boolean isHoursRestricted();
}
