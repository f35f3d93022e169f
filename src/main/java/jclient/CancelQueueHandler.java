package jclient;

public class CancelQueueHandler {
	public CancelQueueHandler() {
	}

	public CancelQueueHandler(ModelSummaryRequestManager a0) {
	}
}
