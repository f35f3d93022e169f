package torlerel;

import jclient.ErrorCodes;

import trader.common.data.ContractListener;

/**
 * Contract listener that, once a contract arrives, passes it together with the stored owner and
 * flag callback to SnapshotRequester.onContractReceived.
 */
class SnapshotCallbackB implements ContractListener {
    final FlagListener callback;
    final SnapshotRequester owner;

    SnapshotCallbackB(SnapshotRequester harEntryTest, FlagListener callback) {
        this.owner = harEntryTest;
        this.callback = callback;
    }

    public void onContract( ErrorCodes ec) {
        SnapshotRequester.onContractReceived(owner, ec, callback);
    }
}
