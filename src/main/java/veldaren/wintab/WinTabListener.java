package veldaren.wintab;

/**
 * Hears window tabs being added to and removed from a tab bar. a and b are the short names of
 * onAdded and onRemoved; a listener overrides whichever pair it likes.
 */
public interface WinTabListener {

    default void onAdded(WinTab tab) {
    }

    default void onRemoved(WinTab tab) {
    }

    default void a(WinTab tab) {
        onAdded(tab);
    }

    default void b(WinTab tab) {
        onRemoved(tab);
    }
}
