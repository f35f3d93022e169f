package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import obtator.jutils.TextOutput;

/**
 * Writes the lines of the actions run from the panel into its output area.
 */
final class OutputAreaWriter implements TextOutput {
    private final TextAreaLogger area;

    OutputAreaWriter(final ActionPanel panel) {
        area = new TextAreaLogger(panel);
    }

    public void write(final String line) {
        if (SwingUtilities.isEventDispatchThread()) {
            area.log(line);
        } else {
            SwingUtilities.invokeLater(() -> write(line));
        }
    }
}
