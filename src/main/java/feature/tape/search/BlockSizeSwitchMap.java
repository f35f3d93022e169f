package feature.tape.search;

import feature.tape.navigation.TapeNavigationEvent;

/**
 * Maps the navigation events the block size dialog reacts to: a change of the filter state.
 */
class BlockSizeSwitchMap {
    static final int[] navigationEvents = new int[TapeNavigationEvent.EventType.values().length];

    static {
        navigationEvents[TapeNavigationEvent.EventType.FILTER_STATE.ordinal()] = 1;
    }
}
