package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK runs the selected action with the parameters typed.
 */
final class RunListener implements ActionListener {
    private final ActionPanel panel;

    RunListener(final ActionPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent e) {
        ActionPanel.runSelectedOf(panel);
    }
}
