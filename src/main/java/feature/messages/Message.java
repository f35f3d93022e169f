package feature.messages;

import jclient.ApplicationMode;

import trader.common.tag.ColumnTag;

/**
 * A prompt the user may turn off ("don't show again"): enabled until then, kept with the other
 * messages' activity in the settings.
 */
public class Message extends BaseMessage {
    private final String text;

    Message(int id, String key, String text) {
        super(id, 1, new ColumnTag(key), ApplicationMode.TRADING);
        this.text = text;
    }

    /** The prompt's text. */
    public String getText() {
        return text;
    }
}
