package norrivio.attribs.blotter;

import feature.destination.DestinationType;

/**
 * The kind of an order's routed entity, from the code the order's attributes keep it under
 * (the kind's name); an order without one, or with an unknown code, is routed to an exchange.
 */
public final class OrderRoutedEntityType {
    private OrderRoutedEntityType() {
    }

    public static DestinationType fromCode(String code) {
        if (code != null) {
            for (DestinationType type : DestinationType.values()) {
                if (type.name().equalsIgnoreCase(code.trim())) {
                    return type;
                }
            }
        }
        return DestinationType.EXCHANGE;
    }
}
