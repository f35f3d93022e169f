package trader.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps up to a number of objects made by factories: an object the factory still finds alive is
 * handed out again; when the pool is full the oldest one is reused for the new request.
 */
public class ObjectPool {

    /** Makes, reuses and checks the objects of a pool. */
    public interface Factory {
        Object create();

        /** Gives the pooled object the request of this factory. */
        void reuse(Object pooled);

        /** Whether the pooled object is still in use (not closed). */
        boolean isAlive(Object pooled);
    }

    /** Acts on each pooled object. */
    public interface Action {
        void apply(Object pooled);
    }

    private final int capacity;
    private final List<PoolEntry> entries = new ArrayList<PoolEntry>();
    private long nextSerial;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }

    public synchronized Object acquire(Factory factory) {
        prune(factory);
        if (entries.size() >= capacity && !entries.isEmpty()) {
            PoolEntry oldest = entries.remove(0);
            oldest.touch(nextSerial++);
            entries.add(oldest);
            factory.reuse(oldest.getObject());
            return oldest.getObject();
        }
        Object created = factory.create();
        if (created != null) {
            entries.add(new PoolEntry(created, nextSerial++));
        }
        return created;
    }

    public void acquireAll(Action action) {
        List<PoolEntry> copy;
        synchronized (this) {
            copy = new ArrayList<PoolEntry>(entries);
        }
        for (PoolEntry e : copy) {
            action.apply(e.getObject());
        }
    }

    public synchronized boolean release(Object pooled) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getObject() == pooled) {
                entries.remove(i);
                return true;
            }
        }
        return false;
    }

    public synchronized int size() {
        return entries.size();
    }

    public synchronized PoolIterator entries() {
        return new PoolIterator(new ArrayList<PoolEntry>(entries));
    }

    private void prune(Factory factory) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (!factory.isAlive(entries.get(i).getObject())) {
                entries.remove(i);
            }
        }
    }
}
