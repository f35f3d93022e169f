package jutils;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * A dialog around a JOptionPane, made from a message's arguments.
 */
public class OptionDialog extends JDialog {

    private final JOptionPane pane;

    private OptionDialog(Window owner, JOptionPane pane) {
        super(owner);
        this.pane = pane;
        setContentPane(pane);
        pane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, e -> {
            if (isVisible() && e.getNewValue() != JOptionPane.UNINITIALIZED_VALUE) {
                dispose();
            }
        });
    }

    public static OptionDialog create(Component parent, String message, int messageType, int optionType,
            String initialValue, boolean isInput, boolean isModal) {
        JOptionPane pane = new JOptionPane(message, messageType, optionType);
        pane.setWantsInput(isInput);
        if (isInput) {
            pane.setInitialSelectionValue(initialValue);
        }
        Window owner = parent == null ? null : parent instanceof Window ? (Window) parent
                : SwingUtilities.getWindowAncestor(parent);
        OptionDialog dialog = new OptionDialog(owner, pane);
        dialog.setModal(isModal);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        return dialog;
    }

    /** The chosen value, or the typed text for input dialogs. */
    public Object getValue() {
        return pane.getWantsInput() ? pane.getInputValue() : pane.getValue();
    }
}
