package veldaren.wintab;

/**
 * Hears window tabs being added to and removed from a tab bar. tabAdded and tabRemoved are other names of
 * onAdded and onRemoved; a listener overrides whichever pair it likes.
 */
public interface WinTabListener {

    default void onAdded(WinTab tab) {
    }

    default void onRemoved(WinTab tab) {
    }

    default void tabAdded(WinTab tab) {
        onAdded(tab);
    }

    default void tabRemoved(WinTab tab) {
        onRemoved(tab);
    }
}
