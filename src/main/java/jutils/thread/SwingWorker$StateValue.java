package jutils.thread;

/**
 * The states of a background task.
 */
public enum SwingWorker$StateValue {
    PENDING, STARTED, DONE
}
