package feature.messages;

import java.util.List;

import jclient.ApplicationMode;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/**
 * This class defines a message that can be dismissed from the system.
 */
public class DismissableMessage extends BaseMessage implements SourcedMessage {

    /**
     * Package-level shortcut: priority 1, the dismissable title and trading mode, with the message
     * both persistent and dismissable.
     */
    DismissableMessage(int id) {
        this(id, 1, DateTimeTags.DISMISSABLE_TITLE, ApplicationMode.TRADING);
        setPersistent(true);
        setDismissable(true);
    }

    /**
     * Construct a new message.
     * 
     * @param id unique identifier for this dismissable message type.
     * @param priority a sorting priority value.
     * @param title the tag used for the title of displayed dialogs.
     * @param mode the app mode this message should operate in.
     */
    protected DismissableMessage(int id, int priority, ColumnTag title, ApplicationMode mode) {
        super(id, priority, title, mode);
    }

    /**
     * Activating the message clears its sources.
     */
    @Override
    public void setActive(boolean active) {
        // The base activity change always happens first; only turning the message on goes further.
        super.setActive(active);
        if (!active) {
            return;
        }
        // Activation drops all sources, so a reactivated message starts with none; deactivation
        // keeps them.
        setSources((List) null);
    }
}
