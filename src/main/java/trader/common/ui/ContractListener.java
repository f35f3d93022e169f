package trader.common.ui;

import jclient.ClientItem;

/**
 * Hears of a table's contract and is asked to refresh what it shows for it.
 */
public interface ContractListener {

    /** Which changes the listener wants. */
    int getListenMask();

    void onContractChanged(ClientItem item);

    void refresh();

    void onRequested();

    void onCleared();
}
