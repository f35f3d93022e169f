package feature.tape;

/**
 * A tape event as a window's model tells its listeners: available while the window has a contract.
 */
public class TapeUpdate implements TapeEvent {

    private final Type type;
    private final boolean available;

    public TapeUpdate(Type type, boolean available) {
        this.type = type;
        this.available = available;
    }

    public Type getType() {
        return type;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isPinned() {
        return false;
    }
}
