package jclient;

public class ModifyQueueHandler {
	public ModifyQueueHandler() {
	}

	public ModifyQueueHandler(ModelSummaryRequestManager a0) {
	}
}
