/*
 * Receiver that passes each ErrorCodes value it receives straight to the wrapped MessageHandler2's
 * handle method.
 */
package jclient;

class MessageAdapter implements jutils.Receiver<ErrorCodes> {

    MessageAdapter(MessageHandler2 messageHandler2) {
        this.target = messageHandler2;
    }

    public void receive(ErrorCodes reasons) {
        target.handle(reasons);
    }

    final MessageHandler2 target;

}
