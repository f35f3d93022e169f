package jutils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Collects updates and hands them over together when flushed (see FlushTask).
 */
class UpdateBuffer {
    private final List pending = new ArrayList();
    private final Consumer target;

    UpdateBuffer(Consumer target) {
        this.target = target;
    }

    synchronized void add(Object update) {
        pending.add(update);
    }

    static void flush(UpdateBuffer buffer) {
        List items;
        synchronized (buffer) {
            items = new ArrayList(buffer.pending);
            buffer.pending.clear();
        }
        if (!items.isEmpty()) {
            buffer.target.accept(items);
        }
    }
}
