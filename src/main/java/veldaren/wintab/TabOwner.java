package veldaren.wintab;

/**
 * The page a tab belongs to.
 */
public interface TabOwner {
}
