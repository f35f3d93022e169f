package feature.dividends.column;

import java.awt.Component;

import javax.swing.JLabel;

import feature.company.fundamentals.ui.DividendItem;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

/**
 * Base of the historical dividends table's columns: each writes its text of the row's dividend
 * item into the cell.
 */
public abstract class AbstractDividendsColumn extends NonEditableColumn {

    // When set, the comparators skip their type and null checks.
    public static boolean skipChecks;

    private final String header;

    AbstractDividendsColumn(String header) {
        this.header = header;
    }

    public String getHeaderText() {
        return header;
    }

    /** The cell text of the item. */
    abstract String text(DividendItem item);

    public void customizeRenderer(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        if (cell instanceof JLabel) {
            ((JLabel) cell).setText(row instanceof DividendItem ? text((DividendItem) row) : "");
        }
    }
}
