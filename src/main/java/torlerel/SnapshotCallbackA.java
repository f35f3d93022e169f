/*
 * Contract listener that, once a contract arrives, passes it together with the stored owner and
 * flag callback to SnapshotRequester.onContractResolved.
 */
package torlerel;

import jclient.ErrorCodes;

import trader.common.data.ContractListener;

class SnapshotCallbackA implements ContractListener {
    final FlagListener callback;
    final SnapshotRequester owner;

    SnapshotCallbackA(SnapshotRequester harEntryTest, FlagListener callback) {
        this.owner = harEntryTest;
        this.callback = callback;
    }

    public void onContract( ErrorCodes ec) {
        SnapshotRequester.onContractResolved(owner, ec, callback);
    }
}
