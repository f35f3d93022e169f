package torlerel;

/**
 * Which generic ticks a data record asks for: all of them, or none.
 */
public enum TorleRelType {
    ALL,
    NONE
}
