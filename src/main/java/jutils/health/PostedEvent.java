package jutils.health;

import java.awt.event.InvocationEvent;

/**
 * An invocation event with the thread that posted it and where it was posted from.
 */
class PostedEvent {
    private final Thread thread;
    private final InvocationEvent event;
    private final StackTraceElement[] stackTrace;

    PostedEvent(Thread thread, InvocationEvent event) {
        this.thread = thread;
        this.event = event;
        this.stackTrace = thread.getStackTrace();
    }

    Thread getThread() { return thread; }
    InvocationEvent getEvent() { return event; }
    StackTraceElement[] getStackTrace() { return stackTrace; }
}
