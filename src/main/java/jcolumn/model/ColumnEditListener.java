package jcolumn.model;

import veldaren.JTSTextField;
import veldaren.PriceTextField;
import veldaren.table.EditListener;

/**
 * Keeps the text of a price column's field as the cell's content when an edit is taken, so the
 * cell editor commits it.
 */
class ColumnEditListener implements EditListener {
    private final BaseColumn column;
    private final PriceTextField field;

    ColumnEditListener(BaseColumn column, PriceTextField field) {
        this.column = column;
        this.field = field;
    }

    public void editPerformed(JTSTextField source, String text) {
        if (source == field) {
            column.getContext().setContent(text, text);
        }
    }
}
