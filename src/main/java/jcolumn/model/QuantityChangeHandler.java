package jcolumn.model;

import veldaren.JTSQuantityField;
import veldaren.JTSTextField;
import veldaren.table.JTSChangeListener;

/**
 * Keeps the size picked in a size column's field as the cell's content.
 */
class QuantityChangeHandler implements JTSChangeListener {
    private final AllocationEditorColumn column;
    private final JTSQuantityField field;

    QuantityChangeHandler(AllocationEditorColumn column, JTSQuantityField field) {
        this.column = column;
        this.field = field;
    }

    public void valueChanged(JTSTextField source) {
        if (source == field) {
            column.getContext().setContent(field.getText(), field.getText());
        }
    }
}
