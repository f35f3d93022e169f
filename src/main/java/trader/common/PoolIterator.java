package trader.common;

import java.util.Iterator;
import java.util.List;

/**
 * The entries of an ObjectPool, oldest first, as they were when asked for.
 */
public class PoolIterator {
    private final Iterator<PoolEntry> it;

    public PoolIterator(List<PoolEntry> entries) {
        this.it = entries.iterator();
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public PoolEntry next() {
        return it.next();
    }
}
