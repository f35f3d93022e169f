package jutils;

/**
 * Marks a window of the program's own user interface.
 */
public interface UiComponent {
}
