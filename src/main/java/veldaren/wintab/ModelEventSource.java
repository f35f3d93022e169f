package veldaren.wintab;

/**
 * A tab's model that sends its events to listeners; a capabilities listener added to it hears
 * each event as the model's new capabilities.
 */
public interface ModelEventSource extends WintabObservable {

    void addListener(ModelEventListener listener);

    void removeListener(ModelEventListener listener);

    default void addListener(WintabCapabilitiesListener listener) {
        addListener((ModelEventListener) listener);
    }

    default void removeListener(WintabCapabilitiesListener listener) {
        removeListener((ModelEventListener) listener);
    }
}
