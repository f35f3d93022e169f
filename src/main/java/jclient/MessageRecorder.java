package jclient;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import obtator.jutils.MessageLog;

/**
 * The last messages the program received from the server, oldest first, for a dump.
 */
public class MessageRecorder {
    static final int MAX_MESSAGES = 200;

    private final LinkedList<String> messages = new LinkedList<String>();

    public synchronized void record(jfix.MessageHandler message) {
        messages.add(message.toString());
        if (messages.size() > MAX_MESSAGES) {
            messages.removeFirst();
        }
    }

    public synchronized List<String> getMessages() {
        return new ArrayList<String>(messages);
    }

    public void dump(MessageLog log) {
        List<String> copy = getMessages();
        log.log("Message recorder: " + copy.size() + " message(s)");
        for (String message : copy) {
            log.log("  " + message);
        }
    }
}
