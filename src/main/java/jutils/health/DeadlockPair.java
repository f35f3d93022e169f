package jutils.health;

import java.lang.management.ThreadInfo;

/**
 * A waiting thread and the thread that holds its lock, compared by thread ids.
 */
class DeadlockPair {
    private final long waiter;
    private final long owner;

    DeadlockPair(ThreadInfo waiter, ThreadInfo owner) {
        this.waiter = waiter.getThreadId();
        this.owner = owner == null ? -1 : owner.getThreadId();
    }

    public boolean equals(Object o) {
        return o instanceof DeadlockPair && ((DeadlockPair) o).waiter == waiter && ((DeadlockPair) o).owner == owner;
    }

    public int hashCode() {
        return Long.hashCode(waiter) * 31 + Long.hashCode(owner);
    }
}
