package jutils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the requests still outstanding; shared by the views that wait for them.
 */
public class RequestCounter {

    private final AtomicInteger count = new AtomicInteger();

    public RequestCounter() {
    }

    public RequestCounter(int count) {
        this.count.set(count);
    }

    public int increment() {
        return count.incrementAndGet();
    }

    /** Never goes below zero. */
    public int decrement() {
        return count.updateAndGet(n -> n > 0 ? n - 1 : 0);
    }

    public int getCount() {
        return count.get();
    }
}
