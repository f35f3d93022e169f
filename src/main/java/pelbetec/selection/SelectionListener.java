package pelbetec.selection;

import java.awt.Component;

/**
 * Told what is selected now: the selected items and the component they are selected in.
 */
public interface SelectionListener {
    void selectionChanged(Object[] selection, Component source);
}
