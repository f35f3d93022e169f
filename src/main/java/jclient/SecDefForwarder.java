/*
 * Bridges SecDef replies to a single async callback.
 */
package jclient;

import jsecdef.SecDefMessage;
import jsecdef.SecDefResult;
import jutils.async.AsyncCallback;

class SecDefForwarder implements MessageHandler {

    final AsyncCallback callback;

    final AsyncRequestTask owner;

    SecDefForwarder(AsyncRequestTask owner, AsyncCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * A SecDef message goes to the callback as a result and error text goes as an error, each
     * wrapped in a SecDefResult; the client and connection are not used.
     */
    public void process(SecDefMessage message, ClientApplication client, ServerConnection connection) {
        callback.onResult(new SecDefResult(message));
    }

    public void handleMessage(ClientApplication clientG, String text) {
        callback.onError(new SecDefResult(text));
    }
}
