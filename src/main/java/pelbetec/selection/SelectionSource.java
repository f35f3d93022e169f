package pelbetec.selection;

import java.awt.Component;

/**
 * Where a selection comes from: the component the user selected in and its current selection.
 */
public interface SelectionSource {

    Selection getSelection();

    Component getTarget();

    /** The contract of the first selected item; null when nothing is selected. */
    default Object getContract() {
        Selection selection = getSelection();
        return selection == null || selection.getItems().length == 0 ? null : selection.getItems()[0].getContract();
    }
}
