package feature.messages;

import javax.swing.JOptionPane;

/**
 * This is an simple message dialog that allows the user to select from a list of values.
 */
class SelectionDialog extends JOptionPane{

    public SelectionDialog(String message, int messageType, String[] selection) {
        super(message, messageType);
        this.setSelectionValues(selection);
        // Requires a non-empty selection array; an empty one throws here, and null fails earlier.
        this.setInitialSelectionValue(selection[0]);
        // No buttons are shown, so the value is taken from the selection list alone.
        this.setOptions(new Object[] {});
    }
}
