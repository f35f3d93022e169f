package jutils;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JOptionPane;

/**
 * Lays the option pane out again when its dialog changes size.
 */
class OptionPaneResizeListener extends ComponentAdapter {
    final JOptionPane pane;

    OptionPaneResizeListener(JOptionPane pane) {
        this.pane = pane;
    }

    public void componentResized(ComponentEvent e) {
        pane.revalidate();
        pane.repaint();
    }
}
