package veldaren;

import javax.swing.JTabbedPane;
import javax.swing.plaf.TabbedPaneUI;

/**
 * A tabbed pane drawn in one of the program's tab styles, each style with its own look.
 */
public class StyledTabbedPane extends JTabbedPane {

    private int tabStyle;

    public StyledTabbedPane() {
        super();
    }

    public int getTabStyle() {
        return tabStyle;
    }

    public void setTabStyle(int style, TabbedPaneUI ui) {
        this.tabStyle = style;
        setUI(ui);
    }
}
