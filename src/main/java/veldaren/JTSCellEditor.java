package veldaren;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Cell editor of the editable table cells: edits through the given field, starting on a double
 * click.
 */
public class JTSCellEditor extends DefaultCellEditor {
    public JTSCellEditor(JTextField field) {
        super(field);
        setClickCountToStart(2);
    }

    /** The column has put the row's value into the field already: the table's value is not taken. */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        return getComponent();
    }

    public JTextField getField() {
        return (JTextField) getComponent();
    }
}
