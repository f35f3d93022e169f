/*
 * Base contract listener holding a lockable frame that it can lock and unlock around work. wrap
 * builds one for a session's frame that forwards contracts to a delegate.
 */
package trader.common.data;

import jclient.LockableFrame;
import jclient.Session;

import jutils.Logger;

public abstract class FrameLockingListener implements ContractListener {
    private final LockableFrame frame;

    public static FrameLockingListener wrap(Session session, ContractListener delegate) {
        return new DelegatingLockListener(session.getFrame(), delegate);
    }

    public FrameLockingListener(LockableFrame frame) {
        this.frame = frame;
    }

    /**
     * Locks the frame, or logs an error when no frame was given.
     */
    void lockFrame() {
        int flowFlag = SessionTransferHandler.controlFlag;
        if (flowFlag != 0 || this.frame != null) {
            this.frame.lock();
            if (flowFlag == 0) {
                return;
            }
        }

        Logger.error("lockable frame is null - no lock set");
    }

    /**
     * Counterpart of lockFrame; a null frame is logged rather than thrown.
     */
    void unlockFrame() {
        int flowFlag = SessionTransferHandler.controlFlag;
        if (flowFlag != 0 || this.frame != null) {
            this.frame.unlock();
            if (flowFlag == 0) {
                return;
            }
        }

        Logger.error("lockable frame is null - no lock is removed");
    }
}
