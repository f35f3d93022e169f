package jclient.record;

/**
 * Access level changes that a record reports to its listeners.
 */
public enum IAccessLevelListener$Action {
    CONFIRMED,
    FROZEN,
    RESET,
    NO_DATA
}
