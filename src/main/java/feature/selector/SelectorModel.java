package feature.selector;

import java.util.EnumSet;
import java.util.Set;

/**
 * Which selector features and settings are switched on.
 */
public class SelectorModel {

    private final Set<SelectorConstants> enabled = EnumSet.noneOf(SelectorConstants.class);
    private final ColumnFilter columnFilter = new ColumnFilter();
    private final java.util.List<javax.swing.event.ChangeListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<javax.swing.event.ChangeListener>();

    /** Hears each switch of a feature or setting. */
    public void addSelectionListener(javax.swing.event.ChangeListener listener) {
        listeners.add(listener);
    }

    /** Which columns the column selectors leave out. */
    public ColumnFilter getColumnFilter() {
        return columnFilter;
    }

    public synchronized boolean isSet(SelectorConstants key) {
        return key == SelectorConstants.DEFAULT || enabled.contains(key);
    }

    public void set(SelectorConstants key, boolean on) {
        synchronized (this) {
            if (on) {
                enabled.add(key);
            } else {
                enabled.remove(key);
            }
        }
        javax.swing.event.ChangeEvent event = new javax.swing.event.ChangeEvent(this);
        for (javax.swing.event.ChangeListener listener : listeners) {
            listener.stateChanged(event);
        }
    }
}
