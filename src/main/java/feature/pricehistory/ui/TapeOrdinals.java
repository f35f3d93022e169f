package feature.pricehistory.ui;

import feature.tape.TapeDirection;
import feature.tape.navigation.TapeNavigationEvent;

/**
 * Case numbers of the navigation events and tape directions the actions switch on; 0 for the
 * others.
 */
class TapeOrdinals {
    static final int[] eventTypes = new int[TapeNavigationEvent.EventType.values().length];
    static final int[] directions = new int[TapeDirection.values().length];

    static {
        eventTypes[TapeNavigationEvent.EventType.NAVIGATION_RULES.ordinal()] = 1;
        eventTypes[TapeNavigationEvent.EventType.DIRECTION.ordinal()] = 2;
        eventTypes[TapeNavigationEvent.EventType.FILTER_STATE.ordinal()] = 3;
        directions[TapeDirection.TOP_TO_BOTTOM.ordinal()] = 1;
        directions[TapeDirection.BOTTOM_TO_TOP.ordinal()] = 2;
    }
}
