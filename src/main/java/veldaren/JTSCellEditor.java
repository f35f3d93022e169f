package veldaren;

import javax.swing.DefaultCellEditor;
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

    public JTextField getField() {
        return (JTextField) getComponent();
    }
}
