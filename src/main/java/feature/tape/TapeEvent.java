package feature.tape;

import veldaren.wintab.WintabCapabilities;

/**
 * A change in a tape window, told to the panels that show it. As the capabilities its listeners
 * are told of, it is always available and neither editable nor pinned.
 */
public interface TapeEvent extends WintabCapabilities {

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

    Type getType();

    default boolean isAvailable() {
        return true;
    }

    default boolean isEditable() {
        return false;
    }

    default boolean isPinned() {
        return false;
    }
}
