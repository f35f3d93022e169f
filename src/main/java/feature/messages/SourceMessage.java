package feature.messages;

import jclient.ApplicationMode;

import jfix.MessageSource;

/**
 * This class is a message whose text is resolved from a source.
 */
public class SourceMessage extends BaseMessage {

    /* the source being displayed */
    private MessageSource source;

    /* the message! */
    private String message;

    /* the key for this source message set */
    private final String key;

    /**
     * @return the current message.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * @return the message set key
     */
    public String getKey() {
        return this.key;
    }

    /**
     * @return the message resolver source used by this wrapper.
     */
    public MessageSource getSource() {
        return this.source;
    }

    /**
     * Ids handed out from 10000 upward; the counter is not synchronized, so concurrent
     * construction can hand out duplicates.
     */
    private static int nextId = 10000;

    /**
     * @param source the source feeding this message
     */
    public SourceMessage(String key, MessageSource source, boolean defaultActive) {
        // Each public construction takes a new id; only clone reuses an existing one.
        this(nextId++, key, source, defaultActive);
    }

    private SourceMessage(int id, String key, MessageSource source, boolean defaultActive) {
        super(id, ApplicationMode.TRADING);
        this.key = key;
        this.source = source;
        // The text is resolved once here and cached; later source changes must go through
        // setSource to refresh it.
        this.message = TextResolver.resolve(source).getText();
        // Activity is set after key, source and text are assigned, so any activity handling in the
        // base sees a complete message.
        setActive(defaultActive);
    }

    /**
     * @param source the source to use for setting the text
     */
    public void setSource(MessageSource source) {
        this.source = source;
        // Source and cached text are replaced together so getMessage always matches the current
        // source.
        this.message = TextResolver.resolve(source).getText();
    }

    @Override
    public Object clone() {
        // The clone keeps the same id, key, source and activity, but re-resolves the text rather
        // than copying it.
        return new SourceMessage(getId(), key, source, isActive());
    }
}
