package veldaren.wintab;

/**
 * Saved arrangement of a tabbed window; a window without one returns null.
 */
public class LayoutState implements LockOwnerFilter {
}
