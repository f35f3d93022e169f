package pelbetec.selection;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The selection listeners of a component; fire tells each of them the new selection.
 */
public class SelectionListeners {
    private final List<SelectionListener> listeners = new CopyOnWriteArrayList<SelectionListener>();

    public void add(SelectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(SelectionListener listener) {
        listeners.remove(listener);
    }

    public void fire(Object[] selection, Component source) {
        for (SelectionListener listener : listeners) {
            listener.selectionChanged(selection, source);
        }
    }
}
