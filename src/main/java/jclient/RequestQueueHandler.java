package jclient;

public class RequestQueueHandler {
	public RequestQueueHandler() {
	}

	public RequestQueueHandler(ModelSummaryRequestManager a0) {
	}
}
