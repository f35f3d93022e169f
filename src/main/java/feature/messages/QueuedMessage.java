package feature.messages;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import trader.common.tag.DateTimeTags;

import jutils.TaskQueue;

/**
 * This class defines a message that can be queued up for display at the users convenience.
 */
public class QueuedMessage extends BaseMessage {

    /* the queue of confirmations displayed */
    private final TaskQueue queue = new TaskQueue(true);

    public QueuedMessage(int id) {
        super(id, 1, ApplicationMode.TRADING);
    }


    @Override
    public boolean submit(String message) {
        // Inactive messages are refused and report false, so callers can tell the text was not
        // queued.
        if (!isActive()) {
            return false;
        }
        // The window and title are captured now, at submit time, not when the task later runs.
        queue.add(new ConfirmTask(ClientApplication.getMainWindow(), message, getTitle(), DateTimeTags.CONFIRM_LABEL.getLabel(), this));
        return true;
    }
}
