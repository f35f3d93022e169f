package jutils;

/**
 * What adding an item to a sorted list did.
 */
public enum AddResult {
    INSERT
}
