package veldaren.wintab;

import java.awt.Component;

import jclient.GridCellPanel;

import veldaren.wintab.grid.WintabViewMode;

import trader.tab.TabFrame;

/**
 * Implemented by WintabTab, where getView, getClient and getWindowHost can return null before a
 * view is set or outside FULL mode.
 */
public interface WintabHost {

    GridCellPanel getClient();

    TabFrame getWindowHost();

    WintabContext getContext();

    Component getView();

    WintabDisplay getDisplay();

    Component getTabView();

    void setTabView(Component view);

    void setViewMode(WintabViewMode compact);

    void setFlag(boolean lock);

    void onTabableReady();

    /** The tab the host stands for: the host itself when it is a tab, else none. */
    default trader.tab.TraderTab getTab() {
        return this instanceof trader.tab.TraderTab ? (trader.tab.TraderTab) this : null;
    }

}
