package jfix;

/**
 * Told once the program has started: the main window is up.
 */
public class ReadyEvent {
}
