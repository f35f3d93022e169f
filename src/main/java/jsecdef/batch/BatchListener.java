package jsecdef.batch;

/**
 * Receives the contracts of a batch request as they arrive; each implementation declares the
 * onBatch form it takes. One that takes them as contracts gets them here.
 */
public interface BatchListener {

    /** The contracts of the batch; a listener that takes another form ignores this one. */
    default void onBatch(jclient.ErrorCodes[] securities) {
    }
}
