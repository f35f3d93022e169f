package veldaren.wintab;

/**
 * Hears about the context a window shows.
 */
public interface ContextListener {
}
