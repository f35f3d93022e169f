package trader.tab;


/**
 * The component that holds tabs and takes the tabs dropped on it.
 */
public interface TabContainer {

    /** Adds the tab at the position; a wintab tab with a window of its own shows there. */
    default void addTab(Tabable tab, TabPosition position) {
        if (tab instanceof veldaren.wintab.WintabHost) {
            ((veldaren.wintab.WintabHost) tab).onTabableReady();
        }
    }

    default <R> R getTabTransferHandler() {
        return null;
    }
}
