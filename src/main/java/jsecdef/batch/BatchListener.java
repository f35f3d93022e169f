package jsecdef.batch;

/**
 * Receives the contracts of a batch request as they arrive; each implementation declares the
 * onBatch form it takes.
 */
public interface BatchListener {
}
