package pelbetec.selection;

import java.awt.Component;

/**
 * Where a selection comes from: the component the user selected in and its current selection.
 */
public interface SelectionSource {

    Selection getSelection();

    Component getTarget();

    default Object getContract() {
        return null;
    }
}
