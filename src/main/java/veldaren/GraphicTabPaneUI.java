package veldaren;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabbed pane look used with tab effects: it keeps the bounds of the whole tab area and lets the
 * effects reach the pane, its tab rectangles and the tab painter.
 */
public class GraphicTabPaneUI extends BasicTabbedPaneUI {

    public static final int TAB_STYLE = 1;

    /** Bounds of the tab area (all tabs together), updated on each paint. */
    final Rectangle tabArea = new Rectangle();

    private final int style;

    public GraphicTabPaneUI(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        updateTabArea();
        super.paint(g, c);
    }

    private void updateTabArea() {
        tabArea.setBounds(0, 0, 0, 0);
        if (rects == null) {
            return;
        }
        for (int i = 0; i < tabPane.getTabCount() && i < rects.length; i++) {
            if (i == 0) {
                tabArea.setBounds(rects[i]);
            } else {
                tabArea.add(rects[i]);
            }
        }
    }

    @Override
    protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect) {
        super.paintTab(g, tabPlacement, rects, tabIndex, iconRect, textRect);
    }

    static JTabbedPane getTabPane(GraphicTabPaneUI ui) {
        return ui.tabPane;
    }

    static JTabbedPane getPlacementTabPane(GraphicTabPaneUI ui) {
        return ui.tabPane;
    }

    static JTabbedPane getSelectionTabPane(GraphicTabPaneUI ui) {
        return ui.tabPane;
    }

    static JTabbedPane getClipTabPane(GraphicTabPaneUI ui) {
        return ui.tabPane;
    }

    static JTabbedPane getClipSelectionTabPane(GraphicTabPaneUI ui) {
        return ui.tabPane;
    }

    static Rectangle[] getTabRects(GraphicTabPaneUI ui) {
        return ui.rects;
    }

    static Rectangle[] getClipTabRects(GraphicTabPaneUI ui) {
        return ui.rects;
    }
}
