package feature.messages;

import java.awt.Window;

/**
 * This is a pass thru runnable that shows a message of its owner in the given window.
 */
class MessageRunnable implements Runnable {

    final Window window;
    final String text;
    final BaseMessage owner;

    MessageRunnable(BaseMessage owner, Window window, String text) {
        this.owner = owner;
        this.window = window;
        this.text = text;
    }

    public void run() {
        // Delegates to the shared static display so queued and direct messages render the same
        // way.
        BaseMessage.showMessage(owner, window, text);
    }
}
