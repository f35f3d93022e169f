/*
 * Runnable that turns off the captured application's feed control by calling setEnabled(false)
 * when run.
 */
package pelbetec.privatehk;

import jclient.ClientApplication;

final class DisableFeedTask implements Runnable {
    final ClientApplication val$app;

    DisableFeedTask(final ClientApplication val$app) {
        super();
        this.val$app = val$app;
    }

    public void run() {
        this.val$app.getFeedControl().setEnabled(false);
    }
}
