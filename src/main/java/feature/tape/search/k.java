package feature.tape.search;

import feature.tape.TapeEvent;
import feature.tape.navigation.TapeNavigationEvent;

/**
 * Maps the events the price filter bar reacts to: a new contract on the tape (a) and a reset of
 * the filter parameters (b).
 */
class k {
    static final int[] a = new int[TapeEvent.Type.values().length];
    static final int[] b = new int[TapeNavigationEvent.EventType.values().length];

    static {
        a[TapeEvent.Type.CONTRACT.ordinal()] = 1;
        b[TapeNavigationEvent.EventType.FILTER_PARAMETERS_RESET.ordinal()] = 1;
    }
}
