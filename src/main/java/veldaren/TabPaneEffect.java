/*
 * Effect hooks for GraphicTabPaneUI: the selected tab is repainted into a tab-contents component,
 * and painting is clipped so it does not reach below that tab. The UI's tab area supplies the
 * offset and size.
 */
package veldaren;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTabbedPane;

import obtator.veldaren.effect.TabEffect;

/**
 * Effect that paints and clips the selected tab of a GraphicTabPaneUI.
 * */

class TabPaneEffect implements TabEffect {
    final GraphicTabPaneUI ui;

    private TabPaneEffect(GraphicTabPaneUI ui) {
        this.ui = ui;
    }

    public void paintTabContents(Graphics g, Component tabContents) {
        JTabbedPane tabbedPane = GraphicTabPaneUI.getTabPane(ui);
        // At controlFlag 0, painting is skipped when no tab is selected, that is, when the index
        // is -1.
        if (BaseDialog.controlFlag != 0 || tabbedPane.getSelectedIndex() != -1) {

            Point p = getTabOffset(tabContents);
            // Shifting by the negative tab-area location lets paintTab draw in tab-area
            // coordinates; translating back restores g for later painting.
            g.translate(-p.x, -p.y);
            ui.paintTab(g, GraphicTabPaneUI.getPlacementTabPane(ui).getTabPlacement(), GraphicTabPaneUI.getTabRects(ui), GraphicTabPaneUI.getSelectionTabPane(ui).getSelectedIndex(), new Rectangle(), new Rectangle());
            g.translate(p.x, p.y);
        }
    }

    public Point getTabOffset(Component tabContents) {
        return ui.tabArea.getLocation();
    }

    public Dimension getTabSize(Component tabContents) {
        return ui.tabArea.getSize();
    }

    public void clipToSelectedTab(Graphics g, Component tabContents) {
        JTabbedPane tabbedPane = GraphicTabPaneUI.getClipTabPane(ui);
        if (tabbedPane.getSelectedIndex() == -1)
            return;

        Rectangle clipRect = g.getClipBounds();
        // Rectangle of the selected tab, indexed by the selection of the clip-side tab pane.
        Rectangle selectedRect = GraphicTabPaneUI.getClipTabRects(ui)[GraphicTabPaneUI.getClipSelectionTabPane(ui).getSelectedIndex()];
        int clipBottom = clipRect.y + clipRect.height;
        int selectedBottom = selectedRect.y + selectedRect.height;

        // Example: a clip at y 0 with height 100 and a selected tab at y 10 with height 30 give 40
        // < 100, so the clip height becomes 40; a tab reaching the clip bottom leaves the clip
        // unchanged.
        if (BaseDialog.controlFlag == 0) {
            // keep the clip from reaching below the selected tab
            if (selectedBottom < clipBottom)
                clipRect.height = selectedBottom - clipRect.y;

            g.setClip(clipRect);
        }
    }
}
