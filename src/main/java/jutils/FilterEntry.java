package jutils;

/**
 * Marks a window that the error log's window filter may close when the session ends.
 */
public interface FilterEntry {
}
