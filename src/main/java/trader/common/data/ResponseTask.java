/*
 * Runnable that converts a request's payload to text and forwards it, with the owner's session, to
 * a callback.
 */
package trader.common.data;

import jclient.ResponseCallback;

import jfix.HideColumnsTransition;
import jfix.MessageHandler;

class ResponseTask implements Runnable {
    final MessageHandler request;
    final ResponseCallback callback;
    final ResponseDispatcher owner;

    ResponseTask(ResponseDispatcher owner, MessageHandler request, ResponseCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    /**
     * The callback runs synchronously on whichever thread executes this task.
     */
    public void run() {
        HideColumnsTransition response = new HideColumnsTransition(this.request.getPayload());
        this.callback.forwardCallback(response.getText(), ResponseDispatcher.sessionOf(this.owner));
    }
}
