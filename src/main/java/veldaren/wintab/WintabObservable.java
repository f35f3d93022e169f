/*
 * Lets capability listeners register for and unregister from a wintab's changes.
 */
package veldaren.wintab;

public interface WintabObservable {

    void addListener(WintabCapabilitiesListener listener);

    void removeListener(WintabCapabilitiesListener listener);

}
