package jutils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

/**
 * Disposes the dialog once the option pane has a value (a button was pressed or the window closed).
 */
class OptionPaneListener implements PropertyChangeListener {
    final MessageDialog dialog;
    final JOptionPane pane;

    OptionPaneListener(MessageDialog dialog, JOptionPane pane) {
        this.dialog = dialog;
        this.pane = pane;
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (event.getSource() == pane && JOptionPane.VALUE_PROPERTY.equals(event.getPropertyName())
                && event.getNewValue() != JOptionPane.UNINITIALIZED_VALUE && dialog.isDisplayable()) {
            dialog.dispose();
        }
    }
}
