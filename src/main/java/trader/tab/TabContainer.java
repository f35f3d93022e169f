package trader.tab;


/**
 * The component that holds tabs and takes the tabs dropped on it.
 */
public interface TabContainer {

    default <R> R getTabTransferHandler() {
        return null;
    }
}
