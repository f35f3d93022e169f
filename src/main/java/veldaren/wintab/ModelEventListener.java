package veldaren.wintab;

/**
 * Hears the events of a tab's model.
 */
public interface ModelEventListener {

    void handleEvent(WintabEvent event);
}
