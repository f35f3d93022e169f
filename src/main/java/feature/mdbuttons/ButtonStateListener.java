package feature.mdbuttons;

/**
 * Keeps the market data buttons of a window in step with its data.
 */
public interface ButtonStateListener {

    /** For windows without buttons: does nothing. */
    ButtonStateListener DEFAULT = new NoButtons();

    /** Refreshes the buttons; a listener overrides this or onRefresh, each passes to the other. */
    default void refresh() {
        onRefresh();
    }

    default void onRefresh() {
        refresh();
    }

    void destroy();

    void setTime(long time);

    /** Whether the buttons offer anything now. */
    default boolean isEnabled() {
        return false;
    }

    /** Whether the window's data is still loading. */
    default boolean isLoading() {
        return false;
    }

    default java.util.Set getSelectedItems() {
        return java.util.Collections.EMPTY_SET;
    }

    default java.util.Set getVisibleItems() {
        return java.util.Collections.EMPTY_SET;
    }

    /** The items the buttons offer for a graph's settings. */
    default java.util.Set getItems(belvalio.chart.TwsGraphSettings settings) {
        return getVisibleItems();
    }

    /** The window's delayed data, handed on to the buttons; buttons without delayed data ignore it. */
    default void setDelayedEntry(solleza.delayed.DelayedEntry entry) {
    }

    /** The user's market data permissions changed: the buttons show the data allowed now. */
    default void onPermissionsChanged() {
        refresh();
    }

    /** Buttons that show no text ignore a message. */
    default void showMessage(String text) {
    }

    /** Forgets the shown state; buttons that keep none ignore it. */
    default void clear() {
    }

    default void close() {
        destroy();
    }

    final class NoButtons implements ButtonStateListener {

        public void refresh() {
        }

        public void destroy() {
        }

        public void setTime(long time) {
        }
    }
}
