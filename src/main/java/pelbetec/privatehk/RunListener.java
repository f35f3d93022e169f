package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK runs the selected action with the parameters typed.
 */
final class RunListener implements ActionListener {
    private final StopListener run;

    RunListener(final ActionPanel panel) {
        run = new StopListener(panel);
    }

    public void actionPerformed(final ActionEvent e) {
        run.actionPerformed(e);
    }
}
