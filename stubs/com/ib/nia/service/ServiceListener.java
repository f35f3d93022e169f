// Small stand-in for the outside library com.ib.nia (model service).
package com.ib.nia.service;

/**
 * Told when the model service goes up or down.
 */
public interface ServiceListener {

    void onServiceStateChanged(boolean connected);
}
