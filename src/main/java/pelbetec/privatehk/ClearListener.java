package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clear empties the output area.
 */
final class ClearListener implements ActionListener {
    private final ActionPanel panel;

    ClearListener(final ActionPanel panel, final SimulationMgr simulation) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent e) {
        ActionPanel.getOutputArea(panel).setText("");
    }
}
