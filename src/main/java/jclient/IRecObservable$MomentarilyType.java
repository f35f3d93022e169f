package jclient;

/**
 * A momentary highlight of a record: none, or the side that just changed.
 */
public enum IRecObservable$MomentarilyType {
    NONE,
    UP,
    DOWN
}
