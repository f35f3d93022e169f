package jcolumn;

import feature.destination.DestinationType;

/**
 * The case RoutedEntityColumn takes for each kind of destination, by the kind's ordinal: 1 an
 * exchange (shown by its name), 2 a user destination (shown by its name); 0 for any other kind.
 */
final class DestinationTypeCases {
    static final int[] byOrdinal = new int[DestinationType.values().length];

    static {
        byOrdinal[DestinationType.EXCHANGE.ordinal()] = 1;
        byOrdinal[DestinationType.USER.ordinal()] = 2;
    }

    private DestinationTypeCases() {
    }
}
