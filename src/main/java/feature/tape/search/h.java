package feature.tape.search;

import feature.tape.navigation.TapeNavigationEvent;

/**
 * Maps the navigation events the block size dialog reacts to: a change of the filter state.
 */
class h {
    static final int[] a = new int[TapeNavigationEvent.EventType.values().length];

    static {
        a[TapeNavigationEvent.EventType.FILTER_STATE.ordinal()] = 1;
    }
}
