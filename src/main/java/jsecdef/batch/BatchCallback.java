package jsecdef.batch;

import jsecdef.Contract2;

/**
 * Receives the definitions of a batch of contract requests, all at once.
 */
public interface BatchCallback {
    void onBatch(Contract2 definitions);
}
