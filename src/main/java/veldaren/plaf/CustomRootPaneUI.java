package veldaren.plaf;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * Root pane look whose title area takes its own background colour.
 */
public class CustomRootPaneUI extends BasicRootPaneUI {

    private JComponent root;
    private Color titleBackground;

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        root = c;
    }

    public void setTitleBackground(Color color) {
        titleBackground = color;
        if (root != null) {
            root.repaint();
        }
    }

    public Color getTitleBackground() {
        return titleBackground;
    }

    /** True when the window must not hand the focus on; this look never locks it. */
    public boolean isFocusLocked() {
        return false;
    }
}
