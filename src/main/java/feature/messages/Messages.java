package feature.messages;

/**
 * The tape window's prompts.
 */
public class Messages {
    public static final Message TAPE_COLUMNS = MessageFactory.register(
            new Message(24, "Tape_Columns", "Choose what the tape shows beside its trades."));
    public static final Message TAPE_RESIZE = MessageFactory.register(
            new Message(25, "Tape_Resize", "The tape's columns no longer fit its window. Widen the window?"));
}
