/*
 * Wraps a response callback so the frame is unlocked after the callback runs, even when the
 * callback throws.
 */
package trader.common.data;

import jclient.LockableFrame;
import jclient.ResponseCallback;
import jclient.Session;

public class LockingCallback implements ResponseCallback {
    private final LockableFrame frame;
    private final ResponseCallback callback;

    public LockingCallback(LockableFrame frame, ResponseCallback callback) {
        this.frame = frame;
        this.callback = callback;
    }

    public void forwardCallback(String value, Session sender) {
        try {
            this.callback.forwardCallback(value, sender);
        } finally {
            this.unlockFrame();
        }

    }

    /**
     * Callers lock before sending the request, so the unlock in forwardCallback balances it; a
     * null frame is skipped.
     */
    void lockFrame() {
        if (SessionTransferHandler.controlFlag == 0 && this.frame == null) {
            return;
        }

        this.frame.lock();
    }

    private void unlockFrame() {
        if (SessionTransferHandler.controlFlag == 0 && this.frame == null) {
            return;
        }

        this.frame.unlock();
    }
}
