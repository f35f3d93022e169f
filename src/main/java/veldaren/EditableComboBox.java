package veldaren;

import javax.swing.JComboBox;

/**
 * A combo box whose value may also be typed.
 */
public class EditableComboBox extends JComboBox {

    public EditableComboBox() {
        setEditable(true);
    }

    /** Shows the text as the box's value. */
    public void setTextValue(String text) {
        getEditor().setItem(text);
        setSelectedItem(text);
    }
}
