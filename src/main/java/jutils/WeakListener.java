package jutils;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the live handlers of weakly referenced listeners.
 */
class WeakListener {

    private static final Set HANDLERS = new HashSet();

    static Set handlers() {
        return HANDLERS;
    }
}
