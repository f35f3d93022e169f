package ixnorel;

import java.text.MessageFormat;

import trader.common.tag.ColumnTag;

/**
 * A message of the API server's answers: its text is read by its key; {0} in it is filled by
 * withTag (another tag's text) or withText.
 */
public class Message extends ColumnTag {
    private final String text;

    public Message(String key) {
        super(key);
        this.text = super.getText();
    }

    private Message(String key, String text) {
        super(key);
        this.text = text;
    }

    /** This message with {0} filled by the other tag's text (formatted with the arguments). */
    public Message withTag(ColumnTag tag, String[] args) {
        return new Message(getKey() + "." + tag.getKey(), MessageFormat.format(text, tag.format(args)));
    }

    /** This message with {0} filled by the text. */
    public Message withText(String value) {
        return new Message(getKey(), MessageFormat.format(text, value));
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
