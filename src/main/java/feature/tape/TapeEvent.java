package feature.tape;

/**
 * A change in a tape window, told to the panels that show it.
 */
public class TapeEvent {

    public enum Type {
        CONTRACT,
        CONTRACT_CHANGED,
        RENDERED_CONTRACT,
        MARKET_DATA_PERMISSIONS,
        CONFIGURATION,
        CONFIGURATION_RESIZE,
        COLUMN_MODE,
        COLUMNS_CHANGED,
        OBSERVING_STATUS,
        TIME_ZONE,
        TIME_ZONE_CHANGED,
        WINDOW_CONTAINER,
        DATA_UPDATED,
        CONTENT_CHANGED,
        TICKS_CHANGED,
        DIRECTION_CHANGED,
        FILTER_CHANGED,
        SETTINGS_CHANGED;

        public static int guard;
    }

    private final Type type;

    public TapeEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "TapeEvent[" + type + "]";
    }
}
