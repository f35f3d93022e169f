/*
 * Lookup from navigation event ordinals to case numbers: NAVIGATION_RULES gives 1, DIRECTION gives
 * 2, and every other type stays 0.
 */
package feature.pricehistory.ui;

import feature.tape.navigation.TapeNavigationEvent;

// Case numbers used when switching on navigation event types
class NavigationEventOrdinals {
    static final int[] eventTypes = new int[TapeNavigationEvent.EventType.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught so its entry
        // stays 0 instead of failing class loading.
        try {
            eventTypes[TapeNavigationEvent.EventType.NAVIGATION_RULES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[TapeNavigationEvent.EventType.DIRECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
