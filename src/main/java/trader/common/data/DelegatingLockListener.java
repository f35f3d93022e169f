/*
 * Frame-locking contract listener that forwards each contract unchanged to a wrapped listener,
 * without locking the frame itself.
 */
package trader.common.data;

import jclient.ErrorCodes;
import jclient.LockableFrame;

class DelegatingLockListener extends FrameLockingListener {
    final ContractListener delegate;

    DelegatingLockListener(LockableFrame frame, ContractListener delegate) {
        super(frame);
        this.delegate = delegate;
    }

    public void onContract(ErrorCodes contract) {
        this.delegate.onContract(contract);
    }
}
