package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reset empties the filter and lists every action again.
 */
final class ResetFilterListener implements ActionListener {
    private final ClearAndResetListener reset;

    ResetFilterListener(final ActionPanel panel, final SimulationMgr simulation) {
        reset = new ClearAndResetListener(panel, simulation);
    }

    public void actionPerformed(final ActionEvent e) {
        reset.actionPerformed(e);
    }
}
