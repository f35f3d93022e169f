package feature.tape;

import feature.tape.navigation.TapeNavigationEvent;

/**
 * The branch each tape event takes in the tape context's listeners: 1 a new contract (the
 * selection follows), 2 a rendered contract (the navigator takes it), 3 the observing status (the
 * navigator is enabled while observed), 4 a configuration (the navigator takes the columns); and
 * for navigation events, 1 a change of the filter state. Others stay 0.
 */
class TapeSwitchMaps {

    static final int[] eventTypes = new int[TapeEvent.Type.values().length];
    static final int[] navigationEvents = new int[TapeNavigationEvent.EventType.values().length];

    static {
        eventTypes[TapeEvent.Type.CONTRACT.ordinal()] = 1;
        eventTypes[TapeEvent.Type.RENDERED_CONTRACT.ordinal()] = 2;
        eventTypes[TapeEvent.Type.OBSERVING_STATUS.ordinal()] = 3;
        eventTypes[TapeEvent.Type.CONFIGURATION.ordinal()] = 4;
        navigationEvents[TapeNavigationEvent.EventType.FILTER_STATE.ordinal()] = 1;
    }
}
