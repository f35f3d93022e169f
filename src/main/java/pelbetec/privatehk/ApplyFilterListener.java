package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the filter field lists the actions whose names hold its text.
 */
final class ApplyFilterListener implements ActionListener {
    private final ActionPanel panel;

    ApplyFilterListener(final ActionPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent e) {
        ActionPanel.applyFilterOf(panel);
    }
}
