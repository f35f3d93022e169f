package feature.destination;

/**
 * Who an order is routed to: a destination the user set up or an exchange.
 */
public enum DestinationType {
    USER,
    EXCHANGE
}
