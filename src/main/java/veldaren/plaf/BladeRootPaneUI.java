package veldaren.plaf;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * Root pane look of the program's own frames: a thin line border and a title bar drawn by the
 * root pane. A docked frame drops this decoration.
 */
public class BladeRootPaneUI extends BasicRootPaneUI {

    private static final int BORDER_WIDTH = 2;
    private static final int TITLE_HEIGHT = 24;

    private JRootPane root;
    private final BladeTitlePane titlePane = new BladeTitlePane();

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        root = (JRootPane) c;
        titlePane.installInto(root);
    }

    @Override
    public void uninstallUI(JComponent c) {
        uninstallDecoration();
        super.uninstallUI(c);
        root = null;
    }

    public int getBorderWidth() {
        return BORDER_WIDTH;
    }

    /** Total width the border takes on both sides. */
    public int getBorderSize() {
        return (BORDER_WIDTH + 1) * 2;
    }

    public int getTitleHeight() {
        return TITLE_HEIGHT;
    }

    public Color getTitleColor() {
        Color c = UIManager.getColor("InternalFrame.activeTitleBackground");
        return c != null ? c : new Color(48, 48, 48);
    }

    public void installBorder() {
        if (root != null) {
            root.setBorder(BorderFactory.createLineBorder(getTitleColor(), BORDER_WIDTH));
        }
    }

    public void installTitlePane() {
        if (root != null) {
            root.setWindowDecorationStyle(JRootPane.FRAME);
        }
    }

    public void uninstallDecoration() {
        if (root != null) {
            root.setWindowDecorationStyle(JRootPane.NONE);
            root.setBorder(null);
        }
    }

    public void updateBlade() {
        if (root != null) {
            root.revalidate();
            root.repaint();
        }
    }

    public BladeTitlePane getDecoration() {
        return titlePane;
    }

    public BladeTitlePane getTitlePane() {
        return titlePane;
    }

    private BladePanel bladePanel;

    /** The blade the frame's menu bar moves to when it docks; made on first use. */
    public BladePanel getBladePanel() {
        if (bladePanel == null) {
            bladePanel = new BladePanel();
        }
        return bladePanel;
    }
}
