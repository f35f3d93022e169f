package feature.tape;

import veldaren.wintab.WintabCapabilities;

/**
 * A tape event as a window's model tells its listeners: available while the window has a contract.
 */
public class TapeUpdate extends TapeEvent implements WintabCapabilities {

    private final boolean available;

    public TapeUpdate(Type type, boolean available) {
        super(type);
        this.available = available;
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
