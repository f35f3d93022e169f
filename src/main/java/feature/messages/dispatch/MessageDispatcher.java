package feature.messages.dispatch;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;

import jutils.Logger;

/**
 * Messages for the user posted from any thread: they wait in the queue and are shown, one after
 * another, on the event thread when the queue is flushed (flushed soon after each post).
 */
public class MessageDispatcher {
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private final List<String> pending = new ArrayList<String>();

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(String text) {
        synchronized (pending) {
            pending.add(text);
        }
        SwingUtilities.invokeLater(new FlushTask());
    }

    /** Shows the queued messages; on the event thread. */
    public static void flush() {
        List<String> messages;
        synchronized (INSTANCE.pending) {
            messages = new ArrayList<String>(INSTANCE.pending);
            INSTANCE.pending.clear();
        }
        for (String message : messages) {
            Logger.showMessage(ClientApplication.getMainFrame(), message);
        }
    }

    static class FlushTask implements Runnable {
        public void run() {
            flush();
        }
    }
}
