package veldaren.wintab.grid;

/**
 * How much of a window tab's content is shown.
 */
public enum WintabViewMode {
    NONE,
    COMPACT,
    FULL
}
