package jcolumn.model;

import veldaren.JTSTextField;
import veldaren.table.JTSChangeListener;

/**
 * Keeps the value picked in a market value column's field as the cell's content.
 */
class DocumentChangeHandler implements JTSChangeListener {
    private final MarketValueColumn column;
    private final JTSTextField field;

    DocumentChangeHandler(MarketValueColumn column, JTSTextField field) {
        this.column = column;
        this.field = field;
    }

    public void valueChanged(JTSTextField source) {
        if (source == field) {
            column.getContext().setContent(field.getText(), field.getText());
        }
    }
}
