package jtable.basic;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellEditor;

/**
 * Shared cell editors built on a text field, a check box or a number spinner.
 */
public class MiscCellEditor extends AbstractCellEditor implements TableCellEditor {

    public static final MiscCellEditor TEXT_FIELD = new MiscCellEditor(new JTextField());
    public static final MiscCellEditor CHECK_BOX = new MiscCellEditor(new JCheckBox());
    public static final MiscCellEditor SPINNER = new MiscCellEditor(new jutils.NumberSpinner());
    public static final MiscCellEditor ROUTED_ORDER_ID = new MiscCellEditor(new JTextField());

    private final JComponent editor;
    private final boolean numeric;
    private JTable table;

    private MiscCellEditor(JComponent editor) {
        this.editor = editor;
        this.numeric = false;
        if (editor instanceof JCheckBox) {
            // a click on the box ends the edit with the new state
            ((JCheckBox) editor).addActionListener(e -> stopCellEditing());
        }
    }

    /**
     * A text editor for cells of the given table; with numeric, the edited text is returned as a
     * Double when it parses as one.
     */
    public MiscCellEditor(JTable table, boolean numeric) {
        this.editor = new JTextField();
        this.numeric = numeric;
        this.table = table;
    }

    public JTable getTable() {
        return table;
    }

    public Object getCellEditorValue() {
        if (editor instanceof JCheckBox) {
            return Boolean.valueOf(((JCheckBox) editor).isSelected());
        }
        if (editor instanceof JSpinner) {
            try {
                ((JSpinner) editor).commitEdit();
            } catch (java.text.ParseException e) {
                // the text typed is no number: the spinner keeps its last value
            }
            return ((JSpinner) editor).getValue();
        }
        String text = ((JTextField) editor).getText();
        if (numeric) {
            try {
                return Double.valueOf(text.trim());
            } catch (NumberFormatException e) {
                return text;
            }
        }
        return text;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.table = table;
        if (editor instanceof JCheckBox) {
            ((JCheckBox) editor).setSelected(Boolean.TRUE.equals(value));
        } else if (editor instanceof JSpinner) {
            if (value instanceof Number) {
                Object current = ((JSpinner) editor).getValue();
                ((JSpinner) editor).setValue(current instanceof Integer ? (Object) Integer.valueOf(((Number) value).intValue()) : Double.valueOf(((Number) value).doubleValue()));
            }
        } else {
            ((JTextField) editor).setText(value instanceof String || value instanceof Number ? String.valueOf(value) : "");
        }
        return editor;
    }
}
