package feature.messages;

import javax.swing.JOptionPane;

/**
 * This is an optionless implementation of a simple message dialog.
 */
class OptionlessDialog extends JOptionPane {

    public OptionlessDialog(String message, int messageType) {
        super(message, messageType);
        // An empty options array leaves the pane with no buttons, so it shows only the message.
        this.setOptions(new Object[] {});
    }
}
