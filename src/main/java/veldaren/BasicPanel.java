package veldaren;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A see-through panel that lays its components out left to right.
 */
public class BasicPanel extends JPanel {

    public BasicPanel() {
        super(new FlowLayout(FlowLayout.LEFT, 6, 2));
        setOpaque(false);
    }
}
