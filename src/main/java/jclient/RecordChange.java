package jclient;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

import jclient.record.RecordChangeEnum;

/**
 * Which fields of a contract's records changed in one update.
 */
public class RecordChange {
    private final Set<RecordChangeEnum> changes;

    public RecordChange(Collection<RecordChangeEnum> changes) {
        this.changes = changes.isEmpty() ? EnumSet.noneOf(RecordChangeEnum.class) : EnumSet.copyOf(changes);
    }

    public boolean contains(RecordChangeEnum change) {
        return changes.contains(change);
    }

    public boolean isEmpty() {
        return changes.isEmpty();
    }
}
