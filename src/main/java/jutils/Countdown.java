package jutils;

/**
 * Counts down from a number of expected events; done when all of them happened.
 */
public class Countdown {

    private int remaining;

    public Countdown(int count) {
        this.remaining = count;
    }

    /** True for the call that counts the last event. */
    public synchronized boolean countDown() {
        if (remaining <= 0) {
            return false;
        }
        remaining--;
        return remaining == 0;
    }

    public synchronized boolean isDone() {
        return remaining <= 0;
    }

    public synchronized int getRemaining() {
        return remaining;
    }
}
