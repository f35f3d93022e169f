/*
 * Tabbed pane in the graphic tab style with a preferred height fixed at 310 pixels and the width
 * left to the superclass.
 */
package feature.greekportfolio;

import java.awt.Dimension;

import veldaren.GraphicTabPaneUI;
import veldaren.StyledTabbedPane;

final class TabPaneContainer extends StyledTabbedPane {

    public TabPaneContainer() {
        super();
        this.setTabStyle(GraphicTabPaneUI.TAB_STYLE, new GraphicTabPaneUI(GraphicTabPaneUI.TAB_STYLE));
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(super.getPreferredSize().width, 310);
    }
}
