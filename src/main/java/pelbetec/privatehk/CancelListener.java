package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the window the panel is in.
 */
final class CancelListener implements ActionListener {
    private final FinishColumnsTask dialog;

    CancelListener(final ActionPanel panel, final FinishColumnsTask dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(final ActionEvent e) {
        dialog.dispose();
    }
}
