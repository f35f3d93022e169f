package veldaren;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Combo box that can change its selection without notifying its action listeners.
 */
public class JtsComboBox extends JComboBox {

    /** Lets go of the listeners when the combo is no longer used. */
    public void destroy() {
        for (ActionListener l : getActionListeners()) {
            removeActionListener(l);
        }
        for (java.awt.event.ItemListener l : getItemListeners()) {
            removeItemListener(l);
        }
    }

    public void selectQuietly(Object item) {
        ActionListener[] listeners = getActionListeners();
        for (ActionListener l : listeners) {
            removeActionListener(l);
        }
        try {
            setSelectedItem(item);
        } finally {
            for (ActionListener l : listeners) {
                addActionListener(l);
            }
        }
    }
}
