package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import obtator.jutils.TextOutput;

/**
 * Writes the lines of the actions run from the panel into its output area.
 */
final class OutputAreaWriter implements TextOutput {
    private final ActionPanel panel;

    OutputAreaWriter(final ActionPanel panel) {
        this.panel = panel;
    }

    public void write(final String line) {
        if (SwingUtilities.isEventDispatchThread()) {
            ActionPanel.getOutputArea(panel).append(line + "\n");
        } else {
            SwingUtilities.invokeLater(() -> write(line));
        }
    }
}
