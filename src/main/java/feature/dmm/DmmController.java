/*
 * Decides whether the market-depth size dialog applies to a client and queues a DialogLauncher so
 * that the dialog is built on the event thread. The static mode is read by the dialog classes too.
 */
package feature.dmm;

import jclient.ErrorCodes;

import jutils.Logger;

public class DmmController {

    public static int mode = 0;

    /**
     * Schedule dialog launch on EDT.
     * @param client - dmm client
     */
    public void scheduleDialog(final ErrorCodes client) {
        Logger.runOnEventThread(new DialogLauncher(this, client));
    }

    public boolean isEnabledFor(ErrorCodes client) {
        int mode = DmmController.mode;
        boolean result = ErrorCodes.isExcluded(client);
        // In mode 0 an excluded client is rejected; for any other client the answer is whether its
        // capabilities support depth.
        if (mode == 0) {
            if (result)
                return false;
            result = client.capabilities().supportsDepth();
        }

        if (mode == 0 && result) {
            return true;
        } else {
            return result;
        }
    }


}
