package veldaren.wintab;

/**
 * Hears the changes of a tab's content.
 */
public interface WintabEventListener {
    void onWintabEvent(WintabEvent event);
}
