package veldaren.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import jmarketrules.QuantityValidator;

/**
 * Ends the edit of a table cell when its field is confirmed (Enter or a picked choice): the edit
 * stops when the field's validator, if it has one, takes the text, else it goes on.
 */
public class EditorHandler implements ActionListener {
    private final JTextField field;
    private TableCellEditor cellEditor;

    public EditorHandler(JTextField field) {
        this.field = field;
    }

    public void setCellEditor(TableCellEditor cellEditor) {
        this.cellEditor = cellEditor;
    }

    public JTextField getField() {
        return field;
    }

    /** Whether the field's text may be taken. */
    public boolean accepts(String text) {
        Object validator = ((JComponent) field).getClientProperty(QuantityValidator.KEY);
        return !(validator instanceof QuantityValidator) || ((QuantityValidator) validator).isValid(text);
    }

    public void actionPerformed(ActionEvent e) {
        if (cellEditor != null && accepts(field.getText())) {
            cellEditor.stopCellEditing();
        }
    }
}
