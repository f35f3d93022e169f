package rallero.paced;

import rallero.HmdsRequestType;

/**
 * A paced supplier whose subclasses name their empty result and turn an answer into their own
 * response type.
 */
public abstract class PacedRequester extends PacedRequestSupplier {

    protected PacedRequester(HmdsRequestType type) {
        super(type);
    }

    protected abstract Object defaultResult();

    protected abstract Object toResult(PacedRequest request, solleza.xml.QueryResponse response, byte[] data) throws Exception;

    /**
     * Queues the request; its answer goes to the callback. Returns the request's id.
     */
    public String request(PacedRequest request, PacedCallback callback) {
        return sendRequest(request, callback);
    }

    public void cancel(String id) {
        cancelRequest(id);
    }

    protected final Object emptyResult() {
        return defaultResult();
    }

    protected final Object createResult(PacedRequest request, solleza.xml.QueryResponse response, byte[] data) throws Exception {
        return toResult(request, response, data);
    }
}
