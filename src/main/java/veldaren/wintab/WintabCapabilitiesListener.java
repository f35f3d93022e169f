package veldaren.wintab;

/**
 * Receives capability updates from a WintabObservable it was added to.
 */
public interface WintabCapabilitiesListener extends ModelEventListener {

    /**
     * Called when the capabilities change.
     *
     * @param model new capabilities
     */
    void onChange(WintabCapabilities model);

    /** A model's event is its new capabilities. */
    default void handleEvent(WintabEvent event) {
        onChange(event);
    }
}
