package veldaren.wintab.window;

/**
 * A window that follows the contract of its window group.
 */
public interface GroupAware {
}
