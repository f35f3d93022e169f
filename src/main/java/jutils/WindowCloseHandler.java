package jutils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Closing the dialog's window answers the option pane with no choice; the first focus gain
 * selects the pane's initial value.
 */
class WindowCloseHandler extends WindowAdapter {
    final JOptionPane pane;
    private boolean gotFocus;

    WindowCloseHandler(JOptionPane pane) {
        this.pane = pane;
    }

    public void windowClosing(WindowEvent e) {
        pane.setValue(null);
    }

    public void windowGainedFocus(WindowEvent e) {
        if (!gotFocus) {
            gotFocus = true;
            pane.selectInitialValue();
        }
    }
}
