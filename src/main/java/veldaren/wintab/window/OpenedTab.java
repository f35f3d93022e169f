package veldaren.wintab.window;

import jclient.GridCellPanel;

import veldaren.wintab.ResearchView;

import trader.tab.TabState;

/**
 * A tab an opener made for a page: the tab group and the page it belongs to.
 */
public class OpenedTab implements TabState {

    private final ResearchView tabGroup;
    private final GridCellPanel page;

    public OpenedTab(ResearchView tabGroup, GridCellPanel page) {
        this.tabGroup = tabGroup;
        this.page = page;
    }

    public ResearchView getTabGroup() {
        return tabGroup;
    }

    public GridCellPanel getPage() {
        return page;
    }
}
