package veldaren;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * A list of names of which any number can be selected.
 */
public class SelectableList extends JList {

    public SelectableList(Object[] items, boolean multiple) {
        super(items);
        setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    public void setAllSelected(boolean selected) {
        if (selected && getModel().getSize() > 0) {
            setSelectionInterval(0, getModel().getSize() - 1);
        } else {
            clearSelection();
        }
    }

    public Object[] getSelectedValues() {
        return getSelectedValuesList().toArray();
    }
}
