package trader.tab;

import javax.swing.TransferHandler;

/**
 * The component that holds tabs and takes the tabs dropped on it.
 */
public interface TabContainer {
}
