package belvalio.chart;

import java.util.EnumSet;
import java.util.Set;

import solleza.data.TapeFilterActionType;

/**
 * The filter actions currently switched on for a tape. The two block filters exclude each other.
 */
public class TapeFilterState implements Iterable<TapeFilterActionType> {

    private final Set<TapeFilterActionType> actions = EnumSet.noneOf(TapeFilterActionType.class);

    /**
     * Returns true when the action was not on before.
     */
    public boolean include(TapeFilterActionType action) {
        return addAction(action);
    }

    /** The actions switched on, as they are now. */
    public synchronized java.util.Iterator<TapeFilterActionType> iterator() {
        return EnumSet.copyOf(actions.isEmpty() ? EnumSet.noneOf(TapeFilterActionType.class) : actions).iterator();
    }

    public synchronized boolean addAction(TapeFilterActionType action) {
        if (action == TapeFilterActionType.FILTER_ONLY_BLOCKS) {
            actions.remove(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS);
        } else if (action == TapeFilterActionType.FILTER_EXCLUDE_BLOCKS) {
            actions.remove(TapeFilterActionType.FILTER_ONLY_BLOCKS);
        }
        return actions.add(action);
    }

    /**
     * Makes the action the only one switched on.
     */
    public synchronized void setAction(TapeFilterActionType action) {
        actions.clear();
        if (action != null) {
            actions.add(action);
        }
    }

    /**
     * Returns true when the action was on.
     */
    public synchronized boolean remove(TapeFilterActionType action) {
        return actions.remove(action);
    }

    /** True while any filter action is set. */
    public synchronized boolean isActive() {
        return !actions.isEmpty();
    }

    public synchronized boolean contains(TapeFilterActionType action) {
        return actions.contains(action);
    }

    /**
     * The actions switched on, as a set of their own.
     */
    public synchronized Set<TapeFilterActionType> getActions() {
        return EnumSet.copyOf(actions);
    }

    public synchronized void clear() {
        actions.clear();
    }

    public synchronized TapeFilterState copy() {
        TapeFilterState copy = new TapeFilterState();
        copy.actions.addAll(actions);
        return copy;
    }

    @Override
    public synchronized String toString() {
        return actions.toString();
    }
}
