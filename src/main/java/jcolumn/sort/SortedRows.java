package jcolumn.sort;

import java.util.Collections;

import jtable.basic.RowList;

/**
 * The rows of a sortable model, put in the order of the model's sorter by sort().
 */
public class SortedRows extends RowList {

    private final SortableModel model;

    public SortedRows(SortableModel model) {
        this.model = model;
    }

    public void sort() {
        Collections.sort(this, model.getSorter());
    }
}
