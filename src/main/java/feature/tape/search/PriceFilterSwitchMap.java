package feature.tape.search;

import feature.tape.TapeEvent;
import feature.tape.navigation.TapeNavigationEvent;

/**
 * Maps the events the price filter bar reacts to: a new contract on the tape (eventTypes) and a
 * reset of the filter parameters (navigationEvents).
 */
class PriceFilterSwitchMap {
    static final int[] eventTypes = new int[TapeEvent.Type.values().length];
    static final int[] navigationEvents = new int[TapeNavigationEvent.EventType.values().length];

    static {
        eventTypes[TapeEvent.Type.CONTRACT.ordinal()] = 1;
        navigationEvents[TapeNavigationEvent.EventType.FILTER_PARAMETERS_RESET.ordinal()] = 1;
    }
}
