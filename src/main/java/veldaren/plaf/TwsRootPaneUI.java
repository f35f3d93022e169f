package veldaren.plaf;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * Root pane look of the program's frames, whose background follows the colour scheme of the
 * window it holds.
 */
public class TwsRootPaneUI extends BasicRootPaneUI {

    private JComponent root;

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        root = c;
    }

    public void setFrameBackground(Color color) {
        if (root != null) {
            root.setBackground(color);
            root.repaint();
        }
    }
}
