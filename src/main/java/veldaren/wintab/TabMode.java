package veldaren.wintab;

/**
 * How a tab shows in its window; the scanner tabs take the default.
 */
public enum TabMode {
    DEFAULT
}
