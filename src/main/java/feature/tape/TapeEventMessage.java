package feature.tape;

/**
 * A tape event sent to the panels of a window.
 */
public class TapeEventMessage extends TapeUpdate {

    public TapeEventMessage(Type type, boolean available) {
        super(type, available);
    }
}
