package veldaren;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * A row of dialog buttons; alignButtons gives them all the size of the largest.
 */
public class ButtonBar extends JPanel {

    public void alignButtons() {
        int width = 0;
        int height = 0;
        for (Component c : getComponents()) {
            if (c instanceof AbstractButton) {
                Dimension d = c.getPreferredSize();
                width = Math.max(width, d.width);
                height = Math.max(height, d.height);
            }
        }
        Dimension size = new Dimension(width, height);
        for (Component c : getComponents()) {
            if (c instanceof AbstractButton) {
                ((AbstractButton) c).setPreferredSize(size);
                ((AbstractButton) c).setMinimumSize(size);
                ((AbstractButton) c).setMaximumSize(size);
            }
        }
    }
}
