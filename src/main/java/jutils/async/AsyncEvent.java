package jutils.async;

/**
 * The result of an asynchronous request, handed to its listener.
 */
public interface AsyncEvent {
}
