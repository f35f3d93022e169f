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

    /** The transfer handler that takes the tabs dropped on the container's root pane. */
    @SuppressWarnings("unchecked")
    default <R> R getTabTransferHandler() {
        return this instanceof javax.swing.RootPaneContainer ?
               (R) ((javax.swing.RootPaneContainer) this).getRootPane().getTransferHandler() :
               this instanceof javax.swing.JComponent ? (R) ((javax.swing.JComponent) this).getTransferHandler() : null;
    }
}
