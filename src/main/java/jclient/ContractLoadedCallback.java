package jclient;

/**
 * Told when the contract asked for has been loaded, with its expiry.
 */
public interface ContractLoadedCallback {

    void onLoaded(String expiry, ClientApplication terminal);
}
