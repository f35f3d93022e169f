package jutils;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Redraws every window of the program, on the event thread.
 */
public class Refresher {
    public static final Refresher INSTANCE = new Refresher();

    public void refresh() {
        SwingUtilities.invokeLater(() -> {
            for (Window window : Window.getWindows()) {
                window.repaint();
            }
        });
    }
}
