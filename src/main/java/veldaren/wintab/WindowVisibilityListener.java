package veldaren.wintab;

/**
 * Told when the window of a tab becomes active or stops being active.
 */
public interface WindowVisibilityListener {

    void onActiveChange();
}
