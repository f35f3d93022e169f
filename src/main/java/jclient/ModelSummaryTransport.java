package jclient;

/**
 * Sends a model summary request to the server; the reply comes back through
 * ModelSummaryRequestManager.dispatchResponse with the request id in ModelSummaryRequest.TAG_REQUEST_ID.
 */
public interface ModelSummaryTransport {
	boolean send(String requestId, ModelSummaryRequest request);
}
