/*
 * Combo box that, when editable, edits through a non-validating NumberEditorField and rewrites its
 * selection in the GreekFormats number format whenever its action or focus listener calls the
 * static reformat hook. A box built as not editable gets neither the editor nor the listeners.
 */
package feature.greekportfolio;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.text.ParseException;

import veldaren.EditableComboBox;

import trader.common.document.FieldComboEditor;
import trader.common.document.FormattedField;

class NumberComboBox extends EditableComboBox {
    private final ActionListener actionListener = new ReformatActionListener(this);
    private final FocusListener focusListener = new ReformatFocusListener(this);

    private NumberComboBox(boolean editable) {
        if (editable) {
            FormattedField field = new NumberEditorField(this, 20, false);
            field.setValidating(false);
            this.setEditor(new FieldComboEditor(field));
            this.addActionListener(this.actionListener);
            this.addFocusListener(this.focusListener);
        }

    }

    /**
     * Rewrites the selected value in the common number format.
     */
    private void reformatValue() {
        Object selectedItem = this.getSelectedItem();
        if (selectedItem != null) {
            try {
                // Parsing and then formatting brings typed text into the shared format; text that
                // fails to parse, or a null selection, is left as it is.
                Number number = GreekFormats.getNumberFormat().parse(selectedItem.toString());
                if (number != null) {
                    this.setTextValue(GreekFormats.getNumberFormat().format(number));
                }
            } catch (ParseException e) {
            }

        }
    }

    NumberComboBox(boolean editable, NumberComboBoxAccess marker) {
        this(editable);
    }

    static void reformat(NumberComboBox comboBox) {
        comboBox.reformatValue();
    }
}
