package jclient;

public class DispatchQueueHandler {
	public DispatchQueueHandler() {
	}

	public DispatchQueueHandler(ModelSummaryRequestManager a0) {
	}
}
