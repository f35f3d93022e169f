package veldaren.wintab;

/**
 * Receives capability updates from a WintabObservable it was added to.
 */
public interface WintabCapabilitiesListener {

    /**
     * Called when the capabilities change.
     *
     * @param model new capabilities
     */
    void onChange(WintabCapabilities model);

}
